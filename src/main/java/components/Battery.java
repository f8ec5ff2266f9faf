/*
 * Draws a battery gauge as an Android view: a terminal strip (the pole), a bordered body filled
 * with a color gradient up to the charge percentage, and a centred label. init sets the default
 * colors and thresholds, and load then overwrites them from a tree node. FeedBack reads status and
 * charge from the attached BatteryInfo and invalidates the view, which leads to onDraw running
 * drawPolo, drawBody, drawLabel and drawBorder in that order. The orientation field picks where
 * the pole sits. Every drawing method offsets its rectangles by the pole size on that side.
 */
package components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;

import resources.BatteryInfo;
import resources.D;
import resources.F;

//******************************************************************************
 public class Battery extends Bounds { 
//******************************************************************************
  //Borda - Borda
  private int LarguraDaBorda ;
  /**
   * Thickness of the terminal strip in pixels along the orientation axis; drawPolo skips the strip
   * at 0, and the border, body and label all shift by this amount on the pole side.
   */
  private int TamanhoDoPolo  ;
  /**
   * Inset of the terminal strip from both ends of the cross axis, so the strip comes out narrower
   * than the body; only drawPolo reads it.
   */
  private int TamanhoDaQuina ;
  private int CorDaBorda     ;

  //Body - Corpo
  private int CorNivelBomInicio   ;
  /**
   * Each charge band has a start/end color pair: drawBody paints the body's outer edges in the end
   * color and steps toward the start color at its centre line.
   */
  private int CorNivelBomFinal    ;
  private int CorNivelMedioInicio ;
  private int CorNivelMedioFinal  ;
  private int CorNivelBaixoInicio ;
  private int CorNivelBaixoFinal  ;

  /**
   * HORIZONTAL and HORIZONTLEFT both put the pole on the left, and HORIZONTRIGHT puts it on the
   * right; any other value is drawn upright with the pole on top.
   */
  private int Orientacao          ;

  //Level - Carga
  private int TaxaNivelBaixo  ;
  /**
   * Percent thresholds compared with NivelBateria in drawBody: a level at or below the low one
   * picks the low colors, at or below the mid one the mid colors, and anything higher the good
   * colors.
   */
  private int TaxaNivelMedio  ;
  private int Intervalo       ;
  /**
   * Charge in percent; drawBody and drawLabel draw nothing while it is 0 or below.
   */
  private int NivelBateria    ;
  private int MostrarNivel    ;

  //Font - Fonte
  private int    CorDaFonte     ;
  private int    TamanhoDaFonte ;
  private int    EstiloDaFonte  ;
  private String NomeDaFonte    ;
  
  
  /**
   * Source that FeedBack reads; it must be set before FeedBack runs, because FeedBack dereferences
   * it without a check.
   */
  private BatteryInfo myBatteryInfo;
  public final void setMyBatteryInfo(BatteryInfo value) { this.myBatteryInfo = value; }
  public final BatteryInfo getMyBatteryInfo() {  return this.myBatteryInfo; }
  
  
  
  /**
   * Holds one of the D.Battery.Define codes chosen by FeedBack; drawLabel turns it into the text
   * shown.
   */
  private int StatusDaBateria;
  
  
  
  //****************************************************************************
  public Battery(Context context) { super(context); init(); } 
  public Battery(Context context, AttributeSet attrs) { super(context, attrs); init(); }
  public Battery(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); init(); }
  
  /**
   * Bounds' constructor already reaches this override through virtual dispatch, so init runs twice
   * per construction. Every step is a plain assignment, so the repeat leaves the same state.
   * super.init comes first so the view setup precedes the battery defaults.
   */
  protected void init() 
  { 
	  super.init();
    int CAzulForte  = Color.rgb(  0,   0, 255);
    // CAzulFraco and CVermelhoFraco are both white, so the default gradients fade from blue,
    // yellow or red toward white.
    int CAzulFraco  = Color.rgb(255, 255, 255);
    int CAmareloMedio  = Color.rgb(255, 255,   0);
    int CVermelhoFraco = Color.rgb(255, 255, 255);
    int CVermelhoForte  = Color.rgb(255,   0,   0);

    
    //Borda - Borda
    this.LarguraDaBorda  = 1          ;
    this.TamanhoDoPolo   = 0          ;
    this.TamanhoDaQuina  = 0          ;
    this.CorDaBorda      = CAzulForte ;
 
    //Body - Corpo
    this.CorNivelBomInicio   = CAzulForte    ;
    this.CorNivelBomFinal    = CAzulFraco    ;
    this.CorNivelMedioInicio = CAmareloMedio ;
    this.CorNivelMedioFinal  = CVermelhoFraco  ;
    this.CorNivelBaixoInicio = CVermelhoForte     ;
    this.CorNivelBaixoFinal  = CVermelhoFraco  ;
 
    //Level - Carga
    this.TaxaNivelMedio = D.Battery.level.MID ;
    this.TaxaNivelBaixo = D.Battery.level.LOW ;
    this.Intervalo      = D.Time.t1M ;
    this.NivelBateria   = 100     ;
    this.MostrarNivel   = 3       ;
 
    //Font - Fonte
    this.CorDaFonte      = Color.BLACK ;
    this.TamanhoDaFonte  = D.Font.Size.DEFAULT ;
    this.EstiloDaFonte   = Typeface.NORMAL ;
    this.Orientacao      = D.Orientation.VERTICAL ;
    this.NomeDaFonte     = "" ; 
	  
	  
	  
	  // Records the element kind for code that switches on getClasseDoObjeto, such as
	  // Bounds.Acionar.
	  this.setClasseDoObjeto(D.Classes.BATTERY);
  
	  
  }
  
  /**
   * Copies the styling from the tree node after Bounds.load has placed the view. The level is
   * reset to 0 rather than read, so the body and label stay hidden until FeedBack reports an
   * existing battery.
   */
  public final void load(structure.tree.Battery bateria) {
	  super.load(bateria);
	  this.LarguraDaBorda = bateria.borderwidth;
	  this.TamanhoDoPolo = bateria.polesize;
	  this.TamanhoDaQuina = bateria.edgesize;
	  this.CorDaBorda = bateria.bordercolor;
	  this.CorNivelBomInicio = bateria.level.highlevelinitcolor;
	  this.CorNivelBomFinal = bateria.level.highlevelfinalcolor;
	  this.CorNivelMedioInicio = bateria.level.midlevelinitcolor;
	  this.CorNivelMedioFinal = bateria.level.midlevelfinalcolor;
	  this.CorNivelBaixoInicio = bateria.level.lowlevelinitcolor;
	  this.CorNivelBaixoFinal = bateria.level.lowlevelfinalcolor;
	  this.Orientacao = bateria.level.orientacao;
	  this.TaxaNivelMedio = bateria.midlevel;
	  this.TaxaNivelBaixo = bateria.lowlevel;
	  this.Intervalo = bateria.interval;
	  this.NivelBateria = 0;
	  this.MostrarNivel = bateria.sample;
	  this.CorDaFonte = bateria.font.color;
	  this.TamanhoDaFonte = bateria.font.size;
	  this.EstiloDaFonte = bateria.font.style;
	  this.NomeDaFonte = bateria.font.name;
	  
  }
  
  //****************************************************************************
  //Borda - Borda
  //****************************************************************************
  //LarguraDaBorda
  public final int getLarguraDaBorda()        {  return this.LarguraDaBorda; }
  public final void setLarguraDaBorda(int value)    { this.LarguraDaBorda = value; }
  //TamanhoDoPolo  Regular
  public final int getTamanhoDoPolo()   {  return this.TamanhoDoPolo;	  }
  public final void setTamanhoDoPolo(int value)   {  this.TamanhoDoPolo = value; }
  //this.TamanhoDaQuina Regular
  public final int getTamanhoDaQuina()  {  return this.TamanhoDaQuina;	}
  public final void setTamanhoDaQuina(int value)  {  this.TamanhoDaQuina = value; 	}
  //this.CorDaBorda 
  public final int getCorDaBorda()      { return this.CorDaBorda;}
  public final void setCorDaBorda(int value)      {  this.CorDaBorda= value;	}

  //****************************************************************************
  //Body - Corpo
  //****************************************************************************
  //*Bom
  //CorBomInicio   = CorNivelBomInicio  
  public final int getCorNivelBomInicio()   {	  return this.CorNivelBomInicio;	}
  public final void setCorNivelBomInicio(int value)   {  this.CorNivelBomInicio = value;	}
  //CorBomFinal    = CorNivelBomFinal      
  public final int getCorNivelBomFinal()    {	  return this.CorNivelBomFinal;	}
  public final void setCorNivelBomFinal(int value)    {  this.CorNivelBomFinal = value;	}
  
  //*Medio
  //CorMedioInicio = CorNivelMedioInicio
  public final int getCorNivelMedioInicio()   {	  return this.CorNivelMedioInicio; }
  public final void setCorNivelMedioInicio(int value)   {  this.CorNivelMedioInicio = value;	}
  //CorMedioFinal  = CorNivelMedioFinal
  public final int getCorNivelMedioFinal()    {	  return this.CorNivelMedioFinal;	}
  public final void setCorNivelMedioFinal(int value)    {  this.CorNivelMedioFinal = value;	}
  	  
  //*Baixo
  //CorBaixoInicio = CorNivelBaixoInicio
  public final int getCorNivelBaixoInicio()   {	  return this.CorNivelBaixoInicio;}
  public final void setCorNivelBaixoInicio(int value)   {  this.CorNivelBaixoInicio = value	;}
  //CorBaixoFinal  = CorNivelBaixoFinal
  public final int getCorNivelBaixoFinal()    {	  return this.CorNivelBaixoFinal; }
  public final void setCorNivelBaixoFinal(int value)    {  this.CorNivelBaixoFinal = value;	 }
  
  //****************************************************************************
  //Level - Carga
  //****************************************************************************                  
  public final int getTaxaNivelMedio()         { return this.TaxaNivelMedio	;  }
  public final void setTaxaNivelMedio(int value)         {  this.TaxaNivelMedio = value;}
  public final int getTaxaNivelBaixo()         {	  return this.TaxaNivelBaixo;}
  public final void setTaxaNivelBaixo(int value)        {  this.TaxaNivelBaixo = value;}
  public final int getIntervalo()              { return this.Intervalo;	  }
  public final void setIntervalo(int value)       {  this.Intervalo = value;		  }
  
  public final int getMostrarNivel()           {	  return this.MostrarNivel;}
  public final void setMostrarNivel(int value)           {  this.MostrarNivel = value;}
  
  //****************************************************************************
  //Font - Fonte
  //****************************************************************************                  
  public final int getCorDaFonte()      { return this.CorDaFonte	;  }
  public final void setCorDaFonte(int value)      {  this.CorDaFonte = value	;  }
  public final int getTamanhoDaFonte()   {  return this.TamanhoDaFonte; }
  public final void setTamanhoDaFonte(int value)   {  this.TamanhoDaFonte = value; }
  public final int getEstiloDaFonte()    {return this.EstiloDaFonte;	   }
  public final void setEstiloDaFonte(int value)	{  this.EstiloDaFonte = value;}
  public final int getOrientacao()           {	  return this.Orientacao;}
  public final void setOrientacao(int value)           {  this.Orientacao = value;}
  public final String getNomeDaFonte()    { return this.NomeDaFonte;}
  public final void setNomeDaFonte(String value)    {  this.NomeDaFonte = value;      }
 
  public final int getNivelBateria() {	  return this.NivelBateria;}
  public final void setNivelBateria(int value) {	  this.NivelBateria = value;}

  public final int getStatusDaBateria() {	 return this.StatusDaBateria; }
  public final void setStatusDaBateria(int value) { this.StatusDaBateria = value; }
  
  
  
  /**
   * The pole is drawn first, outside the border rectangle. The border comes last so its stroke
   * lies over the edges of the gradient and the label.
   */
  @Override
	protected void onDraw(Canvas canvas) {
		this.drawPolo(canvas);
		this.drawBody(canvas);
		this.drawLabel(canvas);
		this.drawBorder(canvas);
	}

  
  /**
   * Only delegates; View.draw is what ends up calling onDraw.
   */
  @Override
  public void draw(Canvas canvas) {
  	super.draw(canvas);
  	
  	  	
  }
  
  
  
  
  
  /**
   * Builds a fresh TextPaint from the font fields on each draw, so setter changes show on the next
   * invalidate.
   */
  private void drawLabel(Canvas canvas)  {
      if (this.getNivelBateria() > 0)       {
          TextPaint rateValue = new TextPaint();
          F.Font.setFontStyle(rateValue,this.getNomeDaFonte(),this.getEstiloDaFonte());
          rateValue.setColor(this.getCorDaFonte());
          rateValue.setTextSize(this.getTamanhoDaFonte());
          rateValue.setAntiAlias(true);

          float top  ;
          float left ;

          String nivel ;
          // A charging battery shows "AC" and a missing one "ERR". Any status code not listed
          // shows "NOT", including the initial 0 if that matches no defined code.
          switch(this.getStatusDaBateria()) {
				case D.Battery.Define.EXIST:
					nivel = Integer.toString(this.getNivelBateria());
					break;
				case D.Battery.Define.PLUGGED:
					nivel = "AC";
					break;
				case D.Battery.Define.NOT_FOUND:
					nivel="ERR";
					break;
				default:
					nivel="NOT";
					break;
				}
              
          
          // Horizontal layouts centre using the text size as the width estimate, while the upright
          // layout measures the actual string. In all cases top is passed to drawText as the
          // baseline y.
          switch(this.getOrientacao()) {
				case D.Orientation.HORIZONTAL:
				case D.Orientation.HORIZONTLEFT:
              top  = (this.getHeight() -  rateValue.getTextSize()) / 2;
              left = ( (this.getWidth() - this.getTamanhoDoPolo()) - rateValue.getTextSize()) / 2 + this.getTamanhoDoPolo();
					break;
				case D.Orientation.HORIZONTRIGHT:
              top  = (this.getHeight() -  rateValue.getTextSize()) / 2;
              left = ( (this.getWidth() - this.getTamanhoDoPolo()) - rateValue.getTextSize()) / 2;
					break;
				default:
              // Example: height 100, pole 10 and text size 20 give top = (90 - 20) / 2 + 10 = 45.
              top  = ((this.getHeight() - this.getTamanhoDoPolo()) - rateValue.getTextSize()) / 2 + this.getTamanhoDoPolo();
              left = (this.getWidth() -  rateValue.measureText(nivel)) / 2;
					break;
				}
          
          canvas.drawText(nivel, left, top, rateValue); 
      }
  }
  
  /**
   * Fills the pole strip in the border color, so the pole and the outline match.
   */
  private void drawPolo(Canvas canvas) {
  	if (this.getTamanhoDoPolo() > 0 ) {
  		Paint polo = new Paint();
	        polo.setColor(getCorDaBorda());
	        polo.setAntiAlias(true);
	        Rect rpolo = new Rect();
	        	switch(this.getOrientacao()) {
				case D.Orientation.HORIZONTAL:
				case D.Orientation.HORIZONTLEFT:
	        		// Left pole: a strip 0..pole wide, shortened by TamanhoDaQuina at top and
	        		// bottom.
	        		rpolo.left = 0;
	        		rpolo.top = this.getTamanhoDaQuina();
	        		rpolo.right = this.getTamanhoDoPolo();
	        		rpolo.bottom = this.getHeight() - this.getTamanhoDaQuina();
					break;
				case D.Orientation.HORIZONTRIGHT:
	        		rpolo.left = this.getWidth() - this.getTamanhoDoPolo();
	        		rpolo.top = this.getTamanhoDaQuina();
	        		rpolo.right = this.getWidth();
	        		rpolo.bottom = this.getHeight() - this.getTamanhoDaQuina();
					break;
				default:
	        		// Upright: a strip 0..pole tall across the top, shortened by TamanhoDaQuina at
	        		// both sides.
	        		rpolo.left = this.getTamanhoDaQuina();
	        		rpolo.top = 0;
	        		rpolo.right = this.getWidth() - this.getTamanhoDaQuina();
	        		rpolo.bottom = this.getTamanhoDoPolo();
					break;
				}
	        
	        canvas.drawRect(rpolo,polo);
  	}
  }
  
  /**
   * Strokes the outline of the view minus the pole strip. The stroke is centred on the rectangle's
   * edges, so half its width lies outside the rectangle.
   */
  private void drawBorder(Canvas canvas) {
  	Paint borda = new Paint();
        borda.setColor(getCorDaBorda());
        borda.setStyle(Paint.Style.STROKE);
        borda.setStrokeWidth(getLarguraDaBorda());
        borda.setAntiAlias(true);
        Rect rborda = new Rect();
        	switch(this.getOrientacao()) {
			case D.Orientation.HORIZONTAL:
			case D.Orientation.HORIZONTLEFT:
				rborda.left = this.getTamanhoDoPolo();
				rborda.top = 0;					
				rborda.right = getWidth();
				rborda.bottom  = getHeight();
				break;
			case D.Orientation.HORIZONTRIGHT:
				rborda.left = 0;
				rborda.top = 0;
				rborda.right = getWidth()-this.getTamanhoDoPolo();
				rborda.bottom  = getHeight();
				break;
			default:
				rborda.left = 0;
				rborda.top = this.getTamanhoDoPolo();
				rborda.right = getWidth();
				rborda.bottom  = getHeight();
				break;
			}
        
        canvas.drawRect(rborda, borda);
  }
  
  /**
   * Picks a color pair by charge band, computes the inner body rectangle, shrinks it to the charge
   * percentage and then fills it with paired lines that move inward from both edges.
   */
  private void drawBody(Canvas canvas) {
      if (this.getNivelBateria() > 0 )       {
          int nbandas ;
          int bluei ;
          int redi ;
          int greeni ;
          int bluef ;
          int redf ;
          int greenf ;
              
          // The thresholds are tested low first, so if TaxaNivelBaixo is above TaxaNivelMedio, the
          // mid band is never chosen.
          if ( getNivelBateria() <= getTaxaNivelBaixo()){
              bluei = Color.blue( getCorNivelBaixoInicio());
              redi = Color.red( getCorNivelBaixoInicio());
              greeni = Color.green(getCorNivelBaixoInicio());
              bluef = Color.blue(getCorNivelBaixoFinal());
              redf = Color.red(getCorNivelBaixoFinal());
              greenf = Color.green(getCorNivelBaixoFinal());
          }
          else if (getNivelBateria() <= getTaxaNivelMedio()) {
              bluei = Color.blue(getCorNivelMedioInicio());
              redi = Color.red(getCorNivelMedioInicio());
              greeni = Color.green(getCorNivelMedioInicio());
              bluef = Color.blue(getCorNivelMedioFinal());
              redf = Color.red(getCorNivelMedioFinal());
              greenf = Color.green(getCorNivelMedioFinal());
          }
          else {
              bluei = Color.blue(CorNivelBomInicio) ;
              redi = Color.red(CorNivelBomInicio)   ;
              greeni = Color.green(CorNivelBomInicio  );
              bluef = Color.blue(CorNivelBomFinal);
              redf = Color.red(CorNivelBomFinal);
              greenf = Color.green(CorNivelBomFinal);
          }

          // Insets by border width plus one pixel on each side, and by the pole on its side, so
          // the fill starts just inside the border stroke.
          Rect rcorpo = new Rect();
          
          switch(this.getOrientacao()) {
			case D.Orientation.HORIZONTAL:
			case D.Orientation.HORIZONTLEFT:
	          rcorpo.left = getTamanhoDoPolo() + getLarguraDaBorda() + 1;
	          rcorpo.top = getLarguraDaBorda() + 1;
	          rcorpo.right = getWidth() - getLarguraDaBorda() - 1;
	          rcorpo.bottom  = getHeight() - getLarguraDaBorda() - 1;
				break;
			case D.Orientation.HORIZONTRIGHT:
	          rcorpo.left = getLarguraDaBorda() + 1;
	          rcorpo.top = getLarguraDaBorda() + 1;
	          rcorpo.right = getWidth() - getTamanhoDoPolo() - getLarguraDaBorda() - 1;
	          rcorpo.bottom  = getHeight() - getLarguraDaBorda() - 1;
				break;
			default:
	          rcorpo.left = getLarguraDaBorda() + 1;
	          rcorpo.top = getTamanhoDoPolo() + getLarguraDaBorda() + 1;
	          rcorpo.right = getWidth() - getLarguraDaBorda() - 1;
	          rcorpo.bottom  = getHeight() - getLarguraDaBorda() - 1;
				break;
			}
          
          // Each band draws two lines, one from each edge of the cross axis, so half the cross
          // size is enough bands to meet in the middle.
          switch(this.getOrientacao()) {
			case D.Orientation.HORIZONTAL:
			case D.Orientation.HORIZONTLEFT:
			case D.Orientation.HORIZONTRIGHT:
	          nbandas = (rcorpo.bottom - rcorpo.top) / 2;
				break;
			default:
	          nbandas = (rcorpo.right - rcorpo.left) / 2;
				break;
			}
          
          // A body too thin for one band has nothing to fill.
          if (nbandas < 1)
              return;

          // The subtraction and division are done in int before widening to float, so the step is
          // truncated. Example: white end and blue start give red 255 - 0; with 20 bands, redd =
          // 12, not 12.75.
          float blued = (bluef - bluei) / nbandas  ;
          float redd = (redf - redi) / nbandas     ;
          float greend = (greenf - greeni)/ nbandas;

          Rect rcorpo2 = new Rect();
          rcorpo2.left = rcorpo.left;
          rcorpo2.top = rcorpo.top;
          rcorpo2.right = rcorpo.right;
          rcorpo2.bottom = rcorpo.bottom;
          
          switch(this.getOrientacao()) {
			case D.Orientation.HORIZONTAL:
			case D.Orientation.HORIZONTLEFT:
	          // The fill is anchored on the side away from the pole. Example: a body 80 wide at
	          // 25% gives 80 * 25 / 100 = 20, so left = right - 20.
	          rcorpo2.left = rcorpo2.right - ((rcorpo2.right-rcorpo2.left) * this.getNivelBateria() / 100);
				break;
			case D.Orientation.HORIZONTRIGHT:
	          rcorpo2.right = rcorpo2.left + ((rcorpo2.right-rcorpo2.left) * this.getNivelBateria() / 100);
				break;
			default:
	          // Upright bodies fill from the bottom up, since the pole is on top.
	          rcorpo2.top = rcorpo2.bottom - ((rcorpo2.bottom-rcorpo2.top) * this.getNivelBateria() / 100);
				break;
			}

          int cor = 0;
          Paint body = new Paint();
          body.setAntiAlias(true);
          body.setStyle(Paint.Style.FILL_AND_STROKE);
          
      	  	switch(this.getOrientacao()) {
			case D.Orientation.HORIZONTAL:
			case D.Orientation.HORIZONTLEFT:
			case D.Orientation.HORIZONTRIGHT:
				// The loop runs once per band, so the color runs from the end color at i = 0
				// (outer edges) toward the start color at the centre.
				for (int i = 0; i < nbandas; i += 1)
		          {
	              // Because the step was truncated, the last band only approaches the start color.
	              // Example: red with 20 bands reaches 255 - 19 * 12 = 27, not 0.
	              cor = Color.argb(255, Math.round(redf - (i * redd)), Math.round(greenf - (i * greend)), Math.round(bluef - (i * blued)));
	              body.setColor(cor);
	              // The rectangle shrinks before drawing, so the first pair of lines lies one
	              // pixel inside the body edge.
	              rcorpo2.top+=1;
	              rcorpo2.bottom-=1;
	              canvas.drawLine(rcorpo2.left, rcorpo2.top, rcorpo2.right, rcorpo2.top, body);
	              canvas.drawLine(rcorpo2.left, rcorpo2.bottom, rcorpo2.right, rcorpo2.bottom, body);
		          }
				break;
			default:
			  for (int i = 0; i < nbandas; i += 1)
		          {
	              cor = Color.argb(255, Math.round(redf - (i * redd)), Math.round(greenf - (i * greend)), Math.round(bluef - (i * blued)));
	              body.setColor(cor);
	              rcorpo2.left += 1;
	              rcorpo2.right -= 1;
	              canvas.drawLine(rcorpo2.left, rcorpo2.top, rcorpo2.left, rcorpo2.bottom, body);
	              canvas.drawLine(rcorpo2.right, rcorpo2.top, rcorpo2.right, rcorpo2.bottom, body);
		          }
				break;
			}
          
      }
      

  }
  
  
  /**
   * Derives status and charge from BatteryInfo, then invalidates to schedule onDraw.
   */
  public final void FeedBack()  {
      boolean exist = this.myBatteryInfo.getExist();
      int plugged   = this.myBatteryInfo.getPlug();
      int level     = this.myBatteryInfo.getLevel();
      int scale     = this.myBatteryInfo.getScale();
      
      // exist and plug 0 give EXIST, any nonzero plug gives PLUGGED, and a missing battery gives
      // NOT_FOUND whatever the plug value.
      this.setStatusDaBateria( exist ? (plugged == 0 ? D.Battery.Define.EXIST : D.Battery.Define.PLUGGED) : D.Battery.Define.NOT_FOUND);

      // When no battery exists, the previous level is kept, so a level above 0 still draws the
      // body and the "ERR" label.
      if (exist) {
          // Example: level 45 on scale 50 gives round(90.0) = 90. The division is float, so a
          // scale of 0 throws nothing: Math.round gives Integer.MAX_VALUE for a positive level and
          // 0 for a level of 0.
          this.setNivelBateria( Math.round(level * 100.0F / scale));
      }
      
      this.invalidate();
  }

  
  
  
		

 }
