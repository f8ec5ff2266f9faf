/*
 * Holds the constants the application shares: names of XML elements and attributes, each paired
 * with a precomputed String hash code, plus integer codes, limits, sizes, strings and byte tables
 * for layout, styles, timing, networking, fonts, component kinds, actions and device modules.
 * Every member is a public static final field inside a nested static class, so callers read values
 * as qualified names such as D.XML.BTN.ATTR.iLEFT. Each XML group keeps a String and its int code
 * side by side, so a parser can compare either form. The int codes are computed when their nested
 * class is initialized, which happens the first time one of its non-constant fields is read.
 */
package resources;

/**
 * Classe base, possui todas as definicoes de valores constantes utilizadas pelo aplicativo
 *
 */
public final class D
{
	/**
	 * Classe base, possui declaracoes baseadas em valor para todos os campos gerados pelo compilador
	 * que serao utilizados pelos demais componentes do sistema.
	 */
    public static final class XML
    {
    	/**
    	 * The element groups below share one shape: TAG holds the element name and iTAG its
    	 * String.hashCode, and an ATTR class, where present, lists attribute names, each beside a
    	 * code field whose name adds a leading i. A hashCode call is not a constant expression, so
    	 * the i fields are not compile-time constants and cannot be case labels in a switch; code
    	 * must compare them with == in if chains. CMP carries only its tag.
    	 */
    	public static final class CMP
    	{
    		/**
    		 * TAG is a compile-time constant, so the compiler inlines it at each use and reading
    		 * it does not initialize CMP. Reading iTAG does initialize the class, and that runs
    		 * the hashCode call once.
    		 */
    		public static final String TAG = "NEOCCOMPILER";
    		/**
    		 * String.hashCode is fixed by the Java platform as s[0]*31^(n-1) + ... + s[n-1] in int
    		 * arithmetic, wrapping on overflow, so a given name yields the same code on every JVM
    		 * and in every run.
    		 */
    		public static final int iTAG = TAG.hashCode();
    	}
    	
    	public static final class JNL
    	{
    		/**
    		 * JANELA is matched the same way as the other tags, through TAG or through its code.
    		 */
    		public static final String TAG = "JANELA";
    		public static final int iTAG = TAG.hashCode();    		
    		
    		public static final class ATTR
    		{
    			/**
    			 * Names here use the j_ prefix. Each element group gives its attributes a prefix
    			 * of its own, so the same role, such as a name, is written differently per
    			 * element; the exceptions are noted at BTN and CLK.
    			 */
    			public static final String NOME = "j_nome";
    			public static final String CORR = "j_corr";
    			public static final String CORG = "j_corg";
    			public static final String CORB = "j_corb";
    			public static final String NUMERO = "j_numero";
    			public static final String IMAGEM = "j_imagem";

    			// HashCodes dos atributos
    			public static final int iNOME = NOME.hashCode();
    			/**
    			 * Each code is derived only from the string field of the same name without the i,
    			 * so editing a string value silently changes its code while every field name stays
    			 * the same.
    			 */
    			public static final int iCORR = CORR.hashCode();
    			public static final int iCORG = CORG.hashCode();
    			public static final int iCORB = CORB.hashCode();
    			public static final int iNUMERO = NUMERO.hashCode();
    			public static final int iIMAGEM = IMAGEM.hashCode();
    		}
    	}
    		
    	public static final class BTN
    	{
    		/**
    		 * BOTAO is the tag for this button group; BFB, SLD and the rest that follow each use a
    		 * different tag.
    		 */
    		public static final String TAG = "BOTAO";
    		public static final int iTAG = TAG.hashCode();
    		
    		public static final class ATTR
    		{
		    		// Atributos de BTN
			    	public static final String LEFT = "b_left";
			    	/**
			    	 * BTN names take the b_ prefix, and BTR below uses the same prefix with
			    	 * several identical strings (b_left, b_top, b_width, b_fontsize, b_fontcolorr,
			    	 * b_fontcolorg, b_fontcolorb, b_nome, b_handle). Equal strings give equal
			    	 * codes, so BTN.ATTR.iLEFT == BTR.ATTR.iLEFT; an attribute code only tells the
			    	 * two apart once the enclosing tag is known.
			    	 */
			    	public static final String TOP = "b_top";
			    	public static final String WIDTH = "b_width";
			    	public static final String HEIGHT = "b_height";
			    	public static final String STYLE = "b_style";
			    	public static final String LAYOUT = "b_layout";
			    	public static final String FONTSIZE = "b_fontsize";
			    	public static final String FONTTYPE = "b_fonttype";
			    	public static final String CAPTION = "b_caption";
			    	public static final String COLORR = "b_colorr";
			    	public static final String COLORG = "b_colorg";
			    	public static final String COLORB = "b_colorb";
			    	public static final String FONTCOLORR = "b_fontcolorr";
			    	public static final String FONTCOLORG = "b_fontcolorg";
			    	public static final String FONTCOLORB = "b_fontcolorb";
			    	public static final String IMAGEM = "b_imagem";
			    	public static final String HANDLE = "b_handle";
			    	public static final String MODULE = "b_modulo";
			    	public static final String TIPO = "b_tipo";
			    	public static final String CONTINUO = "b_continuo";
			    	public static final String ACAO = "b_acao";
			    	public static final String FUNCAO = "b_funcao";
			    	public static final String SUBFUNCAO = "b_subfuncao";
			    	public static final String NOME = "b_nome";
			    	
		    	// Valores hashCode
		    	public static final int iLEFT = LEFT.hashCode();
		    	/**
		    	 * Distinct strings can share a hash code. Code that tells attributes apart only by
		    	 * these ints relies on the names compared within one element having different
		    	 * codes.
		    	 */
		    	public static final int iTOP = TOP.hashCode();
		    	public static final int iWIDTH = WIDTH.hashCode();
		    	public static final int iHEIGHT = HEIGHT.hashCode();
		    	public static final int iSTYLE = STYLE.hashCode();
		    	public static final int iLAYOUT = LAYOUT.hashCode();
		    	public static final int iFONTSIZE = FONTSIZE.hashCode();
		    	public static final int iFONTTYPE = FONTTYPE.hashCode();
		    	public static final int iCAPTION = CAPTION.hashCode();
		    	public static final int iCOLORR = COLORR.hashCode();
		    	public static final int iCOLORG = COLORG.hashCode();
		    	public static final int iCOLORB = COLORB.hashCode();
		    	public static final int iFONTCOLORR = FONTCOLORR.hashCode();
		    	public static final int iFONTCOLORG = FONTCOLORG.hashCode();
		    	public static final int iFONTCOLORB = FONTCOLORB.hashCode();
	    		public static final int iHANDLE = HANDLE.hashCode();
		    	public static final int iMODULE = MODULE.hashCode();
		    	public static final int iTIPO = TIPO.hashCode();
		    	public static final int iCONTINUO = CONTINUO.hashCode();
		    	public static final int iACAO = ACAO.hashCode();
		    	public static final int iFUNCAO = FUNCAO.hashCode();
		    	public static final int iSUBFUNCAO = SUBFUNCAO.hashCode();
		    	/**
		    	 * iIMAGEM sits after the others while IMAGEM sits in the middle of the strings.
		    	 * Static fields initialize in textual order, but each code reads only a constant
		    	 * string, so their order among themselves has no effect.
		    	 */
		    	public static final int iIMAGEM = IMAGEM.hashCode();
		    	public static final int iNOME = NOME.hashCode();
    		}
    	}
    	    	
    	public static final class BFB
    	{
    		/**
    		 * BOTAOFB is a separate tag from BOTAO, and every BFB attribute carries the bfb_
    		 * prefix, so none of its codes come from the same string as a BTN code.
    		 */
    		public static final String TAG = "BOTAOFB";
    		public static final int iTAG = TAG.hashCode(); 
    		
