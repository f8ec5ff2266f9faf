package com.elvatix.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * Test helpers: the phone's data folder, waits that keep the main looper running, touches, what a
 * view draws, and the modules, played by the test on a port of this machine through the setting.
 */
final class Casa {
	/**
	 * The app's data folder; every test shares it, so pasta() clears it first.
	 */
	static final String PASTA = "/data/data/com.dalmedor.android/";

	/** An empty data folder, with the sample interface's files copied in when asked. */
	static void pasta(boolean comExemplo) throws IOException {
		// The parent must exist, or the mkdir below fails and the folder is never made.
		new File("/data/data").mkdirs();
		File pasta = new File(PASTA);
		File[] velhos = pasta.listFiles();
		// Leftovers from the previous test are removed, so each test starts from the same files.
		// Only direct entries are deleted, and a non-empty subfolder would stay.
		if (velhos != null) for (File f : velhos) f.delete();
		pasta.mkdir();
		// stubs/exemplo is resolved against the working directory; if it is missing, listFiles
		// returns null and the loop throws.
		if (comExemplo)
			for (File f : new File("stubs/exemplo").listFiles())
				Files.copy(f.toPath(), new File(pasta, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	/**
	 * Fails the test with "esperou demais" once ms have passed. A condition already true returns
	 * at once, even with ms 0.
	 */
	static void esperar(BooleanSupplier condicao, long ms) throws InterruptedException {
		long fim = System.currentTimeMillis() + ms;
		while (!condicao.getAsBoolean()) {
			assertTrue("esperou demais", System.currentTimeMillis() < fim);
			// The looper runs between polls, so main-thread work the condition depends on can
			// happen.
			rodar(10);
		}
	}

	/** Keeps the main looper running for ms, as the phone does. */
	static void rodar(long ms) throws InterruptedException {
		// The do-while makes one pass even for ms 0 or 1, as proximo's rodar(1) relies on.
		long fim = System.currentTimeMillis() + ms;
		do {
			// Looper time moves 10 ms a pass while real time moves at least 5 ms. Posted delays
			// therefore expire no later than on the phone, and other threads get real time to run.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			Thread.sleep(5);
		} while (System.currentTimeMillis() < fim);
	}

	static Intent proximaAtividade(long ms) throws InterruptedException {
		Intent[] i = new Intent[1];
		// getNextStartedActivity consumes the intent, so it is kept in the same poll that sees it.
		// The one-element array lets the lambda store it.
		esperar(() -> (i[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, ms);
		return i[0];
	}

	static void toque(View v, int acao, float x, float y) {
		// Down time and event time are equal, so each event is sent on its own, not as part of a
		// timed gesture.
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, acao, x, y, 0));
	}

	static void tocar(View v) {
		// The view's centre; with no layout yet, width and height are 0 and the touch lands at
		// 0,0.
		toque(v, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f);
		toque(v, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f);
	}

	/** What the view draws: its texts, with their x and paint, and the bitmap drawn (twice, as the components set their background while drawing). */
	static final class Desenho {
		final List<String> textos = new ArrayList<>();
		final List<Float> xs = new ArrayList<>();
		final List<Paint> pinceis = new ArrayList<>();
		final List<Integer> cores = new ArrayList<>();
		final Bitmap bmp;

		Desenho(View v) {
			// createBitmap throws for a zero width or height, so the view must already be laid
			// out.
			bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
			// Only the second pass records, so the lists hold one draw's calls.
			v.draw(new Canvas(bmp));
			v.draw(new Canvas(bmp) {
				@Override
				public void drawText(String texto, float x, float y, Paint p) {
					textos.add(texto);
					xs.add(x);
					// A copy, so later changes to the same Paint by the view do not alter what was
					// recorded.
					pinceis.add(new Paint(p));
					super.drawText(texto, x, y, p);
				}

				@Override
				public void drawLine(float x1, float y1, float x2, float y2, Paint p) {
					// Only drawLine with float coordinates is recorded; other drawing calls leave
					// cores untouched.
					cores.add(p.getColor());
					super.drawLine(x1, y1, x2, y2, p);
				}
			});
		}

		int pixel(int x, int y) {
			return bmp.getPixel(x, y);
		}
	}

	/** The modules: records every packet the app sends, and answers each feedback request with one monitoring packet. */
	static final class Modulos implements Closeable {
		final DatagramSocket socket;
		final LinkedBlockingQueue<byte[]> pacotes = new LinkedBlockingQueue<>();
		volatile String nome = "SALA0001";
		final byte[] canais = new byte[8];

		Modulos() throws IOException {
			// Bound to loopback on a free port chosen by the system.
			socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
			// Points the app at this socket; close() clears it so later tests do not reach a
			// closed port.
			System.setProperty("elvatix.modulos", "127.0.0.1:" + socket.getLocalPort());
			Thread t = new Thread(() -> {
				// Datagrams longer than 256 bytes are cut to 256.
				byte[] buf = new byte[256];
				// close() makes receive throw, and the empty catch then ends the thread.
				try {
					for (;;) {
						DatagramPacket p = new DatagramPacket(buf, buf.length);
						socket.receive(p);
						// A copy, because buf is reused by the next receive.
						byte[] recebido = Arrays.copyOf(p.getData(), p.getLength());
						pacotes.add(recebido);
						// Reply is 19 bytes: 100, 0, the first 8 bytes of nome, the 8 channels,
						// then -1. nome must encode to at least 8 bytes. Otherwise arraycopy
						// throws, the thread ends, and nothing more is recorded.
						if (recebido[0] == 10) {
							byte[] r = new byte[19];
							r[0] = 100;
							System.arraycopy(nome.getBytes(), 0, r, 2, 8);
							System.arraycopy(canais, 0, r, 10, 8);
							r[18] = -1;
							// Sent to port 8760 on this machine, not to the sender's port.
							socket.send(new DatagramPacket(r, r.length, InetAddress.getLoopbackAddress(), 8760));
						}
					}
				} catch (Exception e) {
				}
			});
			// A daemon, so the thread does not keep the test JVM alive.
			t.setDaemon(true);
			t.start();
		}

		/** The next packet whose first byte is tipo, the others passed over. */
		byte[] proximo(int tipo) throws InterruptedException {
			long fim = System.currentTimeMillis() + 5000;
			// Packets of other types are taken off the queue and lost. tipo is compared with a
			// signed byte, so only -128 to 127 can match.
			for (byte[] p; System.currentTimeMillis() < fim;) {
				p = pacotes.poll(10, TimeUnit.MILLISECONDS);
				if (p != null && p[0] == tipo) return p;
				// The looper runs only while the queue is empty, so the app's main-thread sends
				// keep going.
				if (p == null) rodar(1);
			}
			throw new AssertionError("nenhum pacote " + tipo);
		}

		@Override
		public void close() {
			socket.close();
			System.clearProperty("elvatix.modulos");
		}
	}

	private Casa() {
	}
}
