/*
 * Decides at start whether to open the Simulator or the download Client. If the started preference
 * is not set, a background thread listens briefly for a UDP broadcast while the data folder and
 * screen.xml are checked. A matching broadcast, or missing files, leads to Client with the sender
 * host and capture result saved in preferences; otherwise Simulator starts. The logo is scaled and
 * centered on creation and on each configuration change.
 */
package com.elvatix.main;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.dalmedor.android.R;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;

import resources.D;
import resources.F;

public class Selector extends Activity implements Runnable {
	
	private String serverAddress;
	private Intent myIntent;
	/**
	 * startclient is true after a broadcast whose bytes match D.Conect.MSG_OPEN_CLIENT;
	 * startsimulator is true when the saved screen files exist.
	 */
	public boolean startclient = false;
	public boolean startsimulator = false;
	
	private Thread dwn;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		init();
    }
	
	@Override
	public void onResume()
	{
		super.onResume();
	}
	
	@Override
	public void onPause(){
		SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Resets the gate that init checks, so the next creation runs process again.
		myPrefs.edit().putBoolean("started", false).commit();
		super.onPause();
	}
	
	private final void init() {		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		reDrawLogo();		
		SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		if (!myPrefs.getBoolean("started", false)) process(); 
		stopService(getIntent());
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);		
		reDrawLogo();
	}
	
	private final void process() {
		// Must be set before clientMe starts the thread, because run reads it to choose between
		// Simulator and Client.
		startsimulator = (F.Resources.folderExist("/data/data/com.dalmedor.android/") && F.Resources.fileExist("/data/data/com.dalmedor.android/screen.xml"));		
		clientMe();
	}
	
	/**
	 * Returns true once any packet arrives, even one whose bytes fail the match; startclient alone
	 * records the match, and serverAddress keeps only the host, which Client later joins with the
	 * default port.
	 */
	public final boolean UDPReceive() {
		boolean recebeu = false;
		DatagramSocket socket = null;
		try {
			socket = new DatagramSocket(D.Conect.PORT2);
			socket.setBroadcast(true);
			socket.setReuseAddress(true);
			socket.setSoTimeout(D.Time.t500mS);
			byte msg[] = new byte[D.Conect.MSG_OPEN_CLIENT.length];
			DatagramPacket packet = new DatagramPacket(msg, msg.length);
			socket.receive(packet);
			serverAddress = packet.getAddress().getHostAddress();
			socket.close();

			startclient = (msg.length == D.Conect.MSG_OPEN_CLIENT.length);

			for (int i = 0; startclient && i < D.Conect.MSG_OPEN_CLIENT.length; i++) {
				if (msg[i] != D.Conect.MSG_OPEN_CLIENT[i])
					startclient = false;
			}		
			recebeu = true;
		} catch (SocketException se) {
		} catch (IOException e) {
		} finally {
			if (socket != null) socket.close();
		}
		return recebeu;
	}
	
	public final void startSimulator() {
		myIntent = new Intent(this, Simulator.class);
		startActivity(myIntent);	
		stopService(getIntent());
	}
	
	public final void clientPronto() {
		runOnUiThread(new Runnable() {
			public void run() {
				F.Message.longMessage(getApplicationContext(), "O cliente de interfaces Lumavia está pronto fazer o download dos arquivos de interface!");
			}
		});
	}
	
	public final void clientNPronto() {
		runOnUiThread(new Runnable() {
			public void run() {
				F.Message.longMessage(getApplicationContext(), "O cliente de interfaces Lumavia não pode ser executado por problemas de configuração do software!");
			}
		});
	}
	
	/**
	 * Preferences are committed before the activity starts because Client.init reads
	 * server_address and server_capture when it is created; with no broadcast they hold an empty
	 * host and false, so Client starts its own listener.
	 */
	public final void startClient() {
		if (F.Resources.makeDir("/data/data/com.dalmedor.android/")){
			clientPronto();
			myIntent = new Intent(this, Client.class);
			SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(this);
			myPrefs.edit().putString("server_address", serverAddress).commit();
			myPrefs.edit().putBoolean("server_capture", startclient).commit();
			startActivity(myIntent);		
		}
		else {
			clientNPronto();
		}
	}

	@Override
	public void onStop(){
		if (myIntent != null) stopService(myIntent);
		super.onStop();
	}

	private final void reDrawLogo() {
		if (getWindow().peekDecorView() == null) // features only before the content, so not on rotation
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);				
		
		setContentView(R.layout.main);
		
    	// The scale is four fifths of the smaller screen-to-logo ratio and the logo is centered: a
    	// 200x100 logo on an 800x480 screen gives ratios 4.0 and 4.8, SCALE 3.2, size 640x320 and
    	// offsets left 80, top 80.
    	int lh = getResources().getDrawable(R.drawable.neoclogo).getIntrinsicHeight();
    	int lw = getResources().getDrawable(R.drawable.neoclogo).getIntrinsicWidth();    		
    	
		int wh = getWindowManager().getDefaultDisplay().getHeight();
		int ww = getWindowManager().getDefaultDisplay().getWidth();		
		
		float escalah = (float)wh/lh;
		float escalaw = (float)ww/lw;
		
    	float SCALE = (Math.min(escalaw,escalah)*4)/5;
    	
		int neww = Math.round(lw * SCALE);
		int newh = Math.round(lh * SCALE);
		int newt = (wh-newh)/2;
		int newl = (ww-neww)/2;
		
		((ImageView)findViewById(R.id.neoclogoview)).setLayoutParams(new AbsoluteLayout.LayoutParams(neww,newh,newl,newt));
	}
	
	public final void clientMe() {
		if (dwn == null) {
			dwn = new Thread(this);
			dwn.start();
		}
		
	}
	
	private final void naoPossivel() {
		runOnUiThread(new Runnable() {
			public void run() {
				F.Message.longMessage(getApplicationContext(), "Não foi possível iniciar o programa!");
			}
		});
	}
	
	/**
	 * Polls for a broadcast until one arrives or D.Time.t500mS has passed since start; each
	 * UDPReceive itself blocks up to that same timeout.
	 */
	public void run() {
		long inicio = System.currentTimeMillis();
		serverAddress = "";
		while (!UDPReceive() && ((System.currentTimeMillis() - inicio) <= D.Time.t500mS));
		
		// Simulator is chosen only when no matching broadcast arrived and the saved files exist;
		// every other case opens the Client.
		if (!startclient && startsimulator) {
			if (!startclient && startsimulator) startSimulator();
			else naoPossivel();
		} else {
			startClient();
		}
		// killMe clears dwn on the UI thread, so clientMe can start a new thread later.
		killMe();	
		
	}
	
	public void killMe() {
		runOnUiThread(new Runnable() {
			public void run() {
				if (dwn != null) {
					Thread aux = dwn;
					dwn = null;
					aux.interrupt();
				}
		}});
	}
}
