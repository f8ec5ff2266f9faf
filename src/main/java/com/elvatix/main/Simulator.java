/*
 * Runs an Android screen simulator: it reads a screen description file into a tree of menus and
 * windows, builds the chosen window's views, and forwards touch actions to a background
 * TriggerProcessor thread that drives modules. Lifecycle methods create that thread and the
 * battery receiver on resume, then tear them down on pause, saving the current menu and window
 * indices in shared preferences. Screen changes go through Parar and then createScreen, which wait
 * for the processor to leave status 2. The orientation sensor runs only while a held component has
 * a tilt action.
 */
package com.elvatix.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Surface;
import android.view.WindowManager;

import components.Bounds;
import components.ButtonFB;
import components.ButtonN;
import components.Slider;

import java.util.LinkedList;

import parser.XMLPullParser;

import resources.BatteryInfo;
import resources.D;
import resources.F;

import simulator.TriggerProcessor;

import structure.modulelist.ModuleList;
import structure.size.Size;
import structure.tree.ActItem;
import structure.tree.ActList;
import structure.tree.Browser;
import structure.tree.Tree;
import structure.tree.Window;

public class Simulator extends Activity implements SensorListener {
	private Tree menus;
	/**
	 * Screen size from the parsed file; validFormat compares its height and width to pick the
	 * orientation.
	 */
	private Size formato;
	private ModuleList modulos;
	private BatteryInfo myBatteryInfo;
	/**
	 * Current window index inside the current menu, saved as "jseed" on pause and read back on
	 * resume.
	 */
	private int seedJanela;
	/**
	 * Current menu index in the tree, saved as "mseed".
	 */
	private int seedMenu;
	private TriggerProcessor triggerproc;
	/**
	 * True only when the screen file existed in onStart; onResume and onPause skip all their work
	 * while it is false.
	 */
	private boolean myOwnStart;
	private String arquivo;
	/**
	 * Event status read through getStatusEventProc; volatile so other threads see each write.
	 */
	private volatile int threadStatus;
	private SensorManager mySensorManager;
	/**
	 * Components that are pressed and have a tilt action; sensors are started while this list is
	 * non-empty and stopped when it empties.
	 */
	private LinkedList<Bounds> complist;
	/**
	 * Latest array from the orientation sensor, or null before the first reading.
	 */
	private float[] orientation;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	private void init() {
		// These flags must be requested before any content view is set, which only happens later
		// in Iniciar.
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Stays empty when the data directory cannot be made, so no screen file is read.
		arquivo = "";
		if (F.Resources.makeDir("/data/data/com.dalmedor.android/"))
			arquivo = "/data/data/com.dalmedor.android/screen.xml";
		menus = new Tree();
		modulos = new ModuleList();
		myOwnStart = false;
		if (F.Resources.fileExist(arquivo)) {
			loadFile(arquivo);
			validFormat();
			myOwnStart = true;
			myBatteryInfo = new BatteryInfo();
			complist = new LinkedList<Bounds>();
			mySensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
			// Leaves no listener registered until a component asks for tilt readings.
			stopSensors();
		}
	}