    		public static final class ATTR
    		{
    	    	// Atributos de BFB
    			public static final String LEFT = "bfb_left";
    			/**
    			 * Both the bfb_ names and their codes follow the same order, from LEFT through
    			 * IMAGEMOFF, so each pair can be checked by position.
    			 */
    			public static final String TOP = "bfb_top";
    			public static final String WIDTH = "bfb_width";
    			public static final String HEIGHT = "bfb_height";
    			public static final String STYLE = "bfb_style";
    			public static final String LAYOUT = "bfb_layout";
    			public static final String FONTSIZE = "bfb_fontsize";
    			public static final String FONTTYPE = "bfb_fonttype";
    			public static final String COLORR = "bfb_colorr";
    			public static final String COLORG = "bfb_colorg";
    			public static final String COLORB = "bfb_colorb";
    			public static final String FONTCOLORR = "bfb_fontcolorr";
    			public static final String FONTCOLORG = "bfb_fontcolorg";
    			public static final String FONTCOLORB = "bfb_fontcolorb";
    			public static final String HANDLE = "bfb_handle";
    			public static final String CAPTION = "bfb_caption";
    			public static final String MODULO = "bfb_modulo";
    			/**
    			 * MODULO and MODULOIDX are separate attributes with separate codes; a parser that
    			 * matches one does not match the other, even though one name starts with the
    			 * other.
    			 */
    			public static final String MODULOIDX = "bfb_moduloidx";
    			public static final String CANAL = "bfb_canal";
    			public static final String CONTINUO = "bfb_continuo";
    			public static final String TIPO = "bfb_tipo";
    			public static final String PNTCENA = "bfb_pntcena";
    			public static final String ACAO = "bfb_acao";
    			public static final String NOME = "bfb_nome";
    			public static final String MONITORAMENTO = "bfb_monitoramento";
    			public static final String TEXTOON = "bfb_textoon";
    			public static final String TEXTOOFF = "bfb_textoff";
    			public static final String FBSTYLE = "bfb_fbstyle";
    			public static final String IMAGEMON = "bfb_imagemon";
    			public static final String IMAGEMOFF = "bfb_imagemoff";

    			// HashCodes dos atributos
    			public static final int iLEFT = LEFT.hashCode();
    			public static final int iTOP = TOP.hashCode();
    			public static final int iWIDTH = WIDTH.hashCode();
    			public static final int iHEIGHT = HEIGHT.hashCode();
    			public static final int iSTYLE = STYLE.hashCode();
    			public static final int iLAYOUT = LAYOUT.hashCode();
    			public static final int iFONTSIZE = FONTSIZE.hashCode();
    			public static final int iFONTTYPE = FONTTYPE.hashCode();
    			public static final int iCOLORR = COLORR.hashCode();
    			public static final int iCOLORG = COLORG.hashCode();
    			public static final int iCOLORB = COLORB.hashCode();
    			public static final int iFONTCOLORR = FONTCOLORR.hashCode();
    			public static final int iFONTCOLORG = FONTCOLORG.hashCode();
    			public static final int iFONTCOLORB = FONTCOLORB.hashCode();
    			public static final int iHANDLE = HANDLE.hashCode();
    			public static final int iCAPTION = CAPTION.hashCode();
    			public static final int iMODULO = MODULO.hashCode();
    			public static final int iMODULOIDX = MODULOIDX.hashCode();
    			public static final int iCANAL = CANAL.hashCode();
    			public static final int iCONTINUO = CONTINUO.hashCode();
    			public static final int iTIPO = TIPO.hashCode();
    			public static final int iPNTCENA = PNTCENA.hashCode();
    			public static final int iACAO = ACAO.hashCode();
    			public static final int iNOME = NOME.hashCode();
    			public static final int iMONITORAMENTO = MONITORAMENTO.hashCode();
    			public static final int iTEXTOON = TEXTOON.hashCode();
    			public static final int iTEXTOOFF = TEXTOOFF.hashCode();
    			public static final int iFBSTYLE = FBSTYLE.hashCode();
    			public static final int iIMAGEMON = IMAGEMON.hashCode();
    			public static final int iIMAGEMOFF = IMAGEMOFF.hashCode();
    		}    		
    	} 
    	
    	/**
    	 * The class is named SLD but matches the "TRACKBAR" tag, and its attributes use the "tfb_"
    	 * prefix.
    	 */
    	public static final class SLD
    	{
    		/**
    		 * Code looking for this element must compare against TRACKBAR (or iTAG), whatever the
    		 * class name suggests.
    		 */
    		public static final String TAG = "TRACKBAR";
    		public static final int iTAG = TAG.hashCode(); 

    		public static final class ATTR
    		{    			
    	    	// Atributos de TFB
    			public static final String LEFT = "tfb_left";
    			/**
    			 * The tfb_ names are all lower case except the three border colour names below.
    			 */
    			public static final String TOP = "tfb_top";
    			public static final String WIDTH = "tfb_width";
    			public static final String HEIGHT = "tfb_height";
    			public static final String STYLE = "tfb_style";
    			public static final String STATE = "tfb_state";
    			public static final String LAYOUT = "tfb_layout";
    			public static final String FBSTYLE = "tfb_fbstyle";
    			public static final String ORIENTACAO = "tfb_orientacao";
    			public static final String THUMBIMAGE = "tfb_thumbimage";
    			public static final String BARWIDTH = "tfb_barwidth";
    			public static final String RAIO = "tfb_raio";
    			public static final String BARCOLORR = "tfb_barcolorr";
    			public static final String BARCOLORG = "tfb_barcolorg";
    			public static final String BARCOLORB = "tfb_barcolorb";
    			public static final String FBCOLORR = "tfb_fbcolorr";
    			public static final String FBCOLORG = "tfb_fbcolorg";
    			public static final String FBCOLORB = "tfb_fbcolorb";
    			public static final String THUMBCOLORR = "tfb_thumbcolorr";
    			public static final String THUMBCOLORG = "tfb_thumbcolorg";
    			public static final String THUMBCOLORB = "tfb_thumbcolorb";
    			/**
    			 * These three strings keep mixed case, and equals as well as hashCode are case
    			 * sensitive: an attribute written tfb_bordercolorr in lower case neither equals
    			 * BORDERCOLORR nor has the code iBORDERCOLORR.
    			 */
    			public static final String BORDERCOLORR = "tfb_BorderColorr";
    			public static final String BORDERCOLORG = "tfb_BorderColorg";
    			public static final String BORDERCOLORB = "tfb_BorderColorb";
    			public static final String CANAL = "tfb_canal";
    			public static final String MODULO = "tfb_modulo";
    			public static final String MODULOIDX = "tfb_moduloidx";
    			public static final String CONTINUO = "tfb_continuo";
    			public static final String HANDLE = "tfb_handle";
    			public static final String DESCRICAO = "tfb_descricao";
    			public static final String TIPO = "tfb_tipo";
    			public static final String PNTCENA = "tfb_pntcena";
    			public static final String FUNCAO = "tfb_funcao";
    			public static final String SUBFUNCAO = "tfb_subfuncao";
    			public static final String MONITORAMENTO = "tfb_monitoramento";
    			public static final String NOME = "tfb_nome";

