/*
 * A button view that shows one of two states, each with its own image and text, chosen by a
 * feedback value read from a module list. load and the image setters decode bitmaps through
 * F.Resources.loadImage. FeedBack finds the list entry named Modulo, turns its byte at index Canal
 * into a 0–100 value, stores it and requests a redraw. onDraw then paints the background, the ON
 * or OFF image and the matching text, placed by the layout. Touches set a status and call Acionar
 * on down and up, and on move only in continuous mode.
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

import structure.modulelist.ModuleList;

public class ButtonFB extends Button implements View.OnTouchListener
{
	public ButtonFB(Context context)
	{
		super(context);
		init();
	}
	

	public ButtonFB(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}
	

	public ButtonFB(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init();
	}

	
	@Override
	protected void init()
	{
		super.init();
		Canal = -1;
		ModuloIdx = -1;
		EstiloFeedBack = -1;
		// Zero means OFF: drawText and drawImage treat any value below 1 as OFF.
		FeedBackValue = 0;
		ImagemOFF = "";
		ImagemON = "";
		TextoOFF = "";
		TextoON = "";
		Monitoramento = "";
		Modulo = "";
		bmpOFF = null;
		bmpON = null;		
		lastfeedback = 0;
		// The view registers itself as its touch listener so that onTouch receives its events.
		this.setClasseDoObjeto(D.Classes.BUTTONFB);
		this.setOnTouchListener(this);
	}
	
	
	public final void load(structure.tree.ButtonFB botaofb)
	{
		super.load(botaofb);

		Canal = botaofb.channel;
		ModuloIdx = botaofb.moduleidx;
		EstiloFeedBack = botaofb.fbstyle;
		FeedBackValue = botaofb.fbvalue;
		ImagemOFF = botaofb.imageoff;
		ImagemON = botaofb.imageon;
		TextoOFF = botaofb.textoff;
		TextoON = botaofb.texton;
		Monitoramento = botaofb.monitoring;
		Modulo = botaofb.module;
		// Both bitmaps are decoded from the stored names. A null bitmap makes that state draw no
		// image.
		bmpON = F.Resources.loadImage(ImagemON);
		bmpOFF = F.Resources.loadImage(ImagemOFF);
		
		this.setOnTouchListener(this);
	}

	
	public final int getCanal() 
	{
		return Canal;
	}
	
	public final void setCanal(int value)
	{
		Canal = value;
	}
	
	public final int getModuloIdx()
	{
		return ModuloIdx;
	}
	
	public final void setModuloIdx(int value)
	{
		ModuloIdx = value;
	}
	
	public final int getEstiloFeedBack()
	{
		return EstiloFeedBack;
	}
	
	public final void setEstiloFeedBack(int value)
	{
		EstiloFeedBack = value;
	}
	
	public final String getImagemOFF()
	{
		return ImagemOFF;
	}
	
	public final void setImagemOFF(String value)
	{
		ImagemOFF = value;
		// The bitmap is reloaded here so the next draw uses the new image without another load.
		bmpOFF = F.Resources.loadImage(ImagemOFF);
	}
	
	public final String getImagemON()
	{
		return ImagemON;
	}
	
	public final void setImagemON(String value)
	{
		ImagemON = value;
		bmpON = F.Resources.loadImage(ImagemON);
	}
	
	public final String getTextoOFF()
	{
		return TextoOFF;
	}
	
	public final void setTextoOFF(String value)
	{
		TextoOFF = value;
	}
	
	public final String getTextoON()
	{
		return TextoON;
	}
	
	public final void setTextoON(String value)
	{
		TextoON = value;
	}
	
	public final String getMonitoramento()
	{
		return Monitoramento;
	}
	
	public final void setMonitoramento(String value)
	{
		Monitoramento = value;
	}
	
	public final int getFeedBackValue()
	{
		return FeedBackValue;
	}
	
	/**
	 * Accepts any int and does not redraw. Only FeedBack clamps to 0–100 and calls invalidate.
	 */
	public final void setFeedBackValue(int value)
	{
		FeedBackValue = value;
	}
	
	public final String getModulo()
	{
		return Modulo;
	}

	public final void setModulo(String value)
	{
		Modulo = value;
	}
	
	
	/**
	 *  Botão com FeedBack
	 */
	/* Estilos */
	private static final int NORMAL = 0;
	private static final int VAZADO = 1;
	
	/**
	 * Layout codes compared with getNeocLayout(). NEUTRO, like any code that matches no case,
	 * takes the centred default branch.
	 */
	private static final int BAIXO = 0;
	private static final int TOPO = 1;
	private static final int ESQUERDA = 2;
	private static final int DIREITA = 3;
	private static final int NEUTRO = 4;
	
	/**
	 * Armazena o Canal
	 */
	private int Canal;
	
	/**
	 *  Armazena o índice do módulo
	 */
	private int ModuloIdx;
	
	/**
	 *  Armazena o Estilo de Feedback
	 */
	private int EstiloFeedBack;

	/**
	 * Armazena o valor de feedback recebido
	 */
	private int FeedBackValue;
	
	/**
	 * Armazena o nome do módulo ao qual o feedback do botão está associado
	 */
	private String Modulo;
	
	/**
	 *  Armazena o nome da Imagem OFF do Botão
	 */
	private String ImagemOFF;
	
	/**
	 *  Armazena o nome da imagem ON do Botão
	 */
	private String ImagemON;

	/**
	 *  Armazena o texto do estado OFF
	 */
	private String TextoOFF;
	
	/**
	 *  Armazena o texto do estado ON
	 */
	private String TextoON;
	
	/**
	 * Armazena o texto de Monitoramento dos estados
	 */
	private String Monitoramento;
	
	/**
	 * Armazena bitmap ON
	 */
	private Bitmap bmpON;
	
	/**
	 * Armazena bitmap OFF
	 */
	private Bitmap bmpOFF;

	/**
	 * Assigned in init and never read.
	 */
	private int lastfeedback;
	
	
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
		// Only status 0 paints a layer over the whole view. Every other status paints nothing
		// here.
		switch (getStatus())
		{
			case 0:
				RectF rlayer = new RectF(0, 0, getWidth(), getHeight());
				F.Resources.drawLayer(canvas, rlayer, 0);
			break;
		}
	}

	
	@Override
	public void draw(Canvas canvas)
	{
		super.draw(canvas);
	}


	private void drawText(Canvas canvas)
	{
		TextPaint label = new TextPaint();
		F.Font.setFontStyle(label, getNomeDaFonte(), getEstiloDaFonte());
		label.setAntiAlias(true);
		label.setTextSize(getTamanhoDaFonte());
		label.setColor(getCorDaFonte());
		String myText;
		float totLeft;
		float totTop;

		// Values of 0 and below show the OFF text, and 1 and above show the ON text, the same
		// split drawImage uses.
		if (FeedBackValue < 1)
			myText = getTextoOFF();
		else
			myText = getTextoON();
		
		// With no bitmap for either state, the text is drawn centred; the stored layout is kept
		// for an image loaded later.
		switch (((bmpON == null) && (bmpOFF == null)) ? NEUTRO : getNeocLayout())
		{
			 // Example: a view 200 wide and text measuring 80 gives x = 60. The baseline sits 2 px
			 // above the bottom edge.
			 case BAIXO:
				 totLeft = (getWidth() - label.measureText(myText)) / 2;
				 totTop = getHeight() - 2;
				 break;
			 case TOPO:
				 totLeft = (getWidth() - label.measureText(myText)) / 2;
				 // A baseline one text height plus 2 from the top puts the text against the top
				 // edge, opposite the image drawn for TOPO.
				 totTop = label.getTextSize() + 2;
				 break;
			 case ESQUERDA:
				 // Left and right layouts both start the text 12 px from the left and centre it
				 // vertically. Height 100 and size 20 give a baseline at 60.
				 totLeft = 12;
				 totTop = (getHeight() + label.getTextSize()) / 2;
				 break;
			 case DIREITA:
				 totLeft = 12;
				 totTop = (getHeight() + label.getTextSize()) / 2;
				 break;
			 default:
				 // Centred on both axes. Height 100 and size 20 give a baseline at 60.
				 totLeft = (getWidth() - label.measureText(myText)) / 2;
				 totTop = (getHeight() + label.getTextSize()) / 2;
				 break;
		}

		canvas.drawText(myText, totLeft, totTop, label);
	}


	private void drawImage(Canvas canvas)
	{
		// Only values above 0 show the ON bitmap; if that bitmap is null, nothing is drawn for the
		// image.
		if (FeedBackValue > 0)
			drawImageON(canvas);
		else
			drawImageOFF(canvas);
	}


	private final void drawImageON(Canvas canvas)
	{
		Paint image = new Paint();
		float toiLeft;
		float toiTop;
		
		image.setAntiAlias(true);
		
		if (bmpON != null)
		{
			switch (getNeocLayout())
			{
				case BAIXO:
					// The image is centred horizontally 2 px from the top, leaving the bottom edge
					// for the BAIXO text.
					toiLeft = (getWidth() - bmpON.getWidth()) / 2;
					toiTop = 2;
				break;
				case TOPO:
					toiLeft = (getWidth() - bmpON.getWidth()) / 2;
					// The image sits 2 px above the bottom, leaving the top for the TOPO text.
					toiTop = getHeight() - bmpON.getHeight() - 2;
				break;
				case ESQUERDA:
					toiLeft = 0;
					// The vertical offset uses the font size, not the bitmap height: height 100
					// and font 20 give y = 40.
					toiTop = (getHeight() - getTamanhoDaFonte()) / 2;
				break;
				case DIREITA:
					toiLeft = getWidth() - bmpON.getWidth();
					toiTop = (getHeight() - getTamanhoDaFonte()) / 2;
				break;
				default:
					toiLeft = (getWidth() - bmpON.getWidth()) / 2;
					// Centred: a 200×100 view with a 50×40 bitmap gives (75, 30).
					toiTop = (getHeight() - bmpON.getHeight()) / 2;
			}
	
			canvas.drawBitmap(bmpON, toiLeft, toiTop, image);
		}
	}


	private final void drawImageOFF(Canvas canvas)
	{
		Paint image = new Paint();
		float toiLeft;
		float toiTop;
		
		image.setAntiAlias(true);
		
		if (bmpOFF != null)
		{
			// Same placement rules as drawImageON, applied to the OFF bitmap.
			switch (getNeocLayout())
			{
				case BAIXO:
					toiLeft = (getWidth() - bmpOFF.getWidth()) / 2;
					toiTop = 2;
				break;
				case TOPO:
					toiLeft = (getWidth() - bmpOFF.getWidth()) / 2;
					toiTop = getHeight() - bmpOFF.getHeight() - 2;
				break;
				case ESQUERDA:
					toiLeft = 0;
					toiTop = (getHeight() - getTamanhoDaFonte()) / 2;
				break;
				case DIREITA:
					toiLeft = getWidth() - bmpOFF.getWidth();
					toiTop = (getHeight() - getTamanhoDaFonte()) / 2;
				break;
				default:
					toiLeft = (getWidth() - bmpOFF.getWidth()) / 2;
					toiTop = (getHeight() - bmpOFF.getHeight())/2;
			}
	
			canvas.drawBitmap(bmpOFF, toiLeft, toiTop, image);
		}
	}


	private void drawMold(Canvas canvas)
	{
		// Desenha o fundo do botão
		switch (getEstilo())
		{
			case NORMAL:
				// VAZADO clears the background to colour 0, which is transparent. NORMAL and any
				// other value, including the -1 default, fill with Cor.
				this.setBackgroundColor(getCor());
			break;
			case VAZADO:
				this.setBackgroundColor(0);
			break;
			default:
				this.setBackgroundColor(getCor());
			break;
		}
	}


	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// Down sets status 0, up sets 1 and a continuous move sets 2. Each case redraws and then
		// calls Acionar.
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
				// Reaciona somente quando a propriedade Continuo permitir
				if (getContinuo() == D.Action.ActionFire.CONTINUOUS)
				{
					setStatus(2);
					invalidate();
					Acionar();
				}
			break;
		}
		// Returning true consumes every event, so the rest of the gesture keeps coming to this
		// listener.
		return true;
	}
	
	
	/**
	 * A null or empty list sets the value to 0. Otherwise a linear search stops at the first entry
	 * whose name equals Modulo.
	 */
	public final void FeedBack(ModuleList lista)
	{
		int i;
		boolean achou;
		
		// Procura o feedback deste módulo caso o banco de dados possua o módulo(canal) deste botão
		if ((lista != null) && (!lista.isEmpty()))
		{
			i = 0;
			achou = false;
			
			while ((i < lista.size()) && (!achou))
			{
				if (lista.get(i).name.equals(getModulo()))
				{
					achou = true;
				}
				else
				{
					i++;
				}
			}
			
			// Stays 0 when no entry matches, so a missing module shows the OFF state.
			int value = 0;
			if (achou)
			{
				// Canal must be a valid index into the matched entry's channel array, or this
				// throws ArrayIndexOutOfBoundsException.
				byte b = lista.get(i).channel[Canal];
				// Java bytes are signed, so adding 256 to a negative byte gives 0–255; -1 becomes
				// 255. The scaling below divides integers before rounding: 255 gives 2550/25 =
				// 102, clamped to 100, and 128 gives 51.
				if (b < 0) value = b+256; else value=b;
				// Converte o valor do canal (0-255) em porcentagem
				value = Math.round((value * 10) / 25);
				// Verifica se o value está entre 0 ou 100
				if (value < 0) value = 0; else if (value > 100) value = 100;
			}
			// Atualiza o valor retirado da lista
			this.setFeedBackValue(value);
		}	
		else
		{
			// Atualiza o valor para zero
			this.setFeedBackValue(0);
		}
		
		// Redraws in every branch so that the stored value is painted.
		invalidate();
	}
}