	private final void validFormat() {
		// A wider than tall format, such as 800 by 480, locks landscape; a square one leaves the
		// choice to the user.
		if (formato.height < formato.width)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		else {
			if (formato.height > formato.width)
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			else
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (myOwnStart) {
			setStatusEventProc(1);
			SharedPreferences myPrefs = PreferenceManager
					.getDefaultSharedPreferences(this);
			seedJanela = myPrefs.getInt("jseed", 0);
			seedMenu = myPrefs.getInt("mseed", 0);
			registerReceiver(myBatteryInfo, new IntentFilter(
					Intent.ACTION_BATTERY_CHANGED));
			// A Thread can be started only once, so onPause drops the old processor and each
			// resume builds and starts a fresh one.
			if (triggerproc == null) {
				triggerproc = new TriggerProcessor(this);
				triggerproc.setPriority(Thread.NORM_PRIORITY);
				triggerproc.limpaLista();
				triggerproc.setStatusTriggerProcessor(1);
				triggerproc.FeedBackInit();
				triggerproc.start();
			}
			// getJanela falls back to index 0 if the saved indices no longer fit the loaded tree.
			createScreen(getJanela(seedMenu, seedJanela));
			if (!complist.isEmpty())
				startSensors();
		} else {
			F.Message.longMessage(getApplicationContext(),
					"Os arquivos de interface não puderam ser encontrados!");
		}
		// Written on every resume, whether or not the screen file was found.
		PreferenceManager.getDefaultSharedPreferences(this).edit()
				.putBoolean("started", true).commit();
	}

	@Override
	protected void onPause() {
		if (myOwnStart) {
			setStatusEventProc(0);
			if (triggerproc != null) {
				// The field is cleared before the interrupt so a later onResume sees null and
				// creates a new processor.
				Thread tokill = triggerproc;
				triggerproc = null;
				tokill.interrupt();
			}
			unregisterReceiver(myBatteryInfo);
			// The orientation sensor rests while paused; onResume starts it again for a held component.
			stopSensors();
			SharedPreferences myPrefs = PreferenceManager
					.getDefaultSharedPreferences(this);
			myPrefs.edit().putInt("jseed", seedJanela).commit();
			myPrefs.edit().putInt("mseed", seedMenu).commit();

		}
		super.onPause();
	}

	@Override
	public void onStop() {
		// Stops the Selector service whenever this activity leaves the screen.
		stopService(new Intent(this, Selector.class));
		super.onStop();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	public final BatteryInfo getBatteryInfo() {
		return myBatteryInfo;
	}

	public final Tree getArvore() {
		return menus;
	}

	public final ModuleList getModulos() {
		return modulos;
	}

	public final void loadFile(String arquivo) {
		// Replaces the tree, module list and format together with what the parser read from the
		// file.
		XMLPullParser parser = new XMLPullParser(arquivo);
		menus = parser.getArvore();
		modulos = parser.getModulos();
		formato = parser.getFormato();
	}

	public final void createScreen(Window jnl) {
		// wait while the trigger processor is busy
		while (triggerproc.getStatusTriggerProcessor() == 2)
			;
		// Holds the processor at status 0 while views are built; Iniciar and the last line set it
		// back to 1.
		triggerproc.setStatusTriggerProcessor(0);
		setStatusEventProc(2);
		components.Window janela = new components.Window(this);
		janela.load(jnl);
		if (!jnl.isEmpty()) {

			for (Object componente : jnl) {
				// Each described element gets a matching view that is loaded, added to the window
				// and registered with the processor; the browser is only added as views and never
				// registered.
				switch (((structure.tree.Bounds) componente).objclass) {
				case D.Classes.BUTTONN:
					components.ButtonN buttonN = new components.ButtonN(this);
					buttonN.load((structure.tree.ButtonN) componente);
					janela.addView(buttonN);
					addToEventProcess(buttonN);
					break;
				case D.Classes.BUTTONFB:
					components.ButtonFB buttonFB = new components.ButtonFB(this);
					buttonFB.load((structure.tree.ButtonFB) componente);
					janela.addView(buttonFB);
					addToEventProcess(buttonFB);
					buttonFB.FeedBack(buttonFB.getSimulador().getModulos());
					break;
				case D.Classes.SLIDER:
					components.Slider slider = new components.Slider(this);
					slider.load((structure.tree.Slider) componente);
					janela.addView(slider);
					addToEventProcess(slider);
					slider.FeedBack(slider.getSimulador().getModulos());
					break;
				case D.Classes.BATTERY:
					components.Battery battery = new components.Battery(this);
					battery.load((structure.tree.Battery) componente);
					janela.addView(battery);
					addToEventProcess(battery);
					battery.setMyBatteryInfo(myBatteryInfo);
					battery.FeedBack();
					break;
				case D.Classes.CAMERA:
					components.Camera camera = new components.Camera(this);
					camera.load((structure.tree.Camera) componente);
					janela.addView(camera);
					addToEventProcess(camera);
					camera.FeedBack();
					break;
				case D.Classes.CLOCK:
					components.Clock clock = new components.Clock(this);
					clock.load((structure.tree.Clock) componente);
					janela.addView(clock);
					addToEventProcess(clock);
					clock.FeedBack();
					break;
				case D.Classes.WEBMONITOR:
					components.WebMonitor webMonitor = new components.WebMonitor(
							this);
					webMonitor.load((structure.tree.WebMonitor) componente);
					janela.addView(webMonitor);
					addToEventProcess(webMonitor);
					webMonitor.FeedBack();
					break;
				case D.Classes.BROWSER:
					components.WebBrowser wb = new components.WebBrowser(this);
					wb.load((Browser) componente);
					janela.addView(wb);
					janela.addView(wb.getWebView());
					break;
				}
			}
		}
		Iniciar(janela);
		setStatusEventProc(1);
		triggerproc.setStatusTriggerProcessor(1);
	}

	public final Window getJanela(int menu, int janela) {
		// An index past the end falls back to 0; for example menu 5 with three menus gives menu 0,
		// and the window index is then checked against that menu.
		seedMenu = getArvore().size() > menu ? menu : 0;
		seedJanela = getArvore().get(seedMenu).size() > janela ? janela : 0;
		return getArvore().get(seedMenu).get(seedJanela);
	}

	public final int getSeedMenu() {
		return seedMenu;
	}

	public final int getSeedJanela() {
		return seedJanela;
	}

	public final synchronized void Iniciar(components.Window out) {
		setContentView(out);
		setStatusEventProc(1);
		triggerproc.setStatusTriggerProcessor(1);
	}

	/**
	 * Clears the processor's action list so the components of the outgoing screen are no longer
	 * processed before createScreen registers the new ones.
	 */
	public final synchronized void Parar() {
		while (triggerproc.getStatusTriggerProcessor() == 2)
			;
		triggerproc.setStatusTriggerProcessor(0);
		setStatusEventProc(1);
		if (triggerproc != null) {
			triggerproc.limpaLista();
		}
	}

	/**
	 * Gives the component its back reference to this activity; the listed classes are queued with
	 * the processor only if it exists.
	 */
	public final void addToEventProcess(Bounds objeto) {
		objeto.setSimulador(this);
		switch (objeto.getClasseDoObjeto()) {
		case D.Classes.BUTTONN:// boundedbutton
		case D.Classes.BUTTONFB:// feedbackbutton
		case D.Classes.SLIDER:// slider
		case D.Classes.BATTERY:// bateria.
		case D.Classes.CAMERA:// camera
		case D.Classes.CLOCK:// clock
		case D.Classes.WEBMONITOR:// webmonitor
			if (triggerproc != null) {
				triggerproc.addInActionList(objeto);
			}
			break;

		}

	}

	public final void executaAcaoDown(Bounds andBounds) {
		ActList acoes = null;
		switch (andBounds.getClasseDoObjeto()) {
		case D.Classes.BUTTONN:
			acoes = ((ButtonN) andBounds).getAcoes();
			break;
		case D.Classes.BUTTONFB:
			acoes = ((ButtonFB) andBounds).getAcoes();
			break;
		}
		if (acoes != null && !acoes.isEmpty()) {
			int i = 0;
			boolean achou = false;
			// Looks for any tilt action; a component without one is never added to the sensor
			// list.
			while (achou == false && i < acoes.size()) {
				if (acoes.get(i).action == D.Action.ACELEROMETRO) {
					achou = true;
				}
				i++;
			}
			if (achou == true) {
				i = 0;
				achou = false;
				// Adds the component once, so repeated presses do not duplicate it.
				while (achou == false && i < complist.size()) {
					if (complist.get(i).equals(andBounds)) {
						achou = true;
					}
					i++;
				}
				if (achou == false) {
					complist.add(andBounds);
				}
			}
		}
		if (!complist.isEmpty()) {
			startSensors();
		}
	}

	public final void executaAcoes(Bounds andBounds) {
		ActList acoes = null;
		boolean eslider = false;
		switch (andBounds.getClasseDoObjeto()) {
		case D.Classes.BUTTONN:
			acoes = ((ButtonN) andBounds).getAcoes();
			break;
		case D.Classes.BUTTONFB:
			acoes = ((ButtonFB) andBounds).getAcoes();
			break;
		case D.Classes.SLIDER:
			// Sends the slider's percentage scaled to 0..250 on its own channel; for example 40
			// gives 40*25/10 = 100, and the value is cast to a byte.
			triggerproc.AcionaIndividual(((Slider) andBounds).getModulo()
					.getBytes(), (byte) ((Slider) andBounds).getCanal(),
					(byte) Math.round(((Slider) andBounds).getPorcentagem()
							* 25 / 10));
			eslider = true;
			break;
		}

		if (acoes != null && !acoes.isEmpty()) {
			for (ActItem acao : acoes) {
				switch (acao.action) {
				case D.Action.TELAS:
					// Both indices must name an existing menu and window, otherwise the action is
					// ignored.
					if (acao.function > -1 && acao.subfunction > -1
							&& acao.function < getArvore().size()
							&& acao.subfunction < getArvore().get(acao.function)
									.size()) {
						Parar();
						createScreen(getJanela(acao.function, acao.subfunction));
					}
					break;
				case D.Action.CENAS:
					triggerproc.AcionaCena((byte) acao.function);
					break;
				case D.Action.INDIVIDUAL:
					// The hundreds digit of the type picks the module kind, so a type of 205 gives
					// kind 2.
					int tipoM = acao.type / 100;
					switch (tipoM) {
					case D.Module.Type.M_RELE:
					case D.Module.Type.M_DIMMER:
						if (eslider)
							triggerproc.AcionaIndividual(acao.module.getBytes(),
									(byte) acao.function,
									(byte) Math.round(acao.subfunction * 2.5));
						else
							triggerproc.AcionaIndividual(acao.module.getBytes(),
									(byte) acao.function,
									(byte) acao.subfunction);
						break;
					case D.Module.Type.M_AV:
						triggerproc.AcionaIndividual(acao.module.getBytes(),
								(byte) acao.function, (byte) 0);
						break;
					}
					break;
				case D.Action.ACELEROMETRO:
					// maps the device tilt to an output value
					int value = 0;
					// Only non-positive angles count; -36 degrees gives 36*25/9 = 100, and any
					// positive angle leaves the value at 0.
					if (getSensorOrientation() <= 0f)
						value = ((Math.abs(Math
								.round(getSensorOrientation())) * 25) / 9);
					switch (acao.type / 100) {
					case D.Module.Type.M_RELE:
						// A relay is switched on only above 100, that is beyond about -36 degrees;
						// the result is written into the action item itself.
						acao.function = value > 100 ? 1 : 0;
						break;
					case D.Module.Type.M_DIMMER:
						// A dimmer level is capped at 255, reached from about -92 degrees on.
						acao.subfunction = (value < 255 ? (value > 0 ? value : 0)
								: 255);
						break;
					}
					triggerproc.AcionaIndividual(acao.module.getBytes(),
							(byte) acao.function, (byte) acao.subfunction);
					break;
				case D.Action.TEMPORIZACAO:
					// busy-wait delay of acao.function milliseconds
					long oldtime = System.currentTimeMillis();
					while ((System.currentTimeMillis() - oldtime) < acao.function) {
					}
					break;
				case D.Action.SOM:
					// Plays a sound file from the application data directory, named by the
					// action's module field.
					F.Resources.playSound("/data/data/com.dalmedor.android/"
							+ acao.module, 100.0F, 100.0F);
					break;
				}
			}
		}
	}

	/**
	 * A move runs the same actions as a release, without touching the sensor list.
	 */
	public final void executaAcaoMove(Bounds andBounds) {
		executaAcoes(andBounds);
	}

	public final void executaAcaoUP(Bounds andBounds) {
		// The actions run first, so a tilt action still reads the sensor before the component is
		// removed from the list.
		executaAcoes(andBounds);
		int i = 0;
		boolean achou = false;
		while (achou == false && i < complist.size()) {
			if (complist.get(i).equals(andBounds)) {
				achou = true;
			}
			i++;
		}
		if (achou == true) {
			complist.remove(andBounds);
		}
		// Stops the sensor once no held component needs it.
		if (complist.isEmpty()) {
			stopSensors();
		}
	}

	@Override
	public void onSensorChanged(int sensor, float[] values) {
		switch (sensor) {
		case SensorManager.SENSOR_ORIENTATION:
			// Keeps the array reference as given rather than a copy.
			orientation = values;
			break;
		}
	}

	@Override
	public void onAccuracyChanged(int sensor, int accuracy) {
	}

	public void setStatusEventProc(int value) {
		threadStatus = value;
	}

	public int getStatusEventProc() {
		return threadStatus;
	}

	public final void startSensors() {
		mySensorManager.registerListener(this,
				SensorManager.SENSOR_ORIENTATION,
				SensorManager.SENSOR_DELAY_NORMAL);
	}

	public final void stopSensors() {
		mySensorManager.unregisterListener(this);
	}

	private final float getSensorOrientation() {
		// The legacy orientation values hold azimuth, pitch and roll; pitch is used for upright
		// and upside-down rotations and roll for the two sideways ones, and 0 is returned before
		// any reading arrives.
		switch (getWindowManager().getDefaultDisplay().getOrientation()) {
		case Surface.ROTATION_0:
			return orientation != null ? orientation[1] : 0f;
		case Surface.ROTATION_180:
			return orientation != null ? orientation[1] : 0f;
		case Surface.ROTATION_270:
			return orientation != null ? orientation[2] : 0f;
		case Surface.ROTATION_90:
			return orientation != null ? orientation[2] : 0f;
		}
		return 0f;
	}
}