    			// HashCodes dos atributos
    			public static final int iLEFT = LEFT.hashCode();
    			public static final int iTOP = TOP.hashCode();
    			public static final int iWIDTH = WIDTH.hashCode();
    			public static final int iHEIGHT = HEIGHT.hashCode();
    			public static final int iSTYLE = STYLE.hashCode();
    			public static final int iSTATE = STATE.hashCode();
    			public static final int iLAYOUT = LAYOUT.hashCode();
    			public static final int iFBSTYLE = FBSTYLE.hashCode();
    			public static final int iORIENTACAO = ORIENTACAO.hashCode();
    			public static final int iTHUMBIMAGE = THUMBIMAGE.hashCode();    			
    			public static final int iBARWIDTH = BARWIDTH.hashCode();
    			public static final int iRAIO = RAIO.hashCode();    			
    			public static final int iBARCOLORR = BARCOLORR.hashCode();
    			public static final int iBARCOLORG = BARCOLORG.hashCode();
    			public static final int iBARCOLORB = BARCOLORB.hashCode();
    			public static final int iFBCOLORR = FBCOLORR.hashCode();
    			public static final int iFBCOLORG = FBCOLORG.hashCode();
    			public static final int iFBCOLORB = FBCOLORB.hashCode();
    			public static final int iTHUMBCOLORR = THUMBCOLORR.hashCode();
    			public static final int iTHUMBCOLORG = THUMBCOLORG.hashCode();
    			public static final int iTHUMBCOLORB = THUMBCOLORB.hashCode();
    			public static final int iBORDERCOLORR = BORDERCOLORR.hashCode();
    			public static final int iBORDERCOLORG = BORDERCOLORG.hashCode();
    			public static final int iBORDERCOLORB = BORDERCOLORB.hashCode();
    			public static final int iCANAL = CANAL.hashCode();
    			public static final int iMODULO = MODULO.hashCode();
    			public static final int iMODULOIDX = MODULOIDX.hashCode();
    			public static final int iCONTINUO = CONTINUO.hashCode();
    			public static final int iHANDLE = HANDLE.hashCode();    			
    			public static final int iDESCRICAO = DESCRICAO.hashCode();  			
    			public static final int iTIPO = TIPO.hashCode();
    			public static final int iPNTCENA = PNTCENA.hashCode();
    			public static final int iFUNCAO = FUNCAO.hashCode();
    			public static final int iSUBFUNCAO = SUBFUNCAO.hashCode();
    			public static final int iMONITORAMENTO = MONITORAMENTO.hashCode();
    			public static final int iNOME = NOME.hashCode();    			  			
    		}
    	}
    	
    	public static final class BTR
    	{
    		/**
    		 * BATTERY attributes reuse the b_ prefix of BTN; see the note at BTN for the strings
    		 * the two groups have in common.
    		 */
    		public static final String TAG = "BATTERY";
    		public static final int iTAG = TAG.hashCode(); 

    		public static final class ATTR
    		{    	
    	    	// Atributos de BTR
    			public static final String LEFT = "b_left";
    			/**
    			 * Unlike BTN, this group has no STYLE, CAPTION or IMAGEM; the battery look is set
    			 * through the border, level and colour entries that follow.
    			 */
    			public static final String TOP = "b_top";
    			public static final String WIDTH = "b_width";
    			public static final String HEIGHT = "b_heigth";
    			
    			// Borda
    			public static final String BORDERWIDTH = "b_borderwidth";
    			public static final String POLOHEIGHT = "b_poloheight";
    			public static final String EDGE = "b_edge";
    			
    			// Configuracoes da aparencia de Bateria
    			public static final String ORIENTATION = "b_orientation";
    			/**
    			 * INTERVAL, MIDLEVEL and LOWLEVEL are read as separate attributes; their values
    			 * here are only names, and the thresholds in D.Battery.level are separate
    			 * constants.
    			 */
    			public static final String INTERVAL = "b_interval";
    			public static final String MIDLEVEL = "b_midlevel";
    			public static final String LOWLEVEL = "b_lowlevel";
    			
    			//Border Color
    			public static final String BORDERCOLORR = "b_bordercolorr";
    			public static final String BORDERCOLORG = "b_bordercolorg";
    			public static final String BORDERCOLORB = "b_bordercolorb";
    			
    			// Cores de Geral da Bateria
    			public static final String GREENCOLORR = "b_greencolorr";
    			public static final String GREENCOLORG = "b_greencolorg";
    			public static final String GREENCOLORB = "b_greencolorb";
    			/**
    			 * Each colour block has a plain R, G, B triple and a TOR, TOG, TOB triple, six
    			 * names per level in three blocks (green, mid, low), giving eighteen codes in
    			 * iGREENCOLORR through iLOWCOLORTOB.
    			 */
    			public static final String GREENCOLORTOR = "b_greencolortor";
    			public static final String GREENCOLORTOG = "b_greencolortog";
    			public static final String GREENCOLORTOB = "b_greencolortob";
    			
    			// Cores da Bateria com nivel intermediario
    			public static final String MIDCOLORR = "b_midcolorr";
    			public static final String MIDCOLORG = "b_midcolorg";
    			public static final String MIDCOLORB = "b_midcolorb";
    			public static final String MIDCOLORTOR = "b_midcolortor";
    			public static final String MIDCOLORTOG = "b_midcolortog";
    			public static final String MIDCOLORTOB = "b_midcolortob";

    			// Cores para Bateria com nivel baixo
    			public static final String LOWCOLORR = "b_lowcolorr";
    			public static final String LOWCOLORG = "b_lowcolorg";
    			public static final String LOWCOLORB = "b_lowcolorb";
    			public static final String LOWCOLORTOR = "b_lowcolortor";
    			public static final String LOWCOLORTOG = "b_lowcolortog";
    			public static final String LOWCOLORTOB = "b_lowcolortob";
    			
    			//Visualizacao
    			public static final String SHOW = "b_show";
    			
    			// Configuracao da Fonte
    			public static final String FONTCOLORR = "b_fontcolorr";
    			public static final String FONTCOLORG = "b_fontcolorg";
    			public static final String FONTCOLORB = "b_fontcolorb";
    			public static final String FONTSIZE = "b_fontsize";
    			public static final String FONTNAME = "b_fontname";
    			public static final String FONTSTYLE = "b_fontstyle";
    			public static final String NOME = "b_nome";
    			public static final String HANDLE = "b_handle";

    			// HashCodes dos atributos
    			public static final int iLEFT = LEFT.hashCode();
    			public static final int iTOP = TOP.hashCode();
    			public static final int iWIDTH = WIDTH.hashCode();
    			public static final int iHEIGHT = HEIGHT.hashCode();
    			public static final int iBORDERWIDTH = BORDERWIDTH.hashCode();
    			public static final int iPOLOHEIGHT = POLOHEIGHT.hashCode();
    			public static final int iEDGE = EDGE.hashCode();
    			public static final int iORIENTATION = ORIENTATION.hashCode();
    			public static final int iINTERVAL = INTERVAL.hashCode();
    			public static final int iMIDLEVEL = MIDLEVEL.hashCode();
    			public static final int iLOWLEVEL = LOWLEVEL.hashCode();
    			
    			/**
    			 * Code fields are grouped here in the same order as the strings above, block by
    			 * block, so a missing pair shows up as a gap in that order.
    			 */
    			public static final int iBORDERCOLORR = BORDERCOLORR.hashCode();
    			public static final int iBORDERCOLORG = BORDERCOLORG.hashCode();
    			public static final int iBORDERCOLORB = BORDERCOLORB.hashCode();
    			public static final int iGREENCOLORR = GREENCOLORR.hashCode();
    			public static final int iGREENCOLORG = GREENCOLORG.hashCode();
    			public static final int iGREENCOLORB = GREENCOLORB.hashCode();
    			public static final int iGREENCOLORTOR = GREENCOLORTOR.hashCode();
    			public static final int iGREENCOLORTOG = GREENCOLORTOG.hashCode();
    			public static final int iGREENCOLORTOB = GREENCOLORTOB.hashCode();
    			public static final int iMIDCOLORR = MIDCOLORR.hashCode();
    			public static final int iMIDCOLORG = MIDCOLORG.hashCode();
    			public static final int iMIDCOLORB = MIDCOLORB.hashCode();
    			public static final int iMIDCOLORTOR = MIDCOLORTOR.hashCode();
    			public static final int iMIDCOLORTOG = MIDCOLORTOG.hashCode();
    			public static final int iMIDCOLORTOB = MIDCOLORTOB.hashCode();
    			public static final int iLOWCOLORR = LOWCOLORR.hashCode();
    			public static final int iLOWCOLORG = LOWCOLORG.hashCode();
    			public static final int iLOWCOLORB = LOWCOLORB.hashCode();
    			public static final int iLOWCOLORTOR = LOWCOLORTOR.hashCode();
    			public static final int iLOWCOLORTOG = LOWCOLORTOG.hashCode();
    			public static final int iLOWCOLORTOB = LOWCOLORTOB.hashCode(); 
    			
