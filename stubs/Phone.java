/*
 * STAND-IN FOR A PHONE: a device, so it is not rebuilt. It is no test: Robolectric's runner runs it
 * only when asked (-Dtest=Phone), and it lets the app's own code run whole as on a phone. It starts
 * the launcher activity, launches every activity the app starts, closes those it finishes below
 * the top, keeps the main looper running, and plays one command a line from the file named by
 * -Dcomandos (see README):
 *   tap X Y | drag X1 Y1 X2 Y2 | type TEXT | wait MS | shot FILE.png | back | launch
 *   battery LEVEL SCALE PLUGGED | tilt PITCH ROLL | wifi STATE SPEED
 * It prints each activity it launches, every toast and every sound the app plays.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone {
	private final List<ActivityController<? extends Activity>> pilha = new ArrayList<>();
	private Application app;
	private Sensor orientacao;
	private float[] inclinacao;
	private int toasts;

	@Test
	public void run() throws Exception {
		new File("/data/data").mkdirs();
		app = RuntimeEnvironment.getApplication();
		orientacao = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
		shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(orientacao);
		DataSource.setFileDescriptorTransform((fd, offset) -> {
			String arquivo = arquivoDe(fd);
			System.out.println("som: " + arquivo);
			return arquivo + offset;
		});
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Intent inicio = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		lancar(inicio);
		String arquivo = System.getProperty("comandos");
		BufferedReader in = new BufferedReader(arquivo == null || arquivo.isEmpty()
				? new InputStreamReader(System.in) : new FileReader(arquivo));
		for (String linha; (linha = in.readLine()) != null;) {
			String[] a = linha.trim().split("\\s+", 2);
			String[] n = a.length > 1 ? a[1].split("\\s+") : new String[0];
			if (a[0].isEmpty() || a[0].startsWith("#")) continue;
			System.out.println("> " + linha.trim());
			switch (a[0]) {
			case "tap":
				toque(MotionEvent.ACTION_DOWN, f(n[0]), f(n[1]));
				esperar(100);
				toque(MotionEvent.ACTION_UP, f(n[0]), f(n[1]));
				break;
			case "drag":
				toque(MotionEvent.ACTION_DOWN, f(n[0]), f(n[1]));
				for (int i = 1; i <= 10; i++) {
					esperar(20);
					toque(MotionEvent.ACTION_MOVE, f(n[0]) + (f(n[2]) - f(n[0])) * i / 10, f(n[1]) + (f(n[3]) - f(n[1])) * i / 10);
				}
				toque(MotionEvent.ACTION_UP, f(n[2]), f(n[3]));
				break;
			case "type":
				View foco = topo().getWindow().getDecorView().findFocus();
				if (foco instanceof TextView) ((TextView) foco).append(a.length > 1 ? a[1] : "");
				else System.out.println("nenhum campo com foco: toque no campo antes de type");
				break;
			case "wait":
				esperar(Long.parseLong(n[0]));
				break;
			case "shot":
				esperar(50);
				View tela = topo().getWindow().getDecorView();
				Bitmap bmp = Bitmap.createBitmap(tela.getWidth(), tela.getHeight(), Bitmap.Config.ARGB_8888);
				tela.draw(new Canvas(bmp));
				bmp.eraseColor(0);
				tela.draw(new Canvas(bmp));
				try (FileOutputStream out = new FileOutputStream(a[1])) {
					bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
				}
				System.out.println("tela: " + a[1]);
				break;
			case "back":
				ActivityController<? extends Activity> fim = pilha.remove(pilha.size() - 1);
				fim.get().finish();
				fim.pause();
				if (!pilha.isEmpty()) pilha.get(pilha.size() - 1).restart().resume();
				fim.stop().destroy();
				if (!pilha.isEmpty()) System.out.println("atividade: " + topo().getClass().getName());
				break;
			case "launch":
				lancar(inicio);
				break;
			case "battery":
				app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("present", true)
						.putExtra("level", Integer.parseInt(n[0])).putExtra("scale", Integer.parseInt(n[1]))
						.putExtra("plugged", Integer.parseInt(n[2])));
				break;
			case "tilt":
				inclinacao = new float[] {0f, f(n[0]), f(n[1])};
				break;
			case "wifi":
				WifiInfo info = ShadowWifiInfo.newInstance();
				shadowOf(info).setLinkSpeed(Integer.parseInt(n[1]));
				for (Context c : new Context[] {app, topo()}) {
					WifiManager wm = (WifiManager) c.getSystemService(Context.WIFI_SERVICE);
					shadowOf(wm).setWifiState(Integer.parseInt(n[0]));
					shadowOf(wm).setConnectionInfo(info);
				}
				break;
			default:
				System.out.println("comando desconhecido: " + a[0]);
			}
			esperar(50);
		}
		while (!pilha.isEmpty()) pilha.remove(pilha.size() - 1).pause().stop().destroy();
	}

	private static float f(String s) {
		return Float.parseFloat(s);
	}

	private Activity topo() {
		return pilha.get(pilha.size() - 1).get();
	}

	private void lancar(Intent intent) throws ClassNotFoundException {
		@SuppressWarnings("unchecked")
		Class<? extends Activity> classe = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		ActivityController<? extends Activity> abaixo = pilha.isEmpty() ? null : pilha.get(pilha.size() - 1);
		if (abaixo != null) abaixo.pause();
		System.out.println("atividade: " + classe.getName());
		pilha.add(Robolectric.buildActivity(classe, intent).setup());
		if (abaixo != null) abaixo.stop();
	}

	private void toque(int acao, float x, float y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, acao, x, y, 0);
		topo().getWindow().getDecorView().dispatchTouchEvent(e);
		e.recycle();
	}

	/** Keeps the main looper running for ms, launching what the app starts, closing what it finishes and sending the sensor's readings. */
	private void esperar(long ms) throws Exception {
		long fim = System.currentTimeMillis() + ms;
		do {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			if (inclinacao != null) {
				SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
				shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(orientacao)
						.setValues(inclinacao.clone()).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
			}
			for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null;) lancar(i);
			for (int k = pilha.size() - 2; k >= 0; k--)
				if (pilha.get(k).get().isFinishing()) pilha.remove(k).destroy();
			for (; toasts < ShadowToast.shownToastCount(); toasts++)
				System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			Thread.sleep(10);
		} while (System.currentTimeMillis() < fim);
	}

	/** The path of a file the app opened, read from /proc; the JVM keeps the number in a private field. */
	private static String arquivoDe(FileDescriptor fd) {
		try {
			Field campo = FileDescriptor.class.getDeclaredField("fd");
			campo.setAccessible(true);
			return Files.readSymbolicLink(Paths.get("/proc/self/fd/" + campo.getInt(fd))).toString();
		} catch (Exception e) {
			return fd.toString();
		}
	}
}
