/*
 * Bounds with a style code and a Font for its text.
 */
package structure.tree;

public final class Clock extends Bounds {
	public int style = 2;
	public Font font = new Font();
}