    			public static final int iSHOW = SHOW.hashCode();
    			public static final int iFONTCOLORR = FONTCOLORR.hashCode();
    			public static final int iFONTCOLORG = FONTCOLORG.hashCode();
    			public static final int iFONTCOLORB = FONTCOLORB.hashCode();
    			public static final int iFONTSIZE = FONTSIZE.hashCode();
    			public static final int iFONTNAME = FONTNAME.hashCode();
    			public static final int iFONTSTYLE = FONTSTYLE.hashCode();
    			
    			public static final int iNOME = NOME.hashCode();			
    			public static final int iHANDLE = HANDLE.hashCode();    			
    		}
    	}
    	
    	public static final class CLK
    	{
    		/**
    		 * CLOCK attributes use the c_ prefix, which CMR also uses.
    		 */
    		public static final String TAG = "CLOCK";
    		public static final int iTAG = TAG.hashCode(); 

    		public static final class ATTR
    		{    	
    	    	// Atributos de CLK
    			public static final String LEFT = "c_left";
    			/**
    			 * c_left, c_top, c_width, c_height, c_handle and c_nome appear both here and in
    			 * CMR, so those codes are equal across the two groups and need the tag to tell
    			 * them apart.
    			 */
    			public static final String TOP = "c_top";
    			public static final String WIDTH = "c_width";
    			public static final String HEIGHT = "c_height";
    			public static final String STYLE = "c_style";
    			
    			// Atributos da Fonte
    			public static final String FONTCOLORR = "c_fontcolorr";
    			public static final String FONTCOLORG = "c_fontcolorg";
    			public static final String FONTCOLORB = "c_fontcolorb";
    			public static final String FONTSIZE = "c_fontsize";
    			public static final String FONTNAME = "c_fontname";
    			public static final String FONTSTYLE = "c_fontstyle";
    			
    			public static final String HANDLE = "c_handle";
    			public static final String NOME = "c_nome";

    			// HashCodes dos atributos
    			public static final int iLEFT = LEFT.hashCode();
    			public static final int iTOP = TOP.hashCode();
    			/**
    			 * iHEIGHT is declared before iWIDTH; each code depends only on its own string, so
    			 * this order has no effect.
    			 */
    			public static final int iHEIGHT = HEIGHT.hashCode();
    			public static final int iWIDTH = WIDTH.hashCode();

    			public static final int iFONTCOLORR = FONTCOLORR.hashCode();
    			public static final int iFONTCOLORG = FONTCOLORG.hashCode();
    			public static final int iFONTCOLORB = FONTCOLORB.hashCode();
    			public static final int iFONTSIZE = FONTSIZE.hashCode();
    			public static final int iFONTNAME = FONTNAME.hashCode();
    			public static final int iFONTSTYLE = FONTSTYLE.hashCode();
    			
    			public static final int iSTYLE = STYLE.hashCode();
    			
    			public static final int iHANDLE = HANDLE.hashCode();    			
    			public static final int iNOME = NOME.hashCode();    			    			    			
    		}
    	}
    	
    	public static final class CMR
    	{
    		/**
    		 * CAMERA is the tag matched for this group; its attributes overlap CLK as noted there.
    		 */
    		public static final String TAG = "CAMERA";
    		public static final int iTAG = TAG.hashCode(); 
    		
    		public static final class ATTR
    		{
    			
    	    	// Atributos de CMR
    			public static final String LEFT = "c_left";
    			/**
    			 * Besides the geometry it shares with CLK, CMR adds IMAGEM and INTERVALO, which
    			 * appear in no other c_ group.
    			 */
    			public static final String TOP = "c_top";
    			public static final String WIDTH = "c_width";
    			public static final String HEIGHT = "c_height";
    			public static final String IMAGEM = "c_imagem";
    			
    			public static final String HANDLE = "c_handle";
    			public static final String NOME = "c_nome";
    			/**
    			 * INTERVALO is unique to CMR among the c_ names, so its code needs no tag check to
    			 * avoid a match with a CLK attribute.
    			 */
    			public static final String INTERVALO = "c_intervalo";
    			
    			// HashCodes dos atributos
    			public static final int iIMAGEM = IMAGEM.hashCode();
    			public static final int iLEFT = LEFT.hashCode();
    			public static final int iTOP = TOP.hashCode();
    			public static final int iWIDTH = WIDTH.hashCode();
    			public static final int iHEIGHT = HEIGHT.hashCode();
    			public static final int iHANDLE = HANDLE.hashCode();
    			public static final int iNOME = NOME.hashCode();
    			public static final int iINTERVALO = INTERVALO.hashCode();
    		}
    		
    	}
    	
    	public static final class WEB
    	{
    		/**
    		 * WEB is the shortest tag here and serves as a worked case of the code formula.
    		 */
    		public static final String TAG = "WEB";
    		/**
    		 * Worked value: "WEB".hashCode() = 87*31*31 + 69*31 + 66 = 83607 + 2139 + 66 = 85812,
    		 * so iTAG is 85812.
    		 */
    		public static final int iTAG = TAG.hashCode(); 
    		
    		public static final class ATTR
    		{
    			
    	    	// Atributos de WEB
    			public static final String LEFT = "w_left";
    			public static final String TOP = "w_top";
    			public static final String WIDTH = "w_width";
    			public static final String HEIGHT = "w_height";
    			/**
    			 * ENDERECO is read as text like CAPTION and NOME; only the string and its code are
    			 * defined here.
    			 */
    			public static final String ENDERECO = "w_endereco";
    			
    			public static final String HANDLE = "w_handle";
    			public static final String NOME = "w_nome";
    			public static final String CAPTION = "w_caption";
    			
    			// HashCodes dos atributos
    			public static final int iENDERECO = ENDERECO.hashCode();
    			public static final int iLEFT = LEFT.hashCode();
    			public static final int iTOP = TOP.hashCode();
    			public static final int iWIDTH = WIDTH.hashCode();
    			public static final int iHEIGHT = HEIGHT.hashCode();
    			public static final int iHANDLE = HANDLE.hashCode();
    			public static final int iNOME = NOME.hashCode();
    			public static final int iCAPTION = CAPTION.hashCode();
    		}
    		
    	}

    	public static final class SIZE
    	{
    		/**
    		 * XML.SIZE and D.Size are different classes: Java names are case sensitive, so SIZE
    		 * inside XML never resolves to the byte sizes in D.Size, and D.Font.Size is a third
    		 * class again.
    		 */
    		public static final String TAG = "SIZE";
    		public static final int iTAG = TAG.hashCode(); 
    		
    		public static final class ATTR
    		{
    	    	// Atributos de SIZE
    			public static final String WIDTH = "size_largura";
    			/**
    			 * The Java names WIDTH and HEIGHT stand for the size_ strings shown; an XML
    			 * document has to use the string values, not the field names.
    			 */
    			public static final String HEIGHT = "size_comprimento";
    			
    			// HashCodes dos atributos
    			public static final int iWIDTH = WIDTH.hashCode();
    			public static final int iHEIGHT = HEIGHT.hashCode();
    		}
    		
    	}

    	
    	public static final class FILE
    	{
    		/**
    		 * ARQUIVO is a single file entry, while FILES with ARQUIVOS is its own tag; D.Files
    		 * holds file type codes and has no link to these names in this class.
    		 */
    		public static final String TAG = "ARQUIVO";
    		public static final int iTAG = TAG.hashCode(); 
    		
    		public static final class ATTR
    		{
	    		// Atributos de FILE
				public static final String NOME = "arquivo_nome";
				public static final String CAMINHO = "arquivo_caminho";
				public static final String TIPO = "arquivo_tipo";
				
