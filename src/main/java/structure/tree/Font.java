/*
 * Font settings (name, color, size and style), defaulting to black at size 12.
 */
package structure.tree;

import android.graphics.Color;

public class Font {
	public String name = "";
	public int color = Color.BLACK;
	public int size = 12;
	public int style = 0;
}
