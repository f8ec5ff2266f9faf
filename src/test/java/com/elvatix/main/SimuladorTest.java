/*
 * Exercises the Simulator end to end with the sample interface, then the lower layers it rests on:
 * TriggerProcessor's module packets, ModuleList monitoring and XMLPullParser. Each test gets a
 * fresh data folder with the sample files and a Casa.Modulos fake that records every UDP packet
 * and answers feedback requests. abrir then builds the Simulator and lets its looper run. Actions
 * are triggered by touching window children by index and checked against the packets the fake
 * receives, so packet layout, channel scaling and window switching are all asserted as bytes.
 */
package com.elvatix.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import components.Battery;
import components.ButtonFB;
import components.ButtonN;
import components.Camera;
import components.Slider;
import components.WebMonitor;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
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

import parser.XMLPullParser;

import simulator.TriggerProcessor;

import structure.modulelist.ModuleList;
import structure.tree.ActItem;
import structure.tree.Tree;

/** The Simulator's windows, components and actions with the sample interface, then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimuladorTest {
	/**
	 * The module name as bytes, the same as the fake's default name and the name inside individual
	 * packets.
	 */
	private static final byte[] SALA = "SALA0001".getBytes();
	private Casa.Modulos modulos;
	private ActivityController<Simulator> controle;
	private Simulator sim;

	@Before
	public void interface_() throws Exception {
		Casa.pasta(true);
		modulos = new Casa.Modulos();
	}

	@After
	public void fechar() throws Exception {
		if (controle != null) controle.pause().stop().destroy();
		modulos.close();
		Casa.rodar(100);
	}

	private Simulator abrir() throws Exception {
		controle = Robolectric.buildActivity(Simulator.class).setup();
		sim = controle.get();
		// Lets posted startup and layout work run before the tests touch the window.
		Casa.rodar(50);
		return sim;
	}

	private components.Window janela() {
		// The first child of the content view is the shown components.Window; comp indexes its
		// children in screen order.
		return (components.Window) ((ViewGroup) sim.findViewById(android.R.id.content)).getChildAt(0);
	}

	private View comp(int i) {
		return janela().getChildAt(i);
	}

	private static byte[] individual(int funcao, int subfuncao) {
		// The expected individual-action packet, 13 bytes: type 20, a zero byte, the 8-byte module
		// name, function, subfunction and a -1 terminator. As a byte, subfunction 250 is -6.
		return new byte[] {20, 0, 'S', 'A', 'L', 'A', '0', '0', '0', '1', (byte) funcao, (byte) subfuncao, -1};
	}

	private static void sensorDeOrientacao() {
		SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// The orientation sensor must be added before abrir so that it is available when the
		// Simulator starts.
		shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
	}

	private static void inclinar(float pitch) {
		SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		Sensor s = sm.getDefaultSensor(Sensor.TYPE_ORIENTATION);
		shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(s)
				.setValues(new float[] {0f, pitch, 0f}).setTimestamp(1).build());
	}

	/** Press, tilt, release: the tilt action's packet. */
	private byte[] tocarInclinado(View b, float pitch) throws Exception {
		Casa.toque(b, MotionEvent.ACTION_DOWN, 5, 5);
		inclinar(pitch);
		Casa.toque(b, MotionEvent.ACTION_UP, 5, 5);
		// Waits for the next type-20 packet and skips any feedback requests sent in the meantime.
		return modulos.proximo(20);
	}

	/** Drags the horizontal slider to the percentage p and releases it. */
	private void arrastar(Slider s, int p) {
		// The track is taken as inset 16 px on each side: with width 232, p = 70 gives x = 16 + 70
		// * 200 / 100 = 156.
		float x = 16 + p * (s.getWidth() - 32) / 100f;
		Casa.toque(s, MotionEvent.ACTION_DOWN, 20, 20);
		Casa.toque(s, MotionEvent.ACTION_MOVE, x, 20);
		Casa.toque(s, MotionEvent.ACTION_UP, x, 20);
	}

	@Test
	public void mostraAJanelaSalvaComImagemEOrientacao() throws Exception {
		// Seed 1 is stored before opening, so the Simulator must restore window 1 rather than the
		// first window.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("jseed", 1).commit();
		abrir();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, sim.getRequestedOrientation());
		assertEquals(2, janela().getChildCount());
		// The pixel at (300, 460) must show the restored window's background colour.
		assertEquals(Color.rgb(230, 230, 250), new Casa.Desenho(janela()).pixel(300, 460));
		String hora = new Casa.Desenho(comp(1)).textos.get(0);
		// The clock text must be in medium time format; parse throws if it is not, which fails the
		// test.
		assertTrue(hora, DateFormat.getTimeInstance(DateFormat.MEDIUM).parse(hora) != null);
	}

	@Test
	public void semInterfaceAvisa() throws Exception {
		Casa.pasta(false);
		abrir();
		assertEquals("Os arquivos de interface não puderam ser encontrados!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void botaoDesenhaCorTextoEImagemETocarEnviaSuasAcoes() throws Exception {
		abrir();
		assertEquals(Color.rgb(240, 248, 255), new Casa.Desenho(janela()).pixel(315, 465));
		Casa.Desenho d = new Casa.Desenho(comp(0));
		assertEquals(List.of("Ligar"), d.textos);
		// (2, 2) must show the button's colour and (70, 8) the white of its image, as given by the
		// sample files.
		assertEquals(Color.rgb(60, 179, 113), d.pixel(2, 2));
		assertEquals(Color.WHITE, d.pixel(70, 8));
		Casa.tocar(comp(0));
		assertArrayEquals(individual(0, 250), modulos.proximo(20));
	}

	// actions 0, 1 and 2
	@Test
	public void acoesDeCenaIndividualEJanela() throws Exception {
		abrir();
		Casa.tocar(comp(1));
		// The scene packet is type 2, a zero byte, scene 5 and the terminator.
		assertArrayEquals(new byte[] {2, 0, 5, -1}, modulos.proximo(2));
		ActItem acao = ((ButtonN) comp(0)).getAcoes().get(0);
		// Changing the action type at runtime changes what the same tap sends: subfunction 0
		// instead of 250.
		acao.type = 901;
		Casa.tocar(comp(0));
		assertArrayEquals(individual(0, 0), modulos.proximo(20));
		Casa.tocar(comp(5));
		// comp(5) switches to window 1, whose first button reads Voltar.
		assertEquals(1, sim.getSeedJanela());
		assertEquals("Voltar", ((ButtonN) comp(0)).getTexto());
	}

	// action 3
	@Test
	public void acaoDeInclinacaoEnviaOValorDoTelefone() throws Exception {
		sensorDeOrientacao();
		abrir();
		// Pitch -45 gives subfunction 125, half of the 250 that -90 gives in
		// escalasDoDimmerEDaInclinacao.
		assertArrayEquals(individual(2, 125), tocarInclinado(comp(3), -45f));
		// held while the screen pauses: the sensor rests, and starts again on resume
		SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		Casa.toque(comp(3), MotionEvent.ACTION_DOWN, 5, 5);
		// The tilt button is still held here, and pausing must still unregister every sensor
		// listener.
		controle.pause();
		assertTrue(shadowOf(sm).getListeners().isEmpty());
		controle.resume();
		assertFalse(shadowOf(sm).getListeners().isEmpty());
	}

	// actions 4 and 6
	@Test
	public void acaoEsperaETocaOSom() throws Exception {
		List<ShadowMediaPlayer> tocadores = new ArrayList<>();
		ShadowMediaPlayer.setCreateListener((mp, shadow) -> tocadores.add(shadow));
		// Every created player reports a duration of 1000 ms, so it can complete within the 1100
		// ms run below.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		abrir();
		long antes = System.currentTimeMillis();
		Casa.tocar(comp(4));
		// The tap must block for at least 300 ms, the wait action, before the sound action starts
		// a player.
		assertTrue(System.currentTimeMillis() - antes >= 300);
		assertEquals(1, tocadores.size());
		assertEquals(ShadowMediaPlayer.State.STARTED, tocadores.get(0).getState());
		Casa.rodar(1100);
		// Once the duration has passed, the player must reach END.
		assertEquals(ShadowMediaPlayer.State.END, tocadores.get(0).getState());
	}

	@Test
	public void botaoFBSegueOCanalDoModulo() throws Exception {
		abrir();
		ButtonFB fb = (ButtonFB) comp(2);
		assertEquals("DESLIGADA", new Casa.Desenho(fb).textos.get(0));
		// Channel 0 at 250, the full scale, must show the feedback button as 100 and switch it to
		// its on text and colour.
		modulos.canais[0] = (byte) 250;
		Casa.esperar(() -> fb.getFeedBackValue() == 100, 7000);
		Casa.Desenho d = new Casa.Desenho(fb);
		assertEquals("LIGADA", d.textos.get(0));
		assertEquals(Color.rgb(255, 200, 0), d.pixel(70, 8));
		Casa.tocar(fb);
		assertArrayEquals(individual(0, 0), modulos.proximo(20));
	}

	// bfb_continuo="1" repeats the action while held
	@Test
	public void botaoFBContinuoRepeteAoArrastar() throws Exception {
		Path tela = new File(Casa.PASTA, "screen.xml").toPath();
		// The sample screen is patched before opening, so that the feedback button becomes
		// continuous.
		Files.writeString(tela, Files.readString(tela).replace("bfb_tipo=\"101\"", "bfb_tipo=\"101\" bfb_continuo=\"1\""));
		abrir();
		View fb = comp(2);
		Casa.toque(fb, MotionEvent.ACTION_DOWN, 5, 5);
		// A move while the button is held must repeat the action, so two identical packets are
		// expected.
		Casa.toque(fb, MotionEvent.ACTION_MOVE, 9, 9);
		assertArrayEquals(individual(0, 0), modulos.proximo(20));
		assertArrayEquals(individual(0, 0), modulos.proximo(20));
	}

	@Test
	public void sliderEnviaAoSoltarESegueOFeedback() throws Exception {
		// Channel 200 must show as 80 percent, since the 0..250 channel runs at 2.5 per percent.
		modulos.canais[1] = (byte) 200;
		abrir();
		Slider s = (Slider) comp(6);
		Casa.esperar(() -> s.getPorcentagem() == 80, 3000);
		arrastar(s, 70);
		// Released at 70 percent, the slider sends 70 * 2.5 = 175.
		assertArrayEquals(individual(1, 175), modulos.proximo(20));
	}

	@Test
	public void feedbackPedeAosModulosEAtualizaOsCanais() throws Exception {
		abrir();
		// The first packet is the startup monitoring packet: type 100, name bytes all 48 and
		// zeroed channels. proximo skips packets of any other type.
		assertArrayEquals(new byte[] {100, 0, 48, 48, 48, 48, 48, 48, 48, 48, 0, 0, 0, 0, 0, 0, 0, 0, -1}, modulos.proximo(100));
		modulos.canais[5] = 7;
		// Next comes a type-10 feedback request, which the fake answers with channel 5 now set to
		// 7.
		assertArrayEquals(new byte[] {10, 0, -1}, modulos.proximo(10));
		// That reply must land in the Simulator's own module list.
		Casa.esperar(() -> sim.getModulos().get(0).channel[5] == 7, 3000);
	}

	@Test
	public void bateriaSegueOTelefone() throws Exception {
		// The broadcast is sticky and sent before abrir, so the Simulator still receives it; a
		// level of 45 on a scale of 50 is 90 percent.
		RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra("present", true).putExtra("level", 45).putExtra("scale", 50).putExtra("plugged", 0));
		abrir();
		Battery b = (Battery) comp(7);
		Casa.esperar(() -> b.getNivelBateria() == 90, 3000);
		assertEquals(List.of("90"), new Casa.Desenho(b).textos);
	}

	@Test
	public void relogioMostraDataEHora() throws Exception {
		abrir();
		String agora = new Casa.Desenho(comp(8)).textos.get(0);
		// The text must begin with today's medium date and a comma, and the whole text must parse
		// as a medium date-time.
		assertTrue(agora, agora.startsWith(DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date()) + ","));
		assertTrue(agora, DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM).parse(agora) != null);
	}

	@Test
	public void cameraMostraAImagemDoEndereco() throws Exception {
		abrir();
		Camera c = (Camera) comp(9);
		// The file: URL in the sample screen must resolve to a plain path in the data folder.
		assertEquals(Casa.PASTA + "camera.png", c.getImagem());
		assertEquals(Color.rgb(70, 130, 180), new Casa.Desenho(c).pixel(70, 50));
	}

	@Test
	public void cameraComSoONomeDoArquivoMostraAImagem() throws Exception {
		Path tela = new File(Casa.PASTA, "screen.xml").toPath();
		// A bare file name in place of the URL must also be resolved against the data folder.
		Files.writeString(tela, Files.readString(tela).replace("file:/data/data/com.dalmedor.android/camera.png", "camera.png"));
		abrir();
		Camera c = (Camera) comp(9);
		Casa.rodar(1100);
		assertEquals(Casa.PASTA + "camera.png", c.getImagem());
		assertEquals(Color.rgb(70, 130, 180), new Casa.Desenho(c).pixel(70, 50));
	}

	@Test
	public void monitorSegueOWifi() throws Exception {
		abrir();
		WebMonitor w = (WebMonitor) comp(10);
		WifiManager wm = (WifiManager) sim.getSystemService(Context.WIFI_SERVICE);
		shadowOf(wm).setWifiState(WifiManager.WIFI_STATE_ENABLED);
		for (int velocidade : new int[] {54, 11}) {
			WifiInfo info = ShadowWifiInfo.newInstance();
			shadowOf(info).setLinkSpeed(velocidade);
			shadowOf(wm).setConnectionInfo(info);
			// The signal value must follow the link speed, first 54 and then 11.
			Casa.esperar(() -> w.getValorDoSinal() == velocidade, 3000);
		}
		shadowOf(wm).setWifiState(WifiManager.WIFI_STATE_DISABLED);
		// Turning Wi-Fi off must drop the signal to 0.
		Casa.esperar(() -> w.getValorDoSinal() == 0, 3000);
	}

	@Test
	public void webMostraSuaPagina() throws Exception {
		abrir();
		WebView web = (WebView) comp(12);
		assertEquals("file:///data/data/com.dalmedor.android/pagina.html", shadowOf(web).getLastLoadedUrl());
		// The page sits at y = 410 in the window's absolute layout.
		assertEquals(410, ((android.widget.AbsoluteLayout.LayoutParams) web.getLayoutParams()).y);
	}

	@Test
	public void aJanelaMostradaFicaDepoisDePausar() throws Exception {
		abrir();
		Casa.tocar(comp(5));
		controle.pause();
		// Waits until every TriggerProcessor thread has ended after the pause, so the saved
		// preference is final before it is read.
		Casa.esperar(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof TriggerProcessor), 2000);
		// The shown window's seed must be saved on pause and restored on resume.
		assertEquals(1, PreferenceManager.getDefaultSharedPreferences(sim).getInt("jseed", 0));
		controle.resume();
		Casa.rodar(50);
		assertEquals("Voltar", ((ButtonN) comp(0)).getTexto());
	}

	@Test
	public void pacotesDosModulos() throws Exception {
		// Used directly, with no Simulator; each call returns the packet length (13 for
		// individual, 4 for scene) or -1 when the input is rejected.
		TriggerProcessor tp = new TriggerProcessor(null);
		// (byte) -6 is the same byte as 250, as in individual(3, 250).
		assertEquals(13, tp.AcionaIndividual(SALA, (byte) 3, (byte) -6));
		assertArrayEquals(individual(3, 250), modulos.proximo(20));
		// A name shorter than 8 bytes is rejected with -1.
		assertEquals(-1, tp.AcionaIndividual("SALA1".getBytes(), (byte) 3, (byte) 1));
		assertEquals(4, tp.AcionaCena((byte) 9));
		assertArrayEquals(new byte[] {2, 0, 9, -1}, modulos.proximo(2));
		// Scene 126 is rejected with -1 as well.
		assertEquals(-1, tp.AcionaCena((byte) 126));
		tp.FeedBack();
		assertArrayEquals(new byte[] {10, 0, -1}, modulos.proximo(10));
		tp.FeedBackInit();
		assertEquals(19, modulos.proximo(100).length);
		// Every sent packet has been consumed, so the rejected calls sent nothing.
		assertTrue(modulos.pacotes.isEmpty());
	}

	@Test
	public void monitoramentoSoAtualizaModuloConhecido() throws Exception {
		ModuleList lista = new ModuleList();
		lista.newModuleItem().name = "SALA0001";
		TriggerProcessor tp = new TriggerProcessor(null);
		for (String nome : new String[] {"OUTRO001", "SALA0001"}) {
			modulos.nome = nome;
			// Each name gets a different channel value, which shows which reply was applied.
			modulos.canais[0] = (byte) (nome.charAt(0) == 'O' ? 9 : 4);
			// Sends up to 20 feedback requests, each followed by a receive of up to 500 ms, until
			// UDPReceive reports a packet.
			for (int i = 0; i < 20 && !tp.UDPReceive(lista, 500);) {
				tp.FeedBack();
				i++;
			}
			// A reply from an unlisted module must leave channel 0 at 0; only the known name sets
			// it to 4.
			assertEquals(nome.charAt(0) == 'O' ? 0 : 4, lista.get(0).channel[0]);
		}
	}

	@Test
	public void janelaForaDoAlcanceCaiNaPrimeiraEAcao0AsIgnora() throws Exception {
		abrir();
		// Out-of-range menu and window indices fall back to the first window of the first menu and
		// reset the seed to 0.
		assertSame(sim.getArvore().get(0).get(0), sim.getJanela(3, 9));
		assertEquals(0, sim.getSeedJanela());
		// The getJanela(0, 0) call below restores the first window before the actions are tried.
		assertSame(sim.getArvore().get(0).get(1), sim.getJanela(0, 1));
		sim.getJanela(0, 0);
		components.Window antes = janela();
		ActItem acao = ((ButtonN) comp(5)).getAcoes().get(0);
		acao.subfunction = 2;
		// Subfunction 2, and then function 1, must both leave the same Window object on screen.
		Casa.tocar(comp(5));
		acao.subfunction = 1;
		acao.function = 1;
		Casa.tocar(comp(5));
		assertSame(antes, janela());
	}

	@Test
	public void escalasDoDimmerEDaInclinacao() throws Exception {
		sensorDeOrientacao();
		abrir();
		Slider s = (Slider) comp(6);
		// Dragging to 100 percent sends the full 250, and dragging to 40 percent sends 100.
		arrastar(s, 100);
		assertArrayEquals(individual(1, 250), modulos.proximo(20));
		arrastar(s, 40);
		assertArrayEquals(individual(1, 100), modulos.proximo(20));
		View b = comp(3);
		// A tilt of -90 sends 250, and a positive pitch of 10 sends 0.
		assertArrayEquals(individual(2, 250), tocarInclinado(b, -90f));
		assertArrayEquals(individual(2, 0), tocarInclinado(b, 10f));
		((ButtonN) b).getAcoes().get(0).type = 101;
		// With type 101 the same button must send function 1 at -45 and function 0 at -18, each
		// with subfunction 0.
		assertArrayEquals(individual(1, 0), tocarInclinado(b, -45f));
		assertArrayEquals(individual(0, 0), tocarInclinado(b, -18f));
	}

	@Test
	public void leitorComAcoesModulosEDoisMenus() throws Exception {
		File f = new File(Casa.PASTA + "dois.xml");
		try (FileWriter w = new FileWriter(f)) {
			// A compact screen: two modules, a size, a menu whose window holds a two-action button
			// and a clock, and a second menu with two windows.
			w.write("<NEOCCOMPILER><MODULOS><MODULO modulo_nome=\"SALA0001\"/><MODULO modulo_nome=\"QUARTO01\"/></MODULOS>"
					+ "<SIZE size_largura=\"800\" size_comprimento=\"480\"/><MENUS>"
					+ "<MENU menu_nome=\"A\" menu_child=\"0\"><JANELA j_corr=\"1\" j_corg=\"2\" j_corb=\"3\">"
					+ "<BOTAO b_caption=\"X\" b_imagem=\"x.png\"><ACOES a_acao=\"2\" a_tipo=\"205\" a_modulo=\"QUARTO01\" a_funcao=\"4\" a_subfuncao=\"9\"/>"
					+ "<ACOES a_acao=\"0\" a_funcao=\"1\" a_subfuncao=\"0\"/></BOTAO><CLOCK c_style=\"0\"/></JANELA></MENU>"
					+ "<MENU menu_nome=\"B\"><JANELA/><JANELA><BOTAOFB bfb_textoon=\"ON\" bfb_canal=\"3\"/></JANELA></MENU></MENUS></NEOCCOMPILER>");
		}
		XMLPullParser p = new XMLPullParser(f.getPath());
		assertEquals(800, p.getFormato().width);
		assertEquals(480, p.getFormato().height);
		assertEquals("QUARTO01", p.getModulos().get(1).name);
		Tree t = p.getArvore();
		assertEquals(2, t.size());
		assertEquals("B", t.get(1).name);
		assertEquals(2, t.get(1).size());
		structure.tree.Window j = t.get(0).get(0);
		assertEquals(Color.rgb(1, 2, 3), j.color);
		structure.tree.ButtonN b = (structure.tree.ButtonN) j.get(0);
		// A relative image name is resolved into the data folder.
		assertEquals(Casa.PASTA + "x.png", b.image);
		assertEquals(2, b.actlist.size());
		ActItem a = b.actlist.get(0);
		// The order matches the ACOES attributes a_acao, a_tipo, a_funcao, a_subfuncao and
		// a_modulo.
		assertEquals(List.of(2, 205, 4, 9, "QUARTO01"), List.of(a.action, a.type, a.function, a.subfunction, a.module));
		assertEquals(1, b.actlist.get(1).function);
		// The CLOCK element is read as a Bounds item of object class 6.
		assertEquals(6, ((structure.tree.Bounds) j.get(1)).objclass);
		assertEquals(3, ((structure.tree.ButtonFB) t.get(1).get(1).get(0)).channel);
		// an element outside the sections is passed over, and the reading ends
		try (FileWriter w = new FileWriter(f)) {
			w.write("<PROJETO><VAZIO/><ARQUIVOS><ARQUIVO arquivo_nome=\"a.png\"/></ARQUIVOS></PROJETO>");
		}
		// The read runs on a daemon thread with a 5 s limit, so a parser that never finishes fails
		// the test instead of hanging it.
		FutureTask<String> leitura = new FutureTask<>(() -> new XMLPullParser(f.getPath()).getArquivos().get(0).name);
		Thread leitor = new Thread(leitura);
		leitor.setDaemon(true);
		leitor.start();
		assertEquals("a.png", leitura.get(5, TimeUnit.SECONDS));
	}
}