				// HashCodes dos atributos
				public static final int iNOME = NOME.hashCode();
				public static final int iCAMINHO = CAMINHO.hashCode();
				public static final int iTIPO = TIPO.hashCode();
    		}
    	}
    	
    	public static final class ACT
    	{
    		/**
    		 * ACOES uses the a_ prefix, so its codes differ from those of the b_, bfb_ and tfb_
    		 * attributes that share the same role words, such as modulo or acao.
    		 */
    		public static final String TAG = "ACOES";
    		public static final int iTAG = TAG.hashCode(); 
    		
    		public static final class ATTR
    		{
    			/**
    			 * Seven action attributes are listed, and each has a matching code below in the
    			 * same order.
    			 */
    			public static final String MODULO = "a_modulo";
    			public static final String FUNCAO = "a_funcao";
    			public static final String SUBFUNCAO = "a_subfuncao";
    			public static final String CONTINUO = "a_continuo";
    			public static final String TIPO = "a_tipo";
    			public static final String PNTCENA = "a_pntcena";
    			public static final String ACAO = "a_acao";
    			
    			// Valores hashCode
    			public static final int iMODULO = MODULO.hashCode();
    			public static final int iFUNCAO = FUNCAO.hashCode();
    			public static final int iSUBFUNCAO = SUBFUNCAO.hashCode();
    			public static final int iCONTINUO = CONTINUO.hashCode();
    			public static final int iTIPO = TIPO.hashCode();
    			public static final int iPNTCENA = PNTCENA.hashCode();
    			public static final int iACAO = ACAO.hashCode();
    		}
    	}
    	
    	public static final class SDR
    	{
    		/**
    		 * The tag value is WEBMONITOR, and attributes use the wm_ prefix; the class name SDR
    		 * appears in neither.
    		 */
    		public static final String TAG = "WEBMONITOR";
    		public static final int iTAG = TAG.hashCode();
    		
    		public static final class ATTR
    		{    			    			
    			/**
    			 * Geometry comes first, then the band, high and low colour triples, then SECTORS,
    			 * then font settings, then style, handle and name.
    			 */
    			public static final String LEFT = "wm_left";
    			public static final String TOP = "wm_top";
    			public static final String WIDTH = "wm_width";
    			public static final String HEIGHT = "wm_height";
    			public static final String BANDCOLORR = "wm_bandcolorr";
    			public static final String BANDCOLORG = "wm_bandcolorg";
    			public static final String BANDCOLORB = "wm_bandcolorb";
    			public static final String HIGHCOLORR = "wm_highcolorr";
    			public static final String HIGHCOLORG = "wm_highcolorg";
    			public static final String HIGHCOLORB = "wm_highcolorb";
    			public static final String LOWCOLORR = "wm_lowcolorr";
    			public static final String LOWCOLORG = "wm_lowcolorg";
    			public static final String LOWCOLORB = "wm_lowcolorb";
    			/**
    			 * SECTORS is a single attribute between the colour and font blocks; its code is
    			 * iSECTORS.
    			 */
    			public static final String SECTORS = "wm_sectors";
    			
    			public static final String FONTCOLORR = "wm_fontcolorr";
    			public static final String FONTCOLORG = "wm_fontcolorg";
    			public static final String FONTCOLORB = "wm_fontcolorb";
    			public static final String FONTSTYLE = "wm_fontstyle";
    			public static final String FONTSIZE = "wm_fontsize";
    			public static final String FONTNAME = "wm_fontname";
    			    			
    			public static final String STYLE = "wm_style";
    			public static final String HANDLE = "wm_handle";
    			public static final String NOME = "wm_nome";

    			// HashCodes dos atributos
    			public static final int iLEFT = LEFT.hashCode();
    			public static final int iTOP = TOP.hashCode();
    			public static final int iWIDTH = WIDTH.hashCode();
    			public static final int iHEIGHT = HEIGHT.hashCode();
    			public static final int iBANDCOLORR = BANDCOLORR.hashCode();
    			public static final int iBANDCOLORG = BANDCOLORG.hashCode();
    			public static final int iBANDCOLORB = BANDCOLORB.hashCode();
    			public static final int iHIGHCOLORR = HIGHCOLORR.hashCode();
    			public static final int iHIGHCOLORG = HIGHCOLORG.hashCode();
    			public static final int iHIGHCOLORB = HIGHCOLORB.hashCode();
    			
    			public static final int iLOWCOLORR = LOWCOLORR.hashCode();
    			public static final int iLOWCOLORG = LOWCOLORG.hashCode();
    			public static final int iLOWCOLORB = LOWCOLORB.hashCode();
    			
    			public static final int iSECTORS = SECTORS.hashCode();
    			
    			public static final int iFONTCOLORR = FONTCOLORR.hashCode();
    			public static final int iFONTCOLORG = FONTCOLORG.hashCode();
    			public static final int iFONTCOLORB = FONTCOLORB.hashCode();
    			public static final int iFONTSTYLE = FONTSTYLE.hashCode();
    			public static final int iFONTSIZE = FONTSIZE.hashCode();
    			public static final int iFONTNAME = FONTNAME.hashCode();
    			
    			public static final int iSTYLE = STYLE.hashCode();    			
    			public static final int iHANDLE = HANDLE.hashCode(); 
    			public static final int iNOME = NOME.hashCode();
    		}
    	}
    	
    	public static final class MDLS
    	{
    		/**
    		 * MODULOS and MODULO differ only by the trailing S, and their codes differ as well, so
    		 * a parser has to compare the full tag and not a prefix.
    		 */
    		public static final String TAG = "MODULOS";
    		public static final int iTAG = TAG.hashCode();
    	}
    	
    	public static final class MDL
    	{
    		/**
    		 * MDL carries one attribute, modulo_nome, with its code.
    		 */
    		public static final String TAG = "MODULO";
    		public static final int iTAG = TAG.hashCode();
    		
    		public static final class ATTR
    		{
    			public static final String NOME = "modulo_nome";
    			public static final int iNOME = NOME.hashCode();
    		}
    	}

    	public static final class FILES
    	{
    		/**
    		 * ARQUIVOS has only a tag and no ATTR class, like MDLS and MENUS.
    		 */
    		public static final String TAG = "ARQUIVOS";
    		public static final int iTAG = TAG.hashCode(); 
    	}

    	public static final class MENUS
    	{
    		/**
    		 * MENUS has no attributes of its own; attributes are defined for MENU only.
    		 */
    		public static final String TAG = "MENUS";
    		public static final int iTAG = TAG.hashCode(); 
    	}

    	public static final class MENU
    	{
    		/**
    		 * MENU holds two attributes, a name and a child entry.
    		 */
    		public static final String TAG = "MENU";
    		public static final int iTAG = TAG.hashCode(); 
    		
    		public static final class ATTR
    		{
    			/**
    			 * menu_child is read as a single attribute value; this class defines only its name
    			 * and code.
    			 */
    			public static final String NOME = "menu_nome";
    			public static final String CHILD = "menu_child";
    			
    			// HashCodes dos atributos
    			public static final int iNOME = NOME.hashCode();
    			public static final int iCHILD = CHILD.hashCode();
    			
    		}
    	}
    }
    
	/**
	 * Classe que define todos os valores para as diversas posicoes relativas de controles, sejam componentes de tela ou complemento de funcionalidades.
	 */
	public static final class Layout
	{
		/**
		 * The position codes run from 0 to 4, while the PADDING values below are offsets.
		 * PADDING_LEFT and LEFT both equal 2, so a bare int cannot tell a position from a padding
		 * amount.
		 */
		public static final int ABOVE        = 0; //View pai acima do componente atual
		public static final int BELOW        = 1; //View pai abaixo do componente atual
		public static final int LEFT         = 2; //View pai esta a esquerda do componente atual
		public static final int RIGHT        = 3; //View pai a direita do componente atual
		public static final int BACKGROUND   = 4; //View pai no segundo plano do componente atual
		public static final int PADDING      = 8; //Espacamento interno utilizado pelo mecanismo
		/**
		 * PADDING_TOP is a literal 2 and is independent of the other paddings.
		 */
		public static final int PADDING_TOP = 2;
		public static final int PADDING_LEFT = 2;
		/**
		 * Worked value: PADDING_RIGHT = 2 * -1 = -2, a negative offset.
		 */
		public static final int PADDING_RIGHT = PADDING_LEFT * -1;
		/**
		 * PADDING_BOTTOM is derived from PADDING_LEFT, not from PADDING_TOP, so it is -2; changing
		 * PADDING_LEFT changes both right and bottom, while changing PADDING_TOP changes neither.
		 */
		public static final int PADDING_BOTTOM = PADDING_LEFT  * -1;
	}
	
