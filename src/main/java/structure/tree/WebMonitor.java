/*
 * Bounds with a band count (default 3), band and level colors, a sampling value and a Font.
 */
package structure.tree;

import android.graphics.Color;

public final class WebMonitor extends Bounds {
	public int numberofbands = 3;
	public int bandcolor = Color.GRAY;
	public int highlevelcolor = Color.BLUE;
	public int lowlevelcolor = Color.RED;
	public int sampling = 0;
	public Font font = new Font();
}
