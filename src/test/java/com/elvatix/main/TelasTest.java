/*
 * Checks under Robolectric with native graphics that the Selector scales and centres its logo for
 * the screen, in portrait and again after a turn to landscape, and that the Client shows its
 * waiting status and changes its button's colour when pressed. Each test builds its activity with
 * setup() and ends it through pause, stop and destroy.
 */
package com.elvatix.main;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.EditText;

import com.dalmedor.android.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/** The Selector's logo and the Client's screen: the layouts, the logo's scale and the button's states. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TelasTest {

	@Before
	public void pastaDeDados() {
		new File("/data/data").mkdirs();
	}

	@Test
	public void seletorMostraLogoCentradoA4Quintos() throws Exception {
		ActivityController<Selector> c = Robolectric.buildActivity(Selector.class).setup();
		logoCentradoA4Quintos(c.get());
		Casa.proximaAtividade(3000);
		// turning the phone redraws the logo for the new screen
		RuntimeEnvironment.setQualifiers("+land");
		c.configurationChange();
		logoCentradoA4Quintos(c.get());
		c.pause().stop().destroy();
	}

	private static void logoCentradoA4Quintos(Selector s) {
		AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) s.findViewById(R.id.neoclogoview).getLayoutParams();
		int ww = s.getWindowManager().getDefaultDisplay().getWidth();
		int wh = s.getWindowManager().getDefaultDisplay().getHeight();
		// 200 by 100 is the logo's base size; on a 480 by 800 screen escala is min(2.4, 8) * 0.8 =
		// 1.92, giving 384 by 192 at x 48, y 304.
		float escala = Math.min(ww / 200f, wh / 100f) * 4 / 5;
		assertEquals(Math.round(200 * escala), lp.width);
		assertEquals(Math.round(100 * escala), lp.height);
		// Integer division: when the leftover space is odd, the extra pixel falls to the right or
		// below.
		assertEquals((ww - lp.width) / 2, lp.x);
		assertEquals((wh - lp.height) / 2, lp.y);
	}

	@Test
	public void clienteMostraStatusEBotaoMudaDeCorAoPressionar() {
		ActivityController<Client> c = Robolectric.buildActivity(Client.class).setup();
		Client cli = c.get();
		assertEquals("Aguardando Inicio!", ((EditText) cli.findViewById(R.id.statusText)).getText().toString());
		Button b = cli.findViewById(R.id.button1);
		assertEquals(0xFF3CB371, cor(b));
		long t = SystemClock.uptimeMillis();
		// Only ACTION_DOWN is sent, so the button is still pressed when its colour is read.
		b.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(0xFFFFD700, cor(b));
		c.pause().stop().destroy();
	}

	private static int cor(Button b) {
		// Runs the main looper's queued work so the background shows the latest state before a
		// pixel is read.
		shadowOf(Looper.getMainLooper()).idle();
		// The cast throws if the background is not a BitmapDrawable.
		return ((BitmapDrawable) b.getBackground()).getBitmap().getPixel(1, 1);
	}
}