	/**
	 * Estilo das janelas
	 *
	 */
	
	public static final class Style
	{
		/**
		 * These four window style codes are D.Style; within D.Font the simple name Style means
		 * D.Font.Style instead, so code inside Font must write D.Style to reach these.
		 */
		public static final int BOX = 0;
		public static final int TRANSPARENT = 1;
		public static final int SHOW = 2;
		public static final int HIDE = 3;
	}
	
	/**
	 * Orientacao dos menus
	 *
	 */
	public static final class Orientation
	{
		/**
		 * D.Orientation and D.Window.Orientation are distinct sets whose numbers overlap
		 * (HORIZONTAL and UNKNOWN are both 0), so a stored value is only meaningful together with
		 * the set it came from.
		 */
		public static final int HORIZONTAL = 0;
		public static final int VERTICAL = 1;
		public static final int HORIZONTLEFT = 2;
		public static final int HORIZONTRIGHT = 3;
	}
	
	/**
	 * Classe base, possui todas as declaracoes de valores baseadas em tempo 
	 * para ser utilizado como intervalo Timers e delay de controle
	 */
    public static final class Time
    {
    	/**
    	 * Values are in milliseconds, as the names show: t100mS is 100 and t1S is 1000.
    	 */
    	public static final int t100mS = 100;
    	
    	public static final int t300mS = 300;
    	
    	public static final int t500mS = 500;
    	
    	public static final int t1S = 1000;
    	
    	public static final int t3S = 3000;
    	
    	public static final int t5S = 5000;
    	
    	public static final int t10S = 10000;
    	
    	public static final int t30S = 30000;
    	
    	/**
    	 * t1M = 60 * 1000 = 60000, written as a literal; t3M and t5M below derive from it, so
    	 * changing this value changes them too.
    	 */
    	public static final int t1M = 60000;
    	
    	/**
    	 * The minute values are derived from t1M: t3M = 3 * 60000 = 180000 and t5M = 5 * 60000 =
    	 * 300000.
    	 */
    	public static final int t3M = 3 * t1M;
    	
    	public static final int t5M = 5 * t1M;
    }

    /**
     * Download 
     *
     */
    public static final class Message
    {
    	/**
    	 * The status texts use Java unicode escapes, which the compiler converts before parsing,
    	 * so these strings come out the same whatever the source file encoding is.
    	 */
    	public static final class status
    	{
    		public static final String NOT_INIT = "Aguardando Inicio!";
    		/**
    		 * Five texts cover the download states from waiting to finished; ERROR and FINISHED
    		 * are the two end states.
    		 */
    		public static final String PREPARE_TO_DOWNLOAD = "Iniciando conex\u00e3o!";
    		public static final String DOWNLOAD_FILES = "Baixando arquivos... Aguarde!";
    		public static final String ERROR = "N\u00e3o foi poss\u00edvel baixar os arquivos!";
    		public static final String FINISHED = "Terminado com sucesso!";
    	}
    	

    	/**
    	 * 256 and 1024 are message sizes; MSG_SIZE_1K equals D.Size._1KB but is a separate
    	 * literal, so changing one does not change the other.
    	 */
    	public static final int MSG_SIZE_DEFAULT = 256;
    	public static final int MSG_SIZE_1K = 1024;
    }
    
    /**
     * Classe base, todas as variaveis definidas pela classe Size serao utilizadas como tamanhos em bytes
     *
     */
    public static final class Size
    {
    	/**
    	 * _8B = 0x8 = 8 bytes; _1MB = 1024 * 1024 = 1048576 bytes.
    	 */
    	public static final int _8B = 0x8;
    	public static final int _1KB = 1024;
    	public static final int _1MB = 1024 * _1KB;
    	/**
    	 * _MIN_BUFFER is the same value as _8B, so both read 8.
    	 */
    	public static final int _MIN_BUFFER = _8B;
    }

    /**
     * Classe base, possui todas as variaveis com valores utilizadas para descricao das cores do sistema.
     *
     */
    public static final class Colors
    {
    	/**
    	 * Cor preto
    	 */
    	public static final int BLACK = 0xFF000000;
    	/**
    	 * Cor Cinza
    	 */
    	public static final int GRAY = 0xFF808080;
    	/**
    	 * Cor Dourado
    	 */
    	public static final int GOLD = 0xFFFFD700;
    	/**
    	 * Cor Branco
    	 */
    	public static final int WHITE = 0xFFFFFFFF;
    	/**
    	 * Cor Neve
    	 */
    	public static final int SNOW = 0xFFEEE9E9;
    }
    
    /**
     * Classe reponsavel por definir todos os valores para os paramentros de conexao de rede do sistema
     *
     */
    public static final class Conect
    {
    	/**
    	 * Key do campo com o endereco do servidor
    	 */
	    public static final String SERVER_ADDRESS = "server_address";
	    /**
	     * Key do campo de captura do servidor
	     */
	    public static final String SERVER_CAPTURE = "server_capture";
	    /**
	     * Endereco de Broadcast
	     */
	    public static final byte[] BC_ADDRESS = {(byte)0xFF,(byte)0xFF,(byte)0xFF,(byte)0xFF};
	    /**
	     * Endereco IPv4
	     */
	    public static final byte[] LOCAL_ADDRESS = {(byte)192,(byte)168,0,(byte)255};
	    /**
	     * Endereco de IPv4 para ser utilizado pelo emulador
	     */
	    public static final byte[] EMU_ADDRESS = {10,0,2,(byte)255};
	    /**
	     * Porta para descobrir 
	     */
	    public static final int DISCOVERY_PORT = 0;
        /**
         * Three numbered ports and a default port are kept as plain ints; nothing in this class
         * ties a port to one of the byte arrays above.
         */
        public static final int PORT0 = 8760;
        public static final int PORT1 = 8762;
        public static final int PORT2 = 8780;
        public static final int PORT_DEFAULT = 8099;
        /**
         * Java bytes are signed, from -128 to 127, so values above 127 need the cast: (byte)0xC8
         * is stored as -56 and (byte)0xFF as -1, and a reader has to mask with & 0xFF to get 200
         * and 255 back. final fixes only the array reference, so every reader shares the same five
         * element slots.
         */
        public static final byte[] MSG_OPEN_CLIENT = {(byte) 0xC8,1,0,2,(byte) 0xFF};
    }

    /**
     * Classe base, todas os valores definidos na classe Threads serao utilizados para controlar 
     * processos multi-thread, possiblitando a sincronizacao nos platform
     *
     */
    public static final class Threads
    {
    	/**
    	 * LOCK, UNLOCK and EXECUTE are distinct codes 0, 1 and 2; comparing by value is enough to
    	 * tell them apart.
    	 */
    	public static final int LOCK = 0;
    	
    	public static final int UNLOCK = 1;
    	
    	public static final int EXECUTE = 2;
    }
    
    /**
     * Classe base, todas as variaveis definidas pela classe Files serao 
     * utilizados para determinar o tipo de arquivo utilizado pelo sistema
     *
     */
    public static final class Files
    {
    	/**
    	 * The file type codes start at 0; NAME is -1, below them all, so it never equals a type
    	 * code.
    	 */
    	public static final int PROJECT = 0;
    	public static final int IMAGE = 1;
    	public static final int SOUND = 2;
    	/**
    	 * Constante utilizada para definir o nome de um arquivo
    	 */
    	public static final int NAME = -1;
    }
    
