package structure.modulelist;

public final class ModuleItem {
	public String name = ""; // TODO: 64b ou 1KE
	/**
	 * Fixed 8 bytes, matching the 8 channel bytes in a monitoring packet.
	 */
	public byte channel[] = new byte[8]; // TODO: 64b ou 1KE

	public ModuleItem() {
		name = "";
		channel[0] = 0;
		channel[1] = 0;
		channel[2] = 0;
		channel[3] = 0;
		channel[4] = 0;
		channel[5] = 0;
		channel[6] = 0;
		channel[7] = 0;
	}
}
