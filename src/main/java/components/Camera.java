package components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;

import java.net.MalformedURLException;
import java.net.URL;

import resources.D;
import resources.F;

/**
 * View showing a camera image, or the image name on black when no bitmap is loaded.
 */
public class Camera extends Bounds
{
	public Camera(Context context)
	{
		super(context);
		init();
	}
	

	public Camera(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}
	

	public Camera(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init();
	}
	
	
	@Override
	protected void init()
	{
		super.init();
		Imagem = "";
		// Default of 1000 ms between frames; the value is only stored here.
		Intervalo = D.Time.t1S;
		CamAddr = "";
		bmp = null;
		url = null;

		this.setClasseDoObjeto(D.Classes.CAMERA);
	}
	
	
	public final void load(structure.tree.Camera camera)
	{
		super.load(camera);

		Imagem = camera.image;
		Intervalo = camera.interval;
		CamAddr = camera.address;
		bmp = F.Resources.loadImage(Imagem);
		// A malformed address is ignored and url stays null, so FeedBack keeps the image.
		try
		{
			url = new URL(CamAddr);
		}
		catch (MalformedURLException e)
		{
		}
		
	}

	
	public final String getImagem()
	{
		return Imagem;
	}
	
	public final void setImagem(String value)
	{
		Imagem = value;
		bmp = F.Resources.loadImage(Imagem);
	}
	
	
	public final int getIntervalo()
	{
		return Intervalo;
	}
	
	public final void setIntervalo(int value)
	{
		Intervalo = value;
	}
	
	
	public final String getCamAddr()
	{
		return CamAddr;
	}
	
	public final void setCamAddr(String value)
	{
		CamAddr = value;
		try
		{
			url = new URL(CamAddr);
		}
		catch (MalformedURLException e)
		{
			url = null;
		}
	}
	

	/**
	 *  Armazena a imagem da câmera (estática)
	 */
	private String Imagem;
	
	/**
	 *  Intervalo entre um quadro e outro em milisegundos
	 */
	private int Intervalo;
	
	/**
	 *  Endereço da câmera
	 */
	private String CamAddr;
	
	/**
	 * Armazena o bitmap da imagem
	 */
	private Bitmap bmp;
	
	/**
	 * Armazena o URL da câmera
	 */
	private URL url;

	
	/**
	 * Armazena o tamanho do texto a ser exibido
	 * quando a imagem não for carregada corretamente
	 */
	private final int textSize = D.Font.Size.DEFAULT;
	
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		drawCamImage(canvas);
	}
	
	
	private final void drawCamImage(Canvas canvas)
	{
		Paint image = new Paint();
		if (bmp == null)
		{
			TextPaint text = new TextPaint();
			
			image.setAntiAlias(true);
			image.setColor(Color.BLACK);
			canvas.drawPaint(image);
			
			text.setAntiAlias(true);
			text.setColor(Color.WHITE);
			text.setTextAlign(Paint.Align.CENTER);
			text.setTextSize(textSize);
			
			// Centre alignment is set, so x is the middle of the view.
			canvas.drawText(getImagem(),
							getWidth() / 2,
							((getHeight() - ((textSize * 5) / 4)) / 2),
							text);
		}
		else
		{
			image.setAntiAlias(true);
			RectF rimage = new RectF();
			rimage.left = 0;
			rimage.top = 0;
			rimage.right = getWidth();
			rimage.bottom = getHeight();
			// A null source rectangle scales the whole bitmap to fill the view.
			canvas.drawBitmap(bmp, null, rimage, image);
		}
	}

	
	@Override
	public void draw(Canvas canvas)
	{
		super.draw(canvas);
	}
	
	
	/**
	 * Replaces the image with the file part of the camera URL, when there is one, reloads the
	 * bitmap through setImagem, then redraws.
	 */
	public final void FeedBack()
	{
		if (url != null)
			setImagem(url.getFile());
		invalidate();
	}
}
