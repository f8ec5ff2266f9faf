/*
 * Bounds with a text label and a URL string, both empty by default.
 */
package structure.tree;

public final class Browser extends Bounds {
	public String text = "";
	public String URL = "";
}
