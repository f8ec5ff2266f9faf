/*
 * Base view for a placed element: it fixes the element's position and size through AbsoluteLayout
 * parameters and carries a handle, a class code and a status. Acionar uses the class code and
 * status to pick a down, up or move action on the attached Simulator. getPass and resetPass share
 * one timestamp to throttle periodic feedback. Subclasses override init and load but call up to
 * them first.
 */
package components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsoluteLayout;

import com.elvatix.main.Simulator;

import resources.D;

//******************************************************************************
 public class Bounds extends View {
//******************************************************************************
  private long FeedBackPass    ;
  private int  CHandle         ;
  private int  ClasseDoObjeto  ;
  private int  status          ;
  private Simulator simulador; 
  
	/**
	 * Throttle: returns true and records now only when at least interval has passed since the last
	 * recorded pass. Example: last pass 1000, interval 500: now 1400 gives false, and now 1500
	 * gives true and stores 1500. The stamp starts at 0, so the first call with a clock value
	 * passes.
	 */
	public final boolean getPass(long now, int interval) {
		boolean retorno = false;
		if (now - FeedBackPass >= interval) {
			FeedBackPass = now;
			retorno = true;
		}
		return retorno;		
	}
	
	/**
	 * Stamps the current millisecond clock, so the next getPass needs a full interval.
	 */
	public final void resetPass() {
		FeedBackPass = System.currentTimeMillis();
	}
	
	
  //****************************************************************************
  public Bounds(Context context) { super(context); init(); }
  public Bounds(Context context, AttributeSet attrs) { super(context, attrs); init(); }
  public Bounds(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); init(); }
  
  /**
   * Zero-size layout parameters keep the view empty until load or setParametros places it.
   */
  protected void init() {
	  this.setId(this.hashCode());
	  this.setPadding(0, 0, 0, 0);
	  this.measure(0, 0);
	  AbsoluteLayout.LayoutParams lp;
	  lp = new AbsoluteLayout.LayoutParams(0,0,0,0);
	  this.setLayoutParams(lp);
	  // A handle of -1 marks an element not yet loaded from a tree node.
	  this.CHandle = -1;
	  this.FeedBackPass    =0;
	  // Status 1 is the value Acionar maps to the up action, so an untouched element reports up.
	  this.status =       1;
	  this.setVisibility(View.VISIBLE);
	  this.setClickable(false);
	  this.setLongClickable(false);
	  this.setFocusable(false);
	  this.setFocusableInTouchMode(false);
	  
  }
  
  /**
   * Width and height go to the layout params before left and top, as AbsoluteLayout expects.
   */
  public void load(structure.tree.Bounds bounds) {
		  AbsoluteLayout.LayoutParams lp;
		  lp = new AbsoluteLayout.LayoutParams(bounds.width, bounds.height, bounds.left, bounds.top);
		  this.measure(bounds.width, bounds.height);
		  this.setLayoutParams(lp);
		  this.CHandle  = bounds.chandle;
	  }
  
  
	  public final int getStatus() { return this.status;}
	  public final void setStatus(int value) {  
		  this.status = value;
	  }
  

  public final Simulator getSimulador() {	  return this.simulador;	}
  public final void setSimulador( Simulator simulador ) {this.simulador = simulador;}

  public final void setParametros(AbsoluteLayout.LayoutParams layoutparams) { 
	  this.setLayoutParams(layoutparams);
  }
  
  /**
   * The arguments arrive left/top first but are reordered into the width, height, x, y order of
   * the layout parameter constructor.
   */
  public final void setParametros(int left, int top, int width, int height) { 
	  this.setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, left, top));
  }  

  
  public final int getCHandle() {	  return this.CHandle; }
  public final void setCHandle(int value) {	 this.CHandle = value; }
  
  public final int getClasseDoObjeto() {	  return this.ClasseDoObjeto;}
  public final void setClasseDoObjeto(int value) { this.ClasseDoObjeto = value; }


  /**
   * The test is strict on all four sides, so points on the edges, including 0, count as outside.
   */
  public final boolean validaBounds(float x, float y) { 
    if ( (x>0) && (x<this.getWidth()) && (y>0) && (y<this.getHeight()) ){
    	return true;
    } else {
    	return false;
    }
  }
  
  /**
   * Acts only for the BUTTONN, BUTTONFB and SLIDER classes with a simulator attached. Status 0
   * gives down, 1 gives up and 2 gives move; any other status or class does nothing.
   */
  public final void Acionar() {
      if ( this.simulador != null )  {
          switch(this.getClasseDoObjeto()){
          case D.Classes.BUTTONN:  //Elemento Animado              
          case D.Classes.BUTTONFB:  //Elemento Terminal de Saida
          case D.Classes.SLIDER:  //Elemento Terminal de Entrada
              if (this.simulador != null) {
            	  switch(this.getStatus()) {
        		case 0: 
        			this.simulador.executaAcaoDown(this);
        			break;            
        		case 1:
        			this.simulador.executaAcaoUP(this);
        			break; 
        		case 2: 
        			this.simulador.executaAcaoMove(this);
        			break; 
        		}
              }
              
              break;
              
          }
      }
  }
  
}