    /**
     * Classe base, todas as declaracoes de valores de fonte
     * seja tamanho, tipo ou estilo vao ser utilizadas no sistema para atualizar alguma fonte
     *
     */
    public static final class Font
    {
    	/**
    	 * Inside Font the simple name Size means this nested class, not D.Size; the byte sizes
    	 * must be written D.Size from here.
    	 */
    	public static final class Size
    	{
    		/**
    		 * DEFAULT = 0xC = 12.
    		 */
    		public static final int DEFAULT = 0xC;
    	}
    	
    	public static final class Name
    	{
    		/**
    		 * The first three names are generic family names; those after them are specific font
    		 * names, all in lower case except one.
    		 */
    		public static final String MONOSPACE = "monospace";
    		public static final String SERIF = "serif";
    		public static final String SANS_SERIF = "sans-serif";
    		
			public static final String HELVETICA = "helvetica";
			public static final String COURIER = "courier";
			public static final String ARIAL = "arial";
			public static final String VERDANA = "verdana";
			public static final String TIMES = "times";
			public static final String GEORGIA = "georgia";
			public static final String TAHOMA = "tahoma";
			public static final String COURIER_NEW = "courier new";
			public static final String MONACO = "monaco";
			public static final String BASKERVILLE = "baskerville";
			/**
			 * This name keeps mixed case and spaces; equals and hashCode are case sensitive, so it
			 * must be matched exactly as written.
			 */
			public static final String ITC_STONE_SERIF = "ITC Stone Serif";
			public static final String CURSIVE = "cursive";
			public static final String FANTASY = "fantasy";
			public static final String GOUDY = "goudy";
			public static final String TIMES_NEW_ROMAN = "times new roman";
			public static final String PALATINO = "palatino";
    	}
    	
    	public static final class Type
    	{
    		/**
    		 * These style words are strings; the bit values for the same styles are in Font.Style
    		 * below.
    		 */
    		public static final String ITALIC = "italic";
    		public static final String BOLD = "bold";
    		public static final String UNDERLINE = "underline";
    		public static final String STRIKEOUT = "strikeout";
    		public static final String NORMAL = "normal";
    	}
    	
    	public static final class Style
    	{
    		/**
    		 * Each basic style is a single bit (BOLD 1, ITALIC 2, UNDERLINE 4, STRIKEOUT 8), so a
    		 * combination is their OR, and one style is tested with (style & BOLD) != 0 rather
    		 * than ==.
    		 */
    		public static final int NORMAL = 0x0;
    		public static final int ITALIC = 0x2;
    		public static final int BOLD = 0x1;
    		public static final int UNDERLINE = 0x4;
    		public static final int STRIKEOUT = 0x8;
    		/**
    		 * Worked value: ITALIC_BOLD = 0x1 | 0x2 = 3, which passes both the BOLD and ITALIC bit
    		 * tests.
    		 */
    		public static final int ITALIC_BOLD = 0x1 | 0x2;
    		public static final int UNDERLINE_BOLD = 0x1 | 0x4;
    		public static final int STRIKEOUT_BOLD = 0x1 | 0x8;
    		public static final int UNDERLINE_ITALIC = 0x2 | 0x4;
    		public static final int STRIKEOUT_ITALIC = 0x2 | 0x8;
    		/**
    		 * UNDERLINE_ITALIC_BOLD = 1 | 2 | 4 = 7.
    		 */
    		public static final int UNDERLINE_ITALIC_BOLD = 0x1 | 0x2 | 0x4;
    		public static final int STRIKEOUT_ITALIC_BOLD = 0x1 | 0x2 | 0x8;
    		/**
    		 * STRIKEOUT_UNDERLINE = 4 | 8 = 12, with no BOLD or ITALIC bit set.
    		 */
    		public static final int STRIKEOUT_UNDERLINE = 0x4 | 0x8;
    		public static final int STRIKEOUT_UNDERLINE_BOLD = 0x1 | 0x4 | 0x8;
    		public static final int STRIKEOUT_UNDERLINE_ITALIC = 0x2 | 0x4 | 0x8;
    		/**
    		 * All four bits set gives 15, the largest value the four bits can form.
    		 */
    		public static final int STRIKEOUT_UNDERLINE_ITALIC_BOLD = 0x1 | 0x2 | 0x4 | 0x8;
    	}
    }
    
    /**
     * Declaracao de todos os componentes que podem ser gerados pela 
     * aplicacao, utilizados na definicao do tipo de um componente
     *
     */
    public static final class Classes
    {
    	/**
    	 * NONE is 0, the default value of an int field, so a component whose kind was never set
    	 * reads as NONE.
    	 */
    	public static final int NONE = 0;
    	public static final int BUTTONN = 1;
    	public static final int BUTTONFB = 2;
    	public static final int SLIDER = 3;
    	public static final int BATTERY = 4;
    	public static final int CAMERA = 5;
    	public static final int CLOCK = 6;
    	public static final int WEBMONITOR= 7;
    	/**
    	 * The kinds run without gaps from 1 to 8, so 9 or more, or a negative value, matches none
    	 * of them.
    	 */
    	public static final int BROWSER = 8;	
    }
    
    /**
     * Classe base, todas as variaveis definidas pela classe Layer, 
     * serao utilizados em todos os componentes para definir a profundidade deste controle
     *
     */
    public static final class Layer
    { 
    	/**
    	 * Define a camada de sombra de um mesmo controle
    	 */
    	public static final int SHADOW = 2;   
    	
    	/**
    	 * The layer values are declared out of numeric order: DARK 0, LIGHT 1, SHADOW 2, BRIGHT 3.
    	 */
    	public static final int LIGHT = 1;
    	
    	public static final int DARK = 0;
    	
    	public static final int BRIGHT = 3;
    }
    
    public static final class Sampling
    {
    	/**
    	 * HIDE is 0 and SHOW is 1, the reverse of the window style codes, where SHOW is 2 and HIDE
    	 * is 3.
    	 */
    	public static final int HIDE = 0;
    	public static final int SHOW = 1;
    }
    
    public static final class Sensors
    {
    	/**
    	 * SENSOR_STOP is 0, so an unset int reads as stopped.
    	 */
    	public static final int SENSOR_STOP = 0;
    	public static final int SENSOR_START = 1;
    }
    
    public static final class DateTime
    {
    	/**
    	 * Three modes: date alone, time alone, or both together.
    	 */
    	public static final int DATE_ONLY = 0;
    	public static final int TIME_ONLY = 1;
    	public static final int DATE_AND_TIME = 2;
    }
    
    public static final class Battery
    {
    	public static final class Define
    	{
    		/**
    		 * EXIST and PLUGGED are separate bits, so EXIST | PLUGGED = 0x3 is distinct from
    		 * either one alone, and NOT_FOUND, 0, means no bit is set.
    		 */
    		public static final int NOT_FOUND = 0x0;
    		public static final int EXIST = 0x1;
    		public static final int PLUGGED = 0x2;
    	}
    	
    	public static final class level
    	{
    		/**
    		 * LOW < MID, so a level can be checked against LOW first and then MID; for example 35
    		 * is above LOW and below MID.
    		 */
    		public static final int LOW = 20;
    		public static final int MID = 50;
    	}
    }
    
    /**
     * CLASSE BASE
     * Define um conjunto de valores para comparacoes
     */
    public static final class Evalue
    {
    	/**
    	 * Defini um valor intermediario para comparacoes numericas
    	 * 0 = Igual
    	 */
    	public static final int EQUAL = 0;
    	/**
    	 * Defini um valor superior para comparacoes numericas
    	 * 1 = Maior
    	 */
    	public static final int HIGHER = 1;
    	/**
    	 * Defini um valor inferior para comparacoes numericas
    	 * -1 = Menor
    	 */
    	public static final int LOWER = -1;
    	
