/*
 * A view that draws the current date, time or both as one line of text, centred horizontally near
 * the top. Each onDraw reads the system clock, formats it with a MEDIUM java.text.DateFormat
 * chosen by Estilo, stores the text in now and draws it. The display advances only when the view
 * is invalidated, for example by FeedBack. init sets a transparent background and a default font,
 * and load replaces the style and font from a structure.tree.Clock record.
 */
package components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;

import java.text.DateFormat;
import java.util.Date;

import resources.D;
import resources.F;

public class Clock extends Bounds
{
	public Clock(Context context)
	{
		super(context);
		init();
	}
	

	public Clock(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}
	

	public Clock(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init();
	}
	
	
	@Override
	protected void init()
	{
		super.init();
		CorDaFonte = Color.BLACK;
		TamanhoDaFonte = D.Font.Size.DEFAULT;
		Estilo = D.DateTime.TIME_ONLY;
		EstiloDaFonte = Typeface.NORMAL;
		NomeDaFonte = "";
		// Colour 0 is transparent, so only the text is visible over whatever lies behind the view.
		this.setBackgroundColor(0);
		this.setClasseDoObjeto(D.Classes.CLOCK);
	}
	
	public final void load(structure.tree.Clock relogio)
	{
		super.load(relogio);

		Estilo = relogio.style;
		CorDaFonte = relogio.font.color;
		TamanhoDaFonte = relogio.font.size;
		EstiloDaFonte = relogio.font.style;
		NomeDaFonte = relogio.font.name;		
	}

	
	public final int getCorDaFonte()
	{
		return CorDaFonte;
	}
	
	public final void setCorDaFonte(int value)
	{
		CorDaFonte = value;
	}
	
	public final int getTamanhoDaFonte()
	{
		return TamanhoDaFonte;
	}
	
	public final void setTamanhoDaFonte(int value)
	{
		TamanhoDaFonte = value;
	}
	
	public final int getEstilo()
	{
		return Estilo;
	}

	public final void setEstilo(int value)
	{
		Estilo = value;
	}
	
	public final int getEstiloDaFonte()
	{
		return EstiloDaFonte;
	}
	
	public final void setEstiloDaFonte(int value)
	{
		EstiloDaFonte = value;
	}
	
	public final String getNomeDaFonte()
	{
		return NomeDaFonte;
	}

	public final void setNomeDaFonte(String value)
	{
		NomeDaFonte = value;
	}
	
	
	/**
	 *  Relógio
	 */
	private static final int DATA_HORA = 2;
	
	/**
	 * Armazena a cor do texto
	 */
	private int CorDaFonte;
	
	/**
	 * Armazena o tamanho da fonte
	 */
	private int TamanhoDaFonte;
	
	/**
	 * Armazena o estilo de exibição do relógio
	 */
	private int Estilo;

	/**
	 * Armazena o estilo da fonte
	 */
	private int EstiloDaFonte;
	
	/**
	 * Armazena o nome da fonte utilizada
	 */
	private String NomeDaFonte;
	
	/**
	 * Armazena o objeto TextPaint
	 */
	private TextPaint dateTime = new TextPaint();
	
	/**
	 * Armazena o texto de data/hora exibido
	 */
	private String now = "";
	
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		drawClockImage(canvas);
	}
	
	
	private final void drawClockImage(Canvas canvas)
	{
		// The shared TextPaint is set up again on every draw, so font changes made through the
		// setters show at the next draw.
		F.Font.setFontStyle(dateTime, getNomeDaFonte(), getEstiloDaFonte());
		dateTime.setColor(getCorDaFonte());
		dateTime.setTextSize(getTamanhoDaFonte());
		dateTime.setAntiAlias(true);

		// DATE_ONLY, TIME_ONLY and DATA_HORA select date, time or both. Any other value falls back
		// to time only.
		switch(getEstilo())
		{
			case D.DateTime.DATE_ONLY:
				Date date0 = new Date(System.currentTimeMillis());
				// These DateFormat factories use the default locale and time zone, so the text and
				// its width vary by device.
				DateFormat datef0 = DateFormat.getDateInstance(DateFormat.MEDIUM);
				now = datef0.format(date0);
			break;
			case D.DateTime.TIME_ONLY:
				Date date1 = new Date(System.currentTimeMillis());
				DateFormat datef1 = DateFormat.getTimeInstance(DateFormat.MEDIUM);
				now = datef1.format(date1);
			break;
			case DATA_HORA:
				Date date2 = new Date(System.currentTimeMillis());
				DateFormat datef2 = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
				now = datef2.format(date2);
			break;
			default:
				Date date3 = new Date(System.currentTimeMillis());
				DateFormat datef3 = DateFormat.getTimeInstance(DateFormat.MEDIUM);
				now = datef3.format(date3);
		}
		
		// x centres the measured text: width 200 and text 120 wide give x = 40. y uses the text
		// size as the baseline, so the text hangs from the top edge.
		canvas.drawText(now,((getWidth() - dateTime.measureText(now)) / 2), dateTime.getTextSize(), dateTime);
	}

	
	@Override
	public void draw(Canvas canvas)
	{
		super.draw(canvas);
	}
	
	
	public final void FeedBack()
	{
		// Only requests a redraw. The time is read again in onDraw, so calling this on a timer
		// keeps the clock current.
		invalidate();
	}
}
