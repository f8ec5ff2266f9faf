/*
 * Caches the battery's presence, plug state, scale and level. onReceive copies four extras from
 * each delivered intent into the fields, where the getters read them. The setters can overwrite
 * the values between broadcasts.
 */
package resources;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BatteryInfo extends BroadcastReceiver {
	private boolean exist = false;
	private int plug = 0;
	private int scale = 0;
	private int level = 0;
	
	public final void setExist(boolean pExist) { exist = pExist; }
	public final boolean getExist() { return exist; }
	public final void setPlug(int pPlug) { plug = pPlug; }
	public final int getPlug() { return plug; }
	public final void setScale(int pScale) { scale = pScale; }
	public final int getScale() { return scale; }
	public final void setLevel(int pLevel) { level = pLevel; }
	public final int getLevel() { return level; }
	
    @Override
	public void onReceive(Context context, Intent intent) {
		// A missing extra falls back to false or 0, so absent keys read the same as an unplugged,
		// empty or absent battery.
		exist      = intent.getBooleanExtra("present",  false);
		plug       = intent.getIntExtra("plugged", 0);
		scale      = intent.getIntExtra("scale", 0);
		level      = intent.getIntExtra("level", 0);
	}
}
