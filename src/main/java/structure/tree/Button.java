/*
 * Base button record: Bounds plus color, style, layout, type, a continuo flag, a Font and an
 * ActList of actions.
 */
package structure.tree;

import android.graphics.Color;

public class Button extends Bounds {
	public int color = Color.GRAY;
	public int style = 0;

	public int layout = 4;
	public int type = 0;
	public int continuo = 0;

	public Font font = new Font();

	public ActList actlist = new ActList();
}
