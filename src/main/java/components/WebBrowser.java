/*
 * Wraps an Android WebView built with the same arguments as this view and keeps a text value and a
 * URL alongside it. load sizes and positions the WebView from a Browser node with absolute layout
 * parameters, then starts loading that node's URL.
 */
package components;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;

import resources.D;

import structure.tree.Browser;

public class WebBrowser extends Bounds {
	private WebView mywebview;
	private String texto;
	private String URL;

	public WebBrowser(Context context) {
		super(context);
		mywebview = new WebView(context);
		init();
	}

	public WebBrowser(Context context, AttributeSet attrs) {
		super(context, attrs);
		mywebview = new WebView(context, attrs);
		init();
	}

	public WebBrowser(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mywebview = new WebView(context, attrs, defStyle);
		init();
	}

	@Override
	protected void init() {
		super.init();
		texto = "";
		URL = "http://www.google.com";
		setClasseDoObjeto(D.Classes.BROWSER);
	}

	public final void load(Browser web) {
		mywebview.setLayoutParams(new AbsoluteLayout.LayoutParams(web.width, web.height, web.left, web.top));
		texto = web.text;
		URL = web.URL;
		mywebview.loadUrl(URL);

	}

	public final WebView getWebView() {
		return mywebview;
	}

	/**
	 * Loads the page directly; the stored URL field is left unchanged.
	 */
	public final void setURL(String value) {
		mywebview.loadUrl(value);
	}

	public final String getURL() {

		// Reports the WebView's current URL, not the field set by init or load.
		return mywebview.getUrl();
	}

	public final void setTexto(String value) {
		this.texto = value;
	}

	public final String getTexto() {
		return texto;
	}

}
