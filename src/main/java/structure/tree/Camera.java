/*
 * Bounds with an address, an image and a refresh interval in milliseconds (default 1000).
 */
package structure.tree;

public final class Camera extends Bounds {
	public String address = "";
	public String image = "";
	public int interval = 1000; // 1000 milisegundos
}
