/*
 * Settings record for a battery gauge: Bounds plus border, interval, level thresholds, a Font and
 * a Meter of colors for each level.
 */
package structure.tree;

import android.graphics.Color;

public final class Battery extends Bounds {
	public int bordercolor = Color.BLACK;
	public int interval = 60000; // 60000 milisegundos
	public int borderwidth = 1;
	public int sample = 0;
	public int edgesize = 0;
	public int polesize = 0;
	/**
	 * Both thresholds are percentages, with defaults of 50 and 20.
	 */
	public int midlevel = 50; // percentual 50
	public int lowlevel = 20; // percentual 20
	public Font font = new Font();
	public Meter level = new Meter();

	/**
	 * Meter is an inner, non-static class, so each instance belongs to one Battery; each level has
	 * an init and a final color.
	 */
	public class Meter {
		public int lowlevelfinalcolor = Color.RED;
		public int lowlevelinitcolor = Color.WHITE;
		public int midlevelfinalcolor = Color.YELLOW;
		public int midlevelinitcolor = Color.WHITE;
		public int highlevelfinalcolor = Color.BLUE;
		public int highlevelinitcolor = Color.WHITE;
		public int orientacao = 1;
	}

	public Battery() {
	}
}
