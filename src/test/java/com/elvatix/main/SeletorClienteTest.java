/*
 * Drives the launch routing and the download client. Selector starts either Client or Simulator,
 * depending on a design-server announcement and on whether screen.xml exists. Client fetches a
 * file list over HTTP and copies each listed file into the data folder. The test plays the design
 * server itself: a background thread announces on loopback port 8780, and an HTTP server serves
 * the sample folder on port 8099. Results are read from started-activity intents, shared
 * preferences, toasts and the Client's text fields, and fechar must stop both fakes and close the
 * Client before the next test reuses the same ports.
 */
package com.elvatix.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.dalmedor.android.R;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import resources.D;

/** The Selector's routes, the Client's address and its download. */
@RunWith(RobolectricTestRunner.class)
public class SeletorClienteTest {
	private HttpServer servidor;
	/**
	 * Volatile because the announcing thread polls it; clearing it in fechar ends that thread's
	 * loop.
	 */
	private volatile boolean anunciando;
	private ActivityController<Client> cliente;

	@Before
	public void pasta() throws Exception {
		// The folder starts without the sample files, so routing sees no interface unless a test
		// creates one.
		Casa.pasta(false);
	}

	@After
	public void fechar() throws Exception {
		anunciando = false;
		if (servidor != null) servidor.stop(0);
		if (cliente != null) cliente.pause().stop().destroy();
		Casa.rodar(600); // the Client's listener lets port 8780 go
	}

	private SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/** The design server's announcement, sent by the test to this machine's port 8780. */
	private void anunciar() {
		anunciando = true;
		new Thread(() -> {
			try (DatagramSocket s = new DatagramSocket()) {
				while (anunciando) {
					// Only the first 5 bytes of the message are sent, every 50 ms, until
					// anunciando is cleared.
					s.send(new DatagramPacket(D.Conect.MSG_OPEN_CLIENT, 5, InetAddress.getLoopbackAddress(), 8780));
					Thread.sleep(50);
				}
			} catch (Exception e) {
			}
		}).start();
	}

