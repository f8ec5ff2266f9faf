/*
 * Holds the appearance and action settings shared by the button views: type, fill style, layout,
 * colour, font, continuous-fire mode and an ActList of actions. init gives every field a default,
 * and load overwrites all of them from a structure.tree.Button record after the base class has
 * loaded its own part. The getters and setters only read and write these fields. The ButtonFB and
 * ButtonN subclasses read them when drawing and when handling touches.
 */
package components;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;

import resources.D;

import structure.tree.ActList;

public class Button extends Bounds
{
	public Button(Context context)
	{
		super(context);
		// Each constructor runs init after the base constructor, so every field holds its default
		// before the view is used.
		init();
	}
	

	public Button(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}
	

	public Button(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init();
	}
	
	
	@Override
	protected void init()
	{
		super.init();
		// -1 marks type, style and layout as not set. In the drawing subclasses a style of -1
		// takes the default branch and fills with Cor, and a layout of -1 draws centred.
		Tipo = -1;
		Estilo = -1;
		Layout = -1;
		Cor = Color.LTGRAY;
		TamanhoDaFonte = D.Font.Size.DEFAULT;
		CorDaFonte = Color.BLACK;
		EstiloDaFonte = Typeface.NORMAL;
		NomeDaFonte = "";
		Continuo = D.Action.ActionFire.NOT_CONTINUOUS;
		// A fresh empty list, so getAcoes does not return null before load runs.
		acoes = new ActList();
	}
	
	
	protected void load(structure.tree.Button botao)
	{
		// The base fields are loaded first, then every field here is replaced, so no default from
		// init survives a load.
		super.load(botao);

		Tipo = botao.type;
		Estilo = botao.style;
		Layout = botao.layout;
		Cor = botao.color;
		TamanhoDaFonte = botao.font.size;
		CorDaFonte = botao.font.color;
		EstiloDaFonte = botao.font.style;
		NomeDaFonte = botao.font.name;
		Continuo = botao.continuo;
		// The record's list object is shared rather than copied, so changes made through either
		// reference show in both.
		acoes = botao.actlist;	
	}
	
	
	public final ActList getAcoes()
	{
		return acoes;
	}
	
	public final void setListaAcoes(ActList value)
	{
		acoes = value;
	}
	
	public final int getTipo()
	{
		return Tipo;
	}
	
	public final void setTipo(int value)
	{
		Tipo = value;
	}
	
	public final int getEstilo()
	{
		return Estilo;
	}
	
	public final void setEstilo(int value)
	{
		Estilo = value;
	}
	
	/**
	 * The drawing subclasses compare this value with their layout codes to place text and image.
	 */
	public final int getNeocLayout()
	{
		return Layout;
	}
	
	public final void setLayout(int value)
	{
		Layout = value;
	}
	
	public final int getCor()
	{
		return Cor;
	}
	
	public final void setCor(int value)
	{
		Cor = value;
	}
	
	public final int getTamanhoDaFonte()
	{
		return TamanhoDaFonte;
	}
	
	public final void setTamanhoDaFonte(int value)
	{
		TamanhoDaFonte = value;
	}
	
	public final int getCorDaFonte()
	{
		return CorDaFonte;
	}
	
	public final void setCorDaFonte(int value)
	{
		CorDaFonte = value;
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
	 * The subclasses' touch handlers compare this with D.Action.ActionFire.CONTINUOUS to decide
	 * whether a move event fires the actions again.
	 */
	public final int getContinuo()
	{
		return Continuo;
	}
	
	public final void setContinuo(int value)
	{
		Continuo = value;
	}
	
	
	/**
	 *  Armazena a Lista de Ações
	 */
	private ActList acoes;

	/**
	 *  Armazena o tipo do botão
	 */
	private int Tipo;
	
	/**
	 *  Armazena o estilo vazado
	 */
	private int Estilo;
	
	/**
	 *  Armazena o layout
	 */
	private int Layout;
	
	/**
	 * Armazena a cor do botão
	 */
	private int Cor;
	
	/**
	 *  Armazena o tamanho da fonte
	 */
	private int TamanhoDaFonte;
	
	/**
	 *  Armazena a cor da fonte
	 */
	private int CorDaFonte;
	
	/**
	 *  Armazena o estilo da fonte
	 */
	private int EstiloDaFonte;
	
	/**
	 *  Armazena o nome da fonte
	 */
	private String NomeDaFonte;
	
	/**
	 * Armazena o código relativo ao funcionamento do botão quando manter pressionado
	 */
	private int Continuo;
}
