/*
 * Base record of handle, class code, position and size that the widget records extend.
 */
package structure.tree;

/**
 * TBounds
 */
public class Bounds {
	public int chandle = -1;
	public int objclass = 0;
	public int height = 0;
	public int width = 0;
	public int left = 0;
	public int top = 0;
}
