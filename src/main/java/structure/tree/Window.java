/*
 * Background image and color plus an ordered LinkedList of widget records of mixed types. Each
 * newX factory creates one default widget, appends it at the tail and returns it so the caller can
 * fill in its fields. Elements are stored as Object, so readers must check or cast each element's
 * type.
 */
package structure.tree;

import android.graphics.Color;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Implementa uma lista duplamente encadeada de componentes graficos
 *
 * Capturas: SIM
 */
public final class Window extends LinkedList<Object> {
	public String image = "";
	public int color = Color.BLACK;

	public Window() {
		super();
	}

	/**
	 * Copies the given collection's elements in its iteration order.
	 */
	public Window(Collection<? extends Object> c_) {
		super(c_);
	}

	public final ButtonN newButtonN() {
		ButtonN o = new ButtonN();
		addLast(o);
		return o;
	}

	public final ButtonFB newButtonFB() {
		ButtonFB o = new ButtonFB();
		addLast(o);
		return o;
	};

	public final Battery newBattery() {
		Battery o = new Battery();
		addLast(o);
		return o;
	}

	public final Slider newSlider() {
		Slider o = new Slider();
		addLast(o);
		return o;
	}

	public final Clock newClock() {
		Clock o = new Clock();
		addLast(o);
		return o;
	}

	public final Camera newCamera() {
		Camera o = new Camera();
		addLast(o);
		return o;
	}

	public final WebMonitor newWebMonitor() {
		WebMonitor o = new WebMonitor();
		addLast(o);
		return o;
	}

	public final Browser newBrowser() {
		Browser o = new Browser();
		addLast(o);
		return o;
	}

}
