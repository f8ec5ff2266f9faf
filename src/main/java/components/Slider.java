/*
 * Renders a slider as a custom view and keeps its position as a percentage from 0 to 100. Each
 * constructor calls init for defaults, and load later overwrites them from a structure.tree.Slider
 * node. onDraw paints the bar, then the feedback fill up to the percentage, then the thumb. Touch
 * events set the inherited status, move the percentage under the finger and call Acionar. FeedBack
 * sets the percentage from a channel value of the matching module in a ModuleList. Both paths
 * invalidate the view so the next draw shows the new position.
 */
package components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import resources.D;
import resources.F;

import structure.modulelist.ModuleList;

public class Slider extends Bounds implements View.OnTouchListener {
	private int Acao;
	private int Canal;
	/**
	 * Compared with D.Action.ActionFire.CONTINUOUS in onTouch; when equal, Acionar runs on every
	 * move step as well as on release.
	 */
	private int Continuo;
	private int CorDaBarra;
	private int CorDoBotao;
	private int CorDeFeedBack;
	private String Descricao;
	private int Estado;
	private int Estilo;
	private int EstiloFeedBack;
	private int Funcao;
	private int Layout;
	private int ModuloIdx;
	/**
	 * Thumb radius in pixels; it also shortens the thumb's travel by this much at each end, so the
	 * circle stays inside the view.
	 */
	private int Raio;
	private int SubFuncao;
	private int Tipo;
	private int Orientacao;
	/**
	 * Thickness of the bar across its long axis; the bar and the feedback fill are both centred on
	 * the view's middle line with this size.
	 */
	private int larguraBarra;
	/**
	 * Position from 0 to 100. onTouch and FeedBack clamp to that range before storing, but
	 * setPorcentagem stores any value as given.
	 */
	private int Porcentagem;
	private String ImagemBotao;
	private String Modulo;
	private String Monitoramento;
	/**
	 * Unlocked until setLock is called.
	 */
	private boolean lock;
	private int CorDaBorda;
	private int Pnt;

	// Cores
	private int focusedColorButton;

	private int lastfeedback;

	public Slider(Context context) {
		super(context);
		init();
	}

