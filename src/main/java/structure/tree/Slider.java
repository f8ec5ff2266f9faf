/*
 * Slider widget record: Bounds plus action fields (function, subfunction, module, channel), colors
 * and styles, and Bar and Thumb objects created with each Slider.
 */
package structure.tree;

import android.graphics.Color;

public final class Slider extends Bounds {
	public int action = -1;
	public int channel = -1;
	public int continuous = -1;

	public int bordercolor = Color.BLACK;
	public int state = -1;
	public int style = 2;
	public int fbstyle = 2;
	public int focuscolor = -10496;

	public int function = -1;
	public int layout = 4;
	public int moduleidx = -1;
	public String monitoring = "";
	public int pnt = -1;
	public int subfunction = -1;
	public int type = -1;
	public String description = "";
	public String module = "";

	/**
	 * Bar and Thumb are inner, non-static classes, so each instance is tied to the Slider that
	 * created it.
	 */
	public class Bar {

		public int color = Color.WHITE;
		public int fbcolor = Color.BLUE;
		public int width = 8;
		public int orientation = 1;

		/**
		 * The constructor sets the same values as the field initializers, so changing a default
		 * means changing both places.
		 */
		public Bar() {
			color = Color.WHITE;
			fbcolor = Color.BLUE;
			width = 8;
			orientation = 1;
		}
	}

	public class Thumb {
		public int color = Color.BLUE;
		public String image = "";
		public int radius = 16;
	}

	public Bar bar = new Bar();
	public Thumb thumb = new Thumb();
}
