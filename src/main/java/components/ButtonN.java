/*
 * A button view with one image and one text, drawn over a background chosen by the fill style.
 * load and setImagem decode the bitmap from the image name through F.Resources.loadImage. onDraw
 * paints the background, the image and then the text, placing both by the stored layout, and
 * centres the text when there is no bitmap. Touches set a status and call Acionar, and move events
 * do so only in continuous mode.
 */
package components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import resources.D;
import resources.F;

public class ButtonN extends Button implements View.OnTouchListener
{
	/* Estilos */
	private static final int NORMAL = 0;
	private static final int VAZADO = 1;
	
	/* Layouts */
	private static final int BAIXO = 0;
	/**
	 * Layout codes compared with getNeocLayout(). NEUTRO, like any code that matches no case,
	 * takes the centred default branch.
	 */
	private static final int TOPO = 1;
	private static final int ESQUERDA = 2;
	private static final int DIREITA = 3;
	private static final int NEUTRO = 4;

	/**
	 *  Armazena a imagem do botão
	 */
	private String Imagem;
	
	/**
	 *  Armazena o texto do botão
	 */
	private String Texto;

	/**
	 * Armazena o objeto bitmap
	 */
	private Bitmap bmp;
	
	
	public ButtonN(Context context)
	{
		super(context);
		init();
	}
	
	
	public ButtonN(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}
	
	
	public ButtonN(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init();
	}
	
	
	@Override
	protected void init()
	{
		super.init();
		Imagem = "";
		Texto = "";
		bmp=null;
		this.setClasseDoObjeto(D.Classes.BUTTONN);
		// The view registers itself as its touch listener so that onTouch receives its events.
		this.setOnTouchListener(this);
	}

	
	public final void load(structure.tree.ButtonN botaon)
	{
		super.load(botaon);

		Imagem = botaon.image;
		Texto = botaon.text;
		// A null bitmap leaves the button with text only, and drawText then centres that text.
		bmp = F.Resources.loadImage(Imagem);
		
		this.setOnTouchListener(this);
	}

	
	public final String getImagem()
	{
		return Imagem;
	}
	
	public final void setImagem(String value)
	{
		Imagem = value;
		// The bitmap is reloaded here so the next draw uses the new image.
		bmp = F.Resources.loadImage(Imagem);
	}
	
	
	public final String getTexto()
	{
		return Texto;
	}
	
	
	public final void setTexto(String value)
	{
		Texto = value;
	}
	

	@Override
	protected void onDraw(Canvas canvas)
	{
		// The background is painted first, then the image, then the text, so the text is drawn
		// over the image.
		drawMold(canvas);
		drawImage(canvas);
		drawText(canvas);
	}

	
	private final void drawLayer(Canvas canvas)
	{
		switch (getStatus())
		{
			// Only status 0 paints a layer over the whole view. Every other status paints nothing
			// here.
			case 0:
				RectF rlayer = new RectF();
				rlayer.left = 0;
				rlayer.top = 0;
				rlayer.right = getWidth();
				rlayer.bottom = getHeight();
				F.Resources.drawLayer(canvas, rlayer, 3);
			break;
		}
	}
	
	@Override
	public void draw(Canvas canvas)
	{
		super.draw(canvas);
	}
	

	private void drawMold(Canvas canvas)
	{
		// Desenha o fundo do botão
		switch (getEstilo())
		{
			case NORMAL:
				this.setBackgroundColor(getCor());
			break;
			case VAZADO:
				// VAZADO clears the background to colour 0, which is transparent. Any other style
				// fills with Cor.
				this.setBackgroundColor(0);
			break;
			default:
				this.setBackgroundColor(getCor());
			break;
		}
	}

	
	private void drawText(Canvas canvas)
	{
		TextPaint label = new TextPaint();
		F.Font.setFontStyle(label, getNomeDaFonte(), getEstiloDaFonte());
		label.setAntiAlias(true);
		label.setTextSize(getTamanhoDaFonte());
		label.setColor(getCorDaFonte());

		float totLeft;
		float totTop;

		// With no image the text is drawn as NEUTRO, centred; the stored layout is kept for an
		// image set later.
		// Força o botão a escrever centralizado quando não há imagem (bmp==null)
		switch (bmp == null ? NEUTRO : getNeocLayout())
		{
			 case BAIXO:
				 // Example: a view 200 wide and text measuring 80 gives x = 60, with the baseline
				 // 2 px above the bottom.
				 totLeft = (getWidth() - label.measureText(Texto)) / 2;
				 totTop = getHeight() - 2;
				 break;
			 case TOPO:
				 totLeft = (getWidth() - label.measureText(Texto)) / 2;
				 totTop = label.getTextSize() + 2;
				 break;
			 case ESQUERDA:
				 // Left and right layouts both start the text 12 px from the left. Height 100 and
				 // size 20 give a baseline at 60.
				 totLeft = 12;
				 totTop = (getHeight() + label.getTextSize()) / 2;
				 break;
			 case DIREITA:
				 totLeft = 12;
				 totTop = (getHeight() + label.getTextSize()) / 2;
				 break;
			 default:
				 totLeft = (getWidth() - label.measureText(Texto)) / 2;
				 totTop = (getHeight() + label.getTextSize()) / 2;
				 break;
		}
		
		canvas.drawText(Texto, totLeft, totTop, label);
	}
	
	private void drawImage(Canvas canvas)
	{
		Paint image = new Paint();
		float toiLeft;
		float toiTop;
		
		image.setAntiAlias(true);

		if (bmp != null)
		{
			switch (getNeocLayout())
			{
				case BAIXO:
					toiLeft = (getWidth() - bmp.getWidth()) / 2;
					toiTop = 2;
				break;
				case TOPO:
					toiLeft = (getWidth() - bmp.getWidth()) / 2;
					// TOPO puts the image just below the text line: font size 20 gives y = 22.
					toiTop = getTamanhoDaFonte() + 2;
				break;
				case ESQUERDA:
					toiLeft = 0;
					// Left and right images are centred vertically by bitmap height: height 100
					// and bitmap 40 give y = 30.
					toiTop = (getHeight() - bmp.getHeight()) / 2;
				break;
				case DIREITA:
					toiLeft = getWidth() - bmp.getWidth();
					toiTop = (getHeight() - bmp.getHeight()) / 2;
				break;
				default:
					toiLeft = (getWidth() - bmp.getWidth()) / 2;
					toiTop = (getHeight() - bmp.getHeight())/2;
			}
	
			canvas.drawBitmap(bmp, toiLeft, toiTop, image);
		}
	}
	
	
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN: 
				setStatus(0); 
				invalidate();
				Acionar();
			break;
			case MotionEvent.ACTION_UP:
				setStatus(1); 
				invalidate();
				Acionar();
			break;
			case MotionEvent.ACTION_MOVE:
				// A continuous move sets status 2 and fires the actions but does not request a
				// redraw here.
				if (getContinuo() == D.Action.ActionFire.CONTINUOUS)
				{
					setStatus(2);
					Acionar();
				}
			break;
		}
		// Returning true consumes every event, so the rest of the gesture keeps coming to this
		// listener.
		return true;
	}
}