	public Slider(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public Slider(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	@Override
	public void init() {
		super.init();
		Acao = -1;
		Canal = -1;
		Continuo = -1;
		CorDaBarra = -1;
		CorDaBorda = D.Colors.BLACK; // preto
		CorDoBotao = 0xFF0000FF; // azul
		CorDeFeedBack = 0xFF0000FF;
		Estado = -1;
		Estilo = -1;
		EstiloFeedBack = 2;
		Funcao = -1;
		larguraBarra = 10;
		Layout = -1;
		ModuloIdx = -1;
		Orientacao = D.Orientation.VERTICAL;
		Pnt = -1;
		Porcentagem = 0;
		Raio = 16;
		SubFuncao = -1;
		Tipo = -1;
		Descricao = "";
		ImagemBotao = "";
		Modulo = "";
		Monitoramento = "";
		focusedColorButton = D.Colors.GOLD; // dourado
		lastfeedback = 0;
		setClasseDoObjeto(D.Classes.SLIDER);
		setOnTouchListener(this);
	}

	/**
	 * Copies every property from the tree node after super.load has filled the inherited fields;
	 * the position is not read from the node but always starts at 50.
	 */
	public final void load(structure.tree.Slider slider) {
		setOnTouchListener(this);
		super.load(slider);
		Acao = slider.action;
		Canal = slider.channel;
		Continuo = slider.continuous;
		CorDaBarra = slider.bar.color;
		CorDaBorda = slider.bordercolor;
		CorDoBotao = slider.thumb.color;
		CorDeFeedBack = slider.bar.fbcolor;
		Estado = slider.state;
		Estilo = slider.style;
		EstiloFeedBack = slider.fbstyle;
		Funcao = slider.function;
		larguraBarra = slider.bar.width;
		Layout = slider.layout;
		ModuloIdx = slider.moduleidx;
		Orientacao = slider.bar.orientation;
		Pnt = slider.pnt;
		Porcentagem = 50;
		Raio = slider.thumb.radius;
		SubFuncao = slider.subfunction;
		Tipo = slider.type;
		Descricao = slider.description;
		ImagemBotao = slider.thumb.image;
		Modulo = slider.module;
		Monitoramento = slider.monitoring;
	}

	public final int getAcao() {
		return Acao;
	}

	public final void setAcao(int value) {
		this.Acao = value;
	}

	public final int getCanal() {
		return Canal;
	}

	public final void setCanal(int value) {
		this.Canal = value;
	}

	public final int getContinuo() {
		return Continuo;
	}

	public final void setContinuo(int value) {
		this.Continuo = value;
	}

	public final int getCorDaBarra() {
		return CorDaBarra;
	}

	public final void setCorDaBarra(int value) {
		this.CorDaBarra = value;
	}

	public final int getCorDaBorda() {
		return CorDaBorda;
	}

	public final void setCorDaBorda(int value) {
		this.CorDaBorda = value;
	}

	public final int getCorDoBotao() {
		// Status 1 is set on ACTION_UP, so the thumb shows CorDoBotao at rest and
		// focusedColorButton while pressed (status 0) or dragged (status 2).
		return getStatus() == 1 ? CorDoBotao : focusedColorButton;
	}

	public final void setCorDoBotao(int value) {
		this.CorDoBotao = value;
	}

	public final int getCorDeFeedBack() {
		return CorDeFeedBack;
	}

	public final void setCorDeFeedBack(int value) {
		this.CorDeFeedBack = value;
	}

	public final int getEstado() {
		return Estado;
	}

	public final void setEstado(int value) {
		this.Estado = value;
	}

	public final int getEstilo() {
		return Estilo;
	}

	public final void setEstilo(int value) {
		this.Estilo = value;
	}

	public final int getEstiloFeedBack() {
		return EstiloFeedBack;
	}

	public final void setEstiloFeedBack(int value) {
		this.EstiloFeedBack = value;
	}

	public final int getFuncao() {
		return Funcao;
	}

	public final void setFuncao(int value) {
		this.Funcao = value;
	}

	public final int getLarguraBarra() {
		return larguraBarra;
	}

	public final void setLarguraBarra(int value) {
		this.larguraBarra = value;
	}

	public final int getLayout() {
		return Layout;
	}

	public final void setLayout(int value) {
		this.Layout = value;
	}

	public final int getModuloIdx() {
		return ModuloIdx;
	}

	public final void setModuloIdx(int value) {
		this.ModuloIdx = value;
	}

	public final int getOrientacao() {
		return Orientacao;
	}

	public final void setOrientacao(int value) {
		this.Orientacao = value;
	}

	public final int getPnt() {
		return Pnt;
	}

	public final void setPnt(int value) {
		this.Pnt = value;
	}

	public final int getPorcentagem() {
		return Porcentagem;
	}

	public final void setPorcentagem(int value) {
		this.Porcentagem = value;
	}

	public final int getRaio() {
		return Raio;
	}

	public final void setRaio(int value) {
		this.Raio = value;
	}

	public final int getSubFuncao() {
		return SubFuncao;
	}

	public final void setSubFuncao(int value) {
		this.SubFuncao = value;
	}

	public final int getTipo() {
		return Tipo;
	}

	public final void setTipo(int value) {
		this.Tipo = value;
	}

	public final String getDescricao() {
		return Descricao;
	}

	public final void setDescricao(String value) {
		this.Descricao = value;
	}

	public final String getImagemBotao() {
		return ImagemBotao;
	}

	public final void setImagemBotao(String value) {
		this.ImagemBotao = value;
	}

	public final String getModulo() {
		return Modulo;
	}

	public final void setModulo(String value) {
		this.Modulo = value;
	}

	public final String getMonitoramento() {
		return Monitoramento;
	}

	public final void setMonitoramento(String value) {
		this.Monitoramento = value;
	}

	public final void setLock(boolean value) {
		lock = value;
	}

	public final boolean getLock() {
		return lock;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Order matters: bar first, then the feedback fill over it, then the thumb on top, each
		// recomputing its geometry from the current size and percentage.
		drawBar(canvas);
		drawBarFB(canvas);
		drawThumb(canvas);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
	}

	private void drawThumb(Canvas canvas) {
		RectF rthumb = new RectF();
		Paint timage = new Paint();
		Path borderPath = new Path();
		Path thumbPath = new Path();
		Path centerPath = new Path();
		Paint tborder = new Paint();
		Paint thumb = new Paint();
		Paint tlinha = new Paint();
		float cX = 0;
		float cY = 0;
		Bitmap bmp = F.Resources.loadImage(getImagemBotao());
		// When no bitmap is loaded for ImagemBotao, a shaded circle is drawn; otherwise the bitmap
		// is scaled into the thumb's square.
		if (bmp == null) {
			// implementa o thumb default: um circulo de raio getRaio().

			switch (getOrientacao()) {
			case D.Orientation.HORIZONTAL:
			case D.Orientation.HORIZONTLEFT:
			case D.Orientation.HORIZONTRIGHT:
				// Horizontal travel runs from Raio to width minus Raio: width 200, Raio 16 and 50
				// percent give 16 + 168*50/100 = 100, the middle of the view.
				cX = getRaio() + (((getWidth() - (getRaio() * 2)) * getPorcentagem()) / 100);
				cY = getHeight() / 2;
				break;
			default:
				cX = getWidth() / 2;
				// Vertical travel is inverted so 100 percent sits at the top: height 200, Raio 16
				// and 25 percent give 16 + 168*75/100 = 142, near the bottom.
				cY = getRaio() + (((getHeight() - (getRaio() * 2)) * (100 - getPorcentagem())) / 100);
				break;
			}
			tborder.setAntiAlias(true);
			tborder.setColor(getCorDaBorda());
			/*
			 * Desenhando a borda
			 */
			borderPath.addCircle(cX, cY, getRaio(), Path.Direction.CW);
			canvas.drawPath(borderPath, tborder);

			/*
			 * preparando o bliend do miolo
			 */

			int azuli = 255;
			int azulf = Color.blue(getCorDoBotao());
			int vermelhoi = 255;
			int vermelhof = Color.red(getCorDoBotao());
			int verdei = 255;
			int verdef = Color.green(getCorDoBotao());
			thumb.setAntiAlias(true);
			// The body colour is the per-channel midpoint between white and the thumb colour; for
			// the default 0xFF0000FF, red (0+255)/2 = 127, green 127, blue (255+255)/2 = 255.
			thumb.setColor(Color.argb(255, Math.round((vermelhof + vermelhoi) / 2), Math.round((verdef + verdei) / 2), Math.round((azulf + azuli) / 2)));
			// A radius one pixel smaller leaves a one-pixel ring of the border colour around the
			// body.
			thumbPath.addCircle(cX, cY, getRaio() - 1, Path.Direction.CW);
			/*
			 * Desenhando o miolo
			 */
			canvas.drawPath(thumbPath, thumb);
			/*
			 * Desenhando o degradê radial
			 */
			float azuld = (azuli - azulf) / 90;
			float vermelhod = (vermelhoi - vermelhof) / 90;
			float verded = (verdei - verdef) / 90;
			int dX, dY;
			// Draws four mirrored rays from the centre for each i from 0 to 45; each ray's colour
			// starts at the thumb colour and moves toward white as i grows.
			for (int i = 0; i <= 45; i++) {
				tlinha.setColor(Color.argb(255, Math.round(vermelhof + (i * vermelhod)), Math.round(verdef + (i * verded)), Math.round(azulf + (i * azuld))));
				dX = (int) ((getRaio() - 0.25) * Math.cos(D.Evalue.PI * i / 180.0));
				dY = (int) ((getRaio() - 0.25) * Math.sin(D.Evalue.PI * i / 180.0));
				canvas.drawLine(cX, cY, cX + dX, cY + dY, tlinha);
				canvas.drawLine(cX, cY, cX + dX, cY - dY, tlinha);
				canvas.drawLine(cX, cY, cX - dX, cY - dY, tlinha);
				canvas.drawLine(cX, cY, cX - dX, cY + dY, tlinha);

			}
			// A small black dot of radius 2 is painted last, over the rays, to mark the centre.
			thumb.setColor(Color.BLACK);
			centerPath.addCircle(cX, cY, 2, Path.Direction.CW);
			canvas.drawPath(centerPath, thumb);

		} else {
			// implementa o thumb image
			switch (getOrientacao()) {
			case D.Orientation.HORIZONTAL:
			case D.Orientation.HORIZONTLEFT:
			case D.Orientation.HORIZONTRIGHT:
				cX = getRaio() + (((getWidth() - (getRaio() * 2)) * getPorcentagem()) / 100);
				cY = getHeight() / 2;
				break;
			default:
				cX = getWidth() / 2;
				cY = getRaio() + (((getHeight() - (getRaio() * 2)) * (100 - getPorcentagem())) / 100);
				break;
			}

			// The bitmap is stretched into a 2*Raio square centred on the same point the drawn
			// circle would use, so both thumb kinds travel identically.
			rthumb.left = cX - getRaio();
			rthumb.top = cY - getRaio();
			rthumb.right = getRaio() + cX;
			rthumb.bottom = getRaio() + cY;
			timage.setAntiAlias(true);
			// Desenha a imagem do thumb
			canvas.drawBitmap(bmp, null, rthumb, timage);
		}

	}

	private void drawBar(Canvas canvas) {
		RectF barRect = new RectF();
		RectF barRectInt = new RectF();
		Path barRectPath = new Path();
		Path barRectIntPath = new Path();
		Paint barPaint = new Paint();
		Paint barPaintInt = new Paint();
		switch (getOrientacao()) {
		case D.Orientation.HORIZONTAL:
		case D.Orientation.HORIZONTLEFT:
		case D.Orientation.HORIZONTRIGHT:
			// Define a borda
			barRect.left = 0;
			// Horizontal bars span the full width and are centred vertically; height 40 and bar
			// width 10 give top 15 and bottom 25.
			barRect.top = (getHeight() - getLarguraBarra()) / 2;
			barRect.right = getWidth();
			barRect.bottom = (getHeight() + getLarguraBarra()) / 2;
			break;
		default:
			barRect.left = (getWidth() - getLarguraBarra()) / 2;
			barRect.top = 0;
			barRect.right = (getWidth() + getLarguraBarra()) / 2;
			barRect.bottom = getHeight();
			break;
		}
		// Inset by one pixel on every side, so the first path painted in CorDaBorda shows as a
		// one-pixel outline around the CorDaBarra fill.
		barRectInt.left = barRect.left + 1;
		barRectInt.top = barRect.top + 1;
		barRectInt.right = barRect.right - 1;
		barRectInt.bottom = barRect.bottom - 1;
		// Desenha as bordas
		barPaint.setColor(getCorDaBorda());
		barPaint.setAntiAlias(true);
		barRectPath.addRoundRect(barRect, 3, 3, Path.Direction.CW);
		canvas.drawPath(barRectPath, barPaint);
		// Desenha a Bar
		barPaintInt.setColor(getCorDaBarra());
		barPaintInt.setAntiAlias(true);
		barRectIntPath.addRoundRect(barRectInt, 3, 3, Path.Direction.CW);
		canvas.drawPath(barRectIntPath, barPaintInt);
	}

	private void drawBarFB(Canvas canvas) {
		RectF barRectFB = new RectF();
		Paint barPaintFB = new Paint();
		// Nothing is drawn at 0 percent or below.
		if (getPorcentagem() > 0) {
			int qtdeLinhas = 0;
			switch (getOrientacao()) {
			case D.Orientation.HORIZONTAL:
			case D.Orientation.HORIZONTLEFT:
			case D.Orientation.HORIZONTRIGHT:
				barRectFB.left = 1;
				barRectFB.top = ((getHeight() - getLarguraBarra()) / 2) + 1;
				// The fill starts at the left edge and ends at the percentage of the full width;
				// width 200 at 50 percent ends at 99.
				barRectFB.right = ((getWidth() * getPorcentagem()) / 100) - 1;
				barRectFB.bottom = ((getHeight() + getLarguraBarra()) / 2) - 1;
				// One line per pixel row inside the bar: height 40 and bar width 10 give top 16
				// and bottom 24, so 8 lines.
				qtdeLinhas = (int) (barRectFB.bottom - barRectFB.top);
				break;
			default:
				barRectFB.left = ((getWidth() - getLarguraBarra()) / 2) + 1;
				// Vertical fill grows up from the bottom: height 200 at 25 percent starts at
				// 200*75/100 + 1 = 151.
				barRectFB.top = ((getHeight() * (100 - getPorcentagem())) / 100) + 1;
				barRectFB.right = ((getWidth() + getLarguraBarra()) / 2) - 1;
				barRectFB.bottom = getHeight() - 1;
				qtdeLinhas = (int) (barRectFB.right - barRectFB.left);
				break;
			}
			// sem linhas a desenhar
			if (qtdeLinhas <= 0) {
				return;
			}
			int azuli = 255;
			int azulf = Color.blue(getCorDeFeedBack());
			int vermelhoi = 255;
			int vermelhof = Color.red(getCorDeFeedBack());
			int verdei = 255;
			int verdef = Color.green(getCorDeFeedBack());
			float azuld = (azuli - azulf) / qtdeLinhas;
			float vermelhod = (vermelhoi - vermelhof) / qtdeLinhas;
			float verded = (verdei - verdef) / qtdeLinhas;
			// Each line moves from white at the first row or column toward CorDeFeedBack, so the
			// fill shades across its thickness rather than along its length.
			for (int i = 0; i < qtdeLinhas; i++) {
				barPaintFB.setColor(Color.argb(255, Math.round(vermelhoi - (i * vermelhod)), Math.round(verdei - (i * verded)), Math.round(azuli - (i * azuld))));
				switch (getOrientacao()) {
				case D.Orientation.HORIZONTAL:
				case D.Orientation.HORIZONTLEFT:
				case D.Orientation.HORIZONTRIGHT:
					canvas.drawLine(barRectFB.left, i + barRectFB.top, barRectFB.right, i + barRectFB.top, barPaintFB);
					break;
				default:
					canvas.drawLine(i + barRectFB.left, barRectFB.top, i + barRectFB.left, barRectFB.bottom, barPaintFB);
					break;
				}

			}

		} else {
			return;
		}
	}

	// -----------------------------------------------------------------------------------------------------
	// -----------------------------------------------------------------------------------------------------
	// Ações do Botão
	// -----------------------------------------------------------------------------------------------------
	// -----------------------------------------------------------------------------------------------------
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		float LimiteSup;
		float LimiteInf;
		float posicaoX = 0;
		float posicaoY = 0;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Status changes feed getCorDoBotao, and invalidate redraws the thumb in the pressed
			// or resting colour.
			setStatus(0);
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			setStatus(1);
			invalidate();
			// Acionar runs on release whatever Continuo holds, so a non-continuous slider acts
			// once per gesture with the final percentage.
			Acionar();
			break;
		case MotionEvent.ACTION_MOVE:
			setStatus(2);
			posicaoX = event.getX();
			posicaoY = event.getY();
			switch (getOrientacao()) {
			case D.Orientation.HORIZONTAL:
			case D.Orientation.HORIZONTLEFT:
			case D.Orientation.HORIZONTRIGHT:
				// Limite Inferior
				LimiteInf = getRaio();
				// Limite Superior
				LimiteSup = getWidth() - getRaio();

				if (posicaoX > LimiteSup) {
					posicaoX = LimiteSup;
				} else if (posicaoX < LimiteInf) {
					posicaoX = LimiteInf;
				}
				// The finger is clamped to the thumb's travel first: for width 200 and Raio 16, x
				// = 100 gives round(100*84/168) = 50, and any x at or past 184 gives 100.
				int progress1 = Math.round((100 * (posicaoX - LimiteInf)) / (LimiteSup - LimiteInf));
				if (progress1 > 100)
					progress1 = 100;
				else if (progress1 < 0)
					progress1 = 0;
				setPorcentagem(progress1);
				invalidate();
				break;
			default:
				// Limite Superior (topo da view)
				LimiteSup = getRaio();
				// Limite Inferior (base da view)
				LimiteInf = getHeight() - getRaio();
				if (posicaoY < LimiteSup) {
					posicaoY = LimiteSup;
				} else if (posicaoY > LimiteInf) {
					posicaoY = LimiteInf;
				}
				// Inverted to match drawThumb: height 200, Raio 16 and y = 58 give
				// round(100*(184-58)/168) = 75.
				int progress2 = (Math.round((100 * (LimiteInf - posicaoY)) / (LimiteInf - LimiteSup)));
				if (progress2 > 100)
					progress2 = 100;
				else if (progress2 < 0)
					progress2 = 0;
				setPorcentagem(progress2);
				invalidate();
				break;
			}
			// With continuous firing, Acionar runs after the percentage is updated, so each call
			// sees the latest position.
			if (getContinuo() == D.Action.ActionFire.CONTINUOUS) {
				Acionar();
			}
		}
		// Returning true consumes every event; Android only delivers the later MOVE and UP events
		// of a gesture here if ACTION_DOWN was consumed.
		return true;
	}

