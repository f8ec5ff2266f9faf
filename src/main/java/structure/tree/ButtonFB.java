package structure.tree;

public final class ButtonFB extends Button { // channel E
	/**
	 * -1 means a pure user action with no channel behind it.
	 */
	public int channel = -1; // handle for UCB Channel and -1 = User Action
	public int fbstyle = 2;
	/**
	 * Feedback value 0 to 8, or -1 when inactive.
	 */
	public int fbvalue = -1; // 0..8 - -1 = NO ACTIVE
	public int moduleidx = -1;
	public String imageoff = "";
	public String imageon = "";
	public String module = "";
	public String monitoring = "";
	public String textoff = "";
	public String texton = "";
}
