/*
 * Checks how components draw and which attributes reach them, using the sample interface as a
 * running Simulator loads it. Each test starts from a fresh data folder holding the sample files,
 * a fake module socket whose channel 1 holds 128, and a fully set-up Simulator. comp reads the
 * shown window's children by index, and Casa.Desenho captures the texts, paints, line colours and
 * pixels that a component draws.
 */
package com.elvatix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.ViewGroup;

import components.Battery;
import components.Camera;
import components.Clock;
import components.Slider;
import components.WebMonitor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The components' rules, through the components as the Simulator loads the sample interface. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComponentesTest {
	private Casa.Modulos modulos;
	private ActivityController<Simulator> controle;

	@Before
	public void abrir() throws Exception {
		Casa.pasta(true);
		modulos = new Casa.Modulos();
		// Set before the Simulator starts, so the very first monitoring reply already carries it;
		// the slider test reads it back.
		modulos.canais[1] = (byte) 128;
		controle = Robolectric.buildActivity(Simulator.class).setup();
		Casa.rodar(50);
	}

	@After
	public void fechar() throws Exception {
		controle.pause().stop().destroy();
		modulos.close();
	}

	private Object comp(int i) {
		// The content view's first child is the displayed window, and i indexes its children in
		// layout order, so every index depends on the sample screen.
		return ((ViewGroup) ((ViewGroup) controle.get().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(i);
	}

	@Test
	public void atributosDeFonteEBordaChegamAosComponentes() {
		Clock relogio = (Clock) comp(8);
		assertEquals(Color.rgb(0, 0, 128), relogio.getCorDaFonte());
		assertEquals(14, relogio.getTamanhoDaFonte());
		assertEquals("serif", relogio.getNomeDaFonte());
		assertEquals(3, ((Battery) comp(7)).getLarguraDaBorda());
		assertEquals("monospace", ((WebMonitor) comp(10)).getNomeDaFonte());
	}

	@Test
	public void estiloDeFonte0EhNormalE1Negrito() {
		Clock relogio = (Clock) comp(8);
		assertFalse(new Casa.Desenho(relogio).pinceis.get(0).getTypeface().isBold());
		relogio.setEstiloDaFonte(1);
		assertTrue(new Casa.Desenho(relogio).pinceis.get(0).getTypeface().isBold());
	}

	@Test
	public void sliderLeOCanalComoByteSemSinal() throws Exception {
		Slider s = (Slider) comp(6);
		// Read unsigned, 128 out of 250 gives 51.2, shown as 51.
		Casa.esperar(() -> s.getPorcentagem() == 51, 3000);
	}

	@Test
	public void bandasAcesasSeguemOSinal() {
		WebMonitor w = (WebMonitor) comp(10);
		int[] acesas = new int[2];
		for (int sinal = 0; sinal < 2; sinal++) {
			w.setValorDoSinal(sinal * 34);
			for (int cor : new Casa.Desenho(w).cores)
				if (cor != Color.rgb(220, 220, 220) && cor != 0xffff0000) acesas[sinal]++;
		}
		// The test expects signal 34 to light exactly one band, drawn as min(width, height) - 1
		// lines.
		int linhasPorBanda = Math.min(w.getWidth(), w.getHeight()) - 1;
		assertEquals(0, acesas[0]);
		assertEquals(linhasPorBanda, acesas[1]);
		// a full signal lights every band in the good colour
		w.setValorDoSinal(100);
		for (int cor : new Casa.Desenho(w).cores)
			assertEquals(Color.BLUE, cor);
	}

	@Test
	public void bateriaFinaDemaisNaoPintaOCorpo() {
		Battery b = (Battery) comp(7);
		b.setNivelBateria(50);
		// A layout 9 pixels high must draw no line at all, even at 50 percent.
		b.layout(b.getLeft(), b.getTop(), b.getLeft() + 100, b.getTop() + 9);
		assertTrue(new Casa.Desenho(b).cores.isEmpty());
	}

	@Test
	public void textoDaCameraSemImagemFicaNoCentro() {
		Camera c = (Camera) comp(9);
		c.setImagem("nada.png");
		Casa.Desenho d = new Casa.Desenho(c);
		// With no image loaded, the label's x must sit at the horizontal centre, within half a
		// pixel.
		assertEquals(c.getWidth() / 2f, d.xs.get(0), 0.5f);
	}
}