	// -----------------------------------------------------------------------------------------------------
	// -----------------------------------------------------------------------------------------------------
	// Atualização de Feedback
	// -----------------------------------------------------------------------------------------------------
	// -----------------------------------------------------------------------------------------------------
	public final void FeedBack(ModuleList lista) {

		// A null or empty list resets the position to 0; otherwise the first module whose name
		// equals Modulo supplies the value, and no match also gives 0.
		if (lista != null && !lista.isEmpty()) {
			int idx = 0;
			boolean achou = false;
			// Linear search that stops at the first match, so with duplicate names only the
			// earliest entry counts.
			while (idx < lista.size() && !achou) {

				if (lista.get(idx).name.equals(getModulo()))
					achou = true;
				else
					idx++;
			}
			int progress = 0;
			if (achou) {
				// Canal indexes the module's channel array; a negative reading is shifted up by
				// 256, so -1 becomes 255 and readings fall in 0..255.
				int canal = lista.get(idx).channel[Canal];
				if (canal < 0)
					canal += 256;
				// Scales 0..255 to a percentage in integer maths as canal*10/25: 128 gives 51, 250
				// gives 100 and 255 gives 102, which the clamp below cuts to 100.
				progress = Math.round((canal) * 10 / 25);

				if (progress < 0)
					progress = 0;
				else if (progress > 100)
					progress = 100;

			}
			setPorcentagem(progress);

		} else {
			setPorcentagem(0);

		}
		// Redraws in every case, including when no module matched or the list was empty.
		invalidate();

	}

}