	/** Serves the sample folder on port 8099 with the list given; answers GET and POST alike. */
	private void servir(String... nomes) throws Exception {
		StringBuilder lista = new StringBuilder("<ARQUIVOS>");
		for (String n : nomes)
			lista.append("<ARQUIVO arquivo_nome=\"" + n + "\" arquivo_caminho=\"http://127.0.0.1:8099/" + n + "\" arquivo_tipo=\"0\"/>");
		byte[] xml = lista.append("</ARQUIVOS>").toString().getBytes();
		servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8099), 0);
		servidor.createContext("/", ex -> {
			// The request body is drained so that POST requests are read in full before the
			// answer.
			ex.getRequestBody().readAllBytes();
			String nome = ex.getRequestURI().getPath().substring(1);
			File f = new File("stubs/exemplo", nome);
			// arquivos.xml returns the generated list; any other path is served from
			// stubs/exemplo, or gives null when the file is absent, which becomes a 404.
			byte[] corpo = nome.equals("arquivos.xml") ? xml : f.isFile() ? Files.readAllBytes(f.toPath()) : null;
			try {
				// The 100 ms delay keeps a download in progress long enough for a second press or
				// a status check to land during it.
				Thread.sleep(100);
			} catch (InterruptedException e) {
			}
			// A length of -1 sends the headers with no body, for the 404 case.
			ex.sendResponseHeaders(corpo == null ? 404 : 200, corpo == null ? -1 : corpo.length);
			if (corpo != null) try (OutputStream out = ex.getResponseBody()) {
				out.write(corpo);
			}
			ex.close();
		});
		servidor.start();
	}

	private Client abrirCliente() {
		cliente = Robolectric.buildActivity(Client.class).setup();
		return cliente.get();
	}

	private String texto(int id) {
		return ((EditText) cliente.get().findViewById(id)).getText().toString();
	}

	private void pressionar(View b) {
		// The touch lands at (5, 5) inside the button, not at its centre as in Casa.tocar.
		Casa.toque(b, MotionEvent.ACTION_DOWN, 5, 5);
		Casa.toque(b, MotionEvent.ACTION_UP, 5, 5);
	}

	@Test
	public void seletorOuveOAnuncioEAbreOClienteComOEndereco() throws Exception {
		anunciar();
		Robolectric.buildActivity(Selector.class).setup();
		assertEquals(Client.class.getName(), Casa.proximaAtividade(3000).getComponent().getClassName());
		// The preference can be written after the Client start, so the test waits for it instead
		// of reading it at once.
		Casa.esperar(() -> prefs().getBoolean("server_capture", false), 1000);
		assertEquals("127.0.0.1", prefs().getString("server_address", ""));
		abrirCliente();
		Casa.rodar(50);
		// The Client shows the announced address with the server port 8099 added.
		assertEquals("127.0.0.1:8099", texto(R.id.addrText));
	}

	@Test
	public void seletorSemAnuncioComInterfaceAbreOSimulador() throws Exception {
		// An empty screen.xml is enough for Selector to choose the Simulator when no announcement
		// arrives.
		new File(Casa.PASTA + "screen.xml").createNewFile();
		Robolectric.buildActivity(Selector.class).setup();
		assertEquals(Simulator.class.getName(), Casa.proximaAtividade(3000).getComponent().getClassName());
	}

	@Test
	public void seletorSemNadaAbreOClienteQueOuveOAnuncioSozinho() throws Exception {
		Robolectric.buildActivity(Selector.class).setup();
		assertEquals(Client.class.getName(), Casa.proximaAtividade(3000).getComponent().getClassName());
		// With no announcement the capture flag stays false, so the Client must find the server by
		// itself once announcing starts.
		assertFalse(prefs().getBoolean("server_capture", true));
		abrirCliente();
		anunciar();
		Casa.esperar(() -> texto(R.id.addrText).equals("127.0.0.1:8099"), 3000);
	}

	@Test
	public void clienteBaixaOsArquivosEAbreOSimulador() throws Exception {
		servir("screen.xml", "on.png");
		Client c = abrirCliente();
		((EditText) c.findViewById(R.id.addrText)).setText("127.0.0.1:8099");
		View b = c.findViewById(R.id.button1);
		// Pressed twice in a row, so the second press lands while the first download waits on the
		// delayed responses; the test still expects a Simulator start and intact files.
		pressionar(b);
		pressionar(b);
		Casa.rodar(10);
		assertEquals("Baixando arquivos... Aguarde!", ShadowToast.getTextOfLatestToast());
		Intent i = Casa.proximaAtividade(5000);
		assertEquals(Simulator.class.getName(), i.getComponent().getClassName());
		Casa.rodar(50);
		// The Client finishes itself after starting the Simulator.
		assertTrue(c.isFinishing());
		assertEquals("Terminado com sucesso!", texto(R.id.statusText));
		assertTrue(texto(R.id.infoText).contains("screen.xml copiado..."));
		for (String n : new String[] {"screen.xml", "on.png"})
			assertArrayEquals(Files.readAllBytes(new File("stubs/exemplo", n).toPath()),
					Files.readAllBytes(new File(Casa.PASTA, n).toPath()));
	}

	@Test
	public void arquivoQueFaltaNoServidorEhInformado() throws Exception {
		// falta.png is listed but missing from stubs/exemplo, so the server answers 404 for it
		// while screen.xml still arrives.
		servir("screen.xml", "falta.png");
		Client c = abrirCliente();
		((EditText) c.findViewById(R.id.addrText)).setText("127.0.0.1:8099");
		pressionar(c.findViewById(R.id.button1));
		Casa.esperar(() -> texto(R.id.statusText).equals("Não foi possível baixar os arquivos!"), 5000);
		assertTrue(texto(R.id.infoText).contains("falta.png não copiado..."));
		assertTrue(new File(Casa.PASTA + "screen.xml").exists());
		// the button works again after a failed download
		pressionar(c.findViewById(R.id.button1));
		Casa.esperar(() -> texto(R.id.statusText).equals("Baixando arquivos... Aguarde!"), 5000);
	}

	@Test
	public void servidorForaDoArDizQueNaoBaixou() throws Exception {
		// There is no servir call here, so nothing listens on 8099 and the connection fails.
		Client c = abrirCliente();
		((EditText) c.findViewById(R.id.addrText)).setText("127.0.0.1:8099");
		pressionar(c.findViewById(R.id.button1));
		Casa.esperar(() -> texto(R.id.statusText).equals("Não foi possível baixar os arquivos!"), 5000);
	}

	@Test
	public void depoisDoSimuladorOAppAbertoDeNovoRoteiaOutraVez() throws Exception {
		Casa.pasta(true);
		ActivityController<Selector> s = Robolectric.buildActivity(Selector.class).setup();
		Casa.proximaAtividade(3000);
		// The Selector is stopped as if covered, then a Simulator runs through its whole life.
		s.pause().stop();
		ActivityController<Simulator> sim = Robolectric.buildActivity(Simulator.class).setup();
		sim.pause().stop().destroy();
		// The first Selector is brought back and destroyed, and a fresh Selector must still route
		// to the Simulator, since the sample files remain in the folder.
		s.restart().resume().pause().stop().destroy();
		Robolectric.buildActivity(Selector.class).setup();
		assertEquals(Simulator.class.getName(), Casa.proximaAtividade(3000).getComponent().getClassName());
	}
}