    	public static final double PI = 3.1415926;
    }
    
    public static final class FeedBackStyle
    {
    	/**
    	 * Four feedback forms, coded 0 to 3.
    	 */
    	public static final int TEXTO  = 0;
    	public static final int IMAGEM = 1;
    	public static final int NUMBER = 2;
    	public static final int SOUND  = 3;
    	
    }
 
    /**
     * Caminho absolutos para pasta de arquivos xml entre outros
     *
     */
    public static final class Paths
    {
		/**
		 * The directory ends with a separator, so a relative name can be appended to it directly.
		 */
		public static final String DEFAULT_APPLICATION_DIR = "/data/data/com.dalmedor.android/";
		/**
		 * Pasta padrao para projetos
		 */
		public static final String PACKAGE = "/com.dalmedor.client";
		/**
		 * Arquivo xml do projeto
		 */
		public static final String SCREEN_PROJ = "screen.xml";
		/**
		 * Aquivo xml que contem a lista de arquivos de um projeto
		 */
		public static final String ARQUIVOS = "arquivos.xml";
    }

    /**
     * Module groups codes for device modules by kind: task, relay, dimmer, compact, peripheral
     * type and feedback limits.
     */
    public static final class Module
    {
		public static final class Task
		{
			/**
			 * DESLIGA is 0 and LIGA is 1, the same values the relay codes use for their first two
			 * states.
			 */
			public static final int M_TASK_DESLIGA = 0x00;
			public static final int M_TASK_LIGA    = 0x01;
		}
		public static final class Relay
		{
			/**
			 * Four relay command codes, 0 to 3; TOGGLE and PULSE follow the two states.
			 */
			public static final int M_RELAY_DESLIGA = 0x00;
			public static final int M_RELAY_LIGA    = 0x01;
			public static final int M_RELAY_TOGGLE  = 0x02;
			public static final int M_RELAY_PULSE   = 0x03;
		}
			
		public static final class Dimmer
		{
			/**
			 * 251, 252 and 254 fit in one unsigned byte, whose range is 0 to 255, while
			 * M_DIMMER_PSN, 300, does not; it needs at least a short or an int wherever it is
			 * stored.
			 */
			public static final int M_DIMMER_MAX      = 251;
			public static final int M_DIMMER_DOWN     = 252;
			public static final int M_DIMMER_UP       = 254;
			public static final int M_DIMMER_PSN      = 300;
		}
		
		public static final class Compact
		{
			/**
			 * Both a name string and a number are given for this kind; they sit side by side and
			 * are not derived from each other.
			 */
			public static final String NCOMPACT_ATUADORES = "Compact";
			public static final int MCOMPACT_ATUADORES = 80;
		}
		
		public static final class Type
		{	// TIPOS DE PERIFERICOS
			/**
			 * The peripheral type codes are not contiguous: 1, 2, then 8 and 9, so code must not
			 * assume any value between 3 and 7 is a type.
			 */
			public static final int M_RELE = 1;
			public static final int M_DIMMER = 2;
			public static final int M_RTC = 8;
			public static final int M_AV = 9;
		}
		/**
		 * Two feedback limits are defined, the tens limit as 0 and the units limit as 2.
		 */
		public static final class Limite
		{
			//Definicoes FEEDBACK de um botao
			// MÁXIMO
			// DEZENA
			public static final int LIMITE_FEEDBACKDEZENA = 0;
			//UNIDADE
			public static final int LIMITE_FEEDBACK = 2;
		}
    }
    
    public static final class Limit
    {	// LIMITES DO MODULO CENTRAL
		/**
		 * MAX_AV_FUNCOES is 192 and MAX_IR_FUNCOES is 252; both stay below 256, the count of
		 * values in one unsigned byte.
		 */
		public static final int MAX_AV_FUNCOES         = 192;		// MAXIMO DE FUNCOES DO AV
		public static final int MAX_IR_FUNCOES         = 252;		// MAXIMO DE FUNCOES DO IR
		public static final int M_AV_LIMITE_16FUNCOES  = 2;			// LIMITE PARA EXECUTAR >16 FUNCOES
		/**
		 * The serial channel bounds are MIN 0 and MAX 3.
		 */
		public static final int M_AV_MAX_CANAIS_SERIAL = 3;
		public static final int M_AV_MIN_CANAIS_SERIAL = 0;
		public static final int M_AV_MODELO_SERIAL     = 912;
		
    	/**
    	 * A_TELAS_MAX bounds the number of screens at 25 and A_ACOES_MAX the actions for each
    	 * component at 16; M_CANAIS_PADRAO is the default channel count, 8.
    	 */
    	public static final int A_TELAS_MAX = 25;					// MAXIMO DE TELAS A CRIAR
    	public static final int A_ACOES_MAX = 16;					// MAXIMO DE ACOES POR COMPONENTE
    	public static final int M_CANAIS_PADRAO = 8;
    }   
    
    public static final class Action
    {
    	
    	// TIPO DE ACAO (DEFINE O QUE PRECISA SER ATUALIZADO)
    	public static final int TELAS             = 0;
    	/**
    	 * The action types run from TELAS, 0, to SOM, 6, without gaps.
    	 */
    	public static final int CENAS             = 1;
    	public static final int INDIVIDUAL        = 2;
    	public static final int ACELEROMETRO      = 3;
    	public static final int TEMPORIZACAO      = 4;
    	public static final int SISTEMA           = 5;
    	public static final int SOM               = 6;

    	public static final class ActionFire
    	{
    		/**
    		 * NOT_CONTINUOUS is 0, so an unset int reads as not continuous.
    		 */
    		public static final int NOT_CONTINUOUS = 0;
    		public static final int CONTINUOUS = 1;
    	}
    }
        
    public static final class Window
    {
    	public static final class Orientation
    	{
    		/**
    		 * UNKNOWN is 0, so an orientation field that was never set reads as UNKNOWN; the four
    		 * directions follow as 1 to 4.
    		 */
    		public static final int UNKNOWN     = 0;
    		public static final int TOLEFT      = 1;
    		public static final int TORIGHT     = 2;
    		public static final int TOTOP       = 3;
    		public static final int TOBOTTOM    = 4;
    	}
    	
    	public static final class ATTR
    	{
    		/**
    		 * The attribute string is screenOrientation, with its code formed the same way as the
    		 * XML codes.
    		 */
    		public static final String ORIENTATION    = "screenOrientation";
    		public static final int iORIENTATION      = ORIENTATION.hashCode();
    	}
    }
     
    public static final class BDL
    {
    	/**
    	 * FILE names a preferences file and iFILE is its hash code, computed like the XML codes.
    	 */
    	public static final String FILE    = "prefs.myprefs";
    	public static final int iFILE      = FILE.hashCode();
    	
    	public static final class ATTR
    	{
    		/**
    		 * JSEED and MSEED are two separate keys, each with its own code.
    		 */
    		public static final String JSEED    = "jseed";
    		public static final String MSEED    = "mseed";
    		public static final int iJSEED      = JSEED.hashCode();
    		public static final int iMSEED      = MSEED.hashCode();
    	}
    }

    /**
     * ColorScheme pairs each name with two values in Value, with suffixes 1 and 2, one pair per
     * scheme.
     */
    public static final class ColorScheme
    {
    	public static final class Name
    	{
    		public static final String SILVER  = "Silver";
    		public static final String BLACK   = "Black";
    		public static final String BLUE    = "Blue";
    	}
    	
    	public static final class Value
    	{
    		/**
    		 * These values fit in 24 bits, so their top byte is 0; unlike Colors, they carry no
    		 * 0xFF in the top byte.
    		 */
    		public static final int SILVER1 = 0xB5AEAE;
    		public static final int SILVER2 = 0x404040;
    		public static final int BLACK1  = 0x696969;
    		public static final int BLACK2  = 0xD8D8D8;
    		public static final int BLUE1   = 0xEEC1A4;
    		public static final int BLUE2   = 0x400000;
    	}
    }    
}
