/*
 * Reads a layout description from an XML file with an XmlPullParser and fills four structures: a
 * Size, a Tree of menus, windows and components, a FileList and a ModuleList. Parsing is recursive
 * descent over pull events. Each list method loops until it reaches the end tag of its own element
 * and hands each matching start tag to an item method. Each item method reads the attributes,
 * creates the object and calls Next() once, so the enclosing loop always sees a fresh event. The
 * shared fields tag, name and namehash always describe the current event, and every method reads
 * and advances them.
 */
package parser;

import android.graphics.Color;

import java.io.FileReader;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import resources.D;
import resources.F;

import structure.filelist.FileItem;
import structure.filelist.FileList;
import structure.modulelist.ModuleItem;
import structure.modulelist.ModuleList;
import structure.size.Size;
import structure.tree.ActItem;
import structure.tree.Battery;
import structure.tree.Browser;
import structure.tree.Button;
import structure.tree.ButtonFB;
import structure.tree.ButtonN;
import structure.tree.Camera;
import structure.tree.Clock;
import structure.tree.Menu;
import structure.tree.Slider;
import structure.tree.Tree;
import structure.tree.WebMonitor;
import structure.tree.Window;

public class XMLPullParser {
	
	/**
	 * Stays null until a size element reaches parserGetDimensions, so getFormato() returns null
	 * for input without one.
	 */
	private Size formato; 
	private Tree arvore; 
	private FileList arquivos; 
	private ModuleList modulos;
	public final Size getFormato() {return formato;}
	public final Tree getArvore() {return arvore;}
	public final FileList getArquivos() {return arquivos;}
	public final ModuleList getModulos() {return modulos;}

	/**
	 * The constructors are the only place the tree and lists are created. A later parser(String)
	 * call adds to these same objects rather than starting with fresh ones.
	 */
	private String arquivo = "";
	/**
	 * Computed once per parse from the input file name and prepended to every image attribute read
	 * afterwards.
	 */
	private String filepath;
	private XmlPullParser parser;
	/**
	 * Current pull event and the hash of its tag name. The dispatch chains compare int hashes
	 * instead of strings.
	 */
	private int tag, namehash;
	private String name;

	/**
	 * Builds the pull parser without reading anything. parser(String) must be called before the
	 * getters hold data.
	 */
	public XMLPullParser() {
		arvore = new Tree();
		arquivos = new FileList();
		modulos = new ModuleList();
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(false);
			parser = factory.newPullParser();
		} catch (XmlPullParserException e) {
		}
		
	}

	/**
	 * Parses the given file at once. Any XmlPullParserException or IOException is caught and
	 * dropped, so the getters expose whatever was filled in before the failure.
	 */
	public XMLPullParser(String arquivo) {
		this.arquivo = arquivo;
		arvore = new Tree();
		arquivos = new FileList();
		modulos = new ModuleList();
		
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(false);
			factory.setValidating(false);
			parser = factory.newPullParser();
			parser();
		} catch (XmlPullParserException | IOException e) {
		}
	}

	/**
	 * Stores the file name first because the private parser() reads it from the field.
	 */
	public final void parser(String arquivo) throws XmlPullParserException, IOException {
		this.arquivo = arquivo;
		parser();
	}

	/**
	 * The reader is closed in the finally block whether parsing succeeds or throws. Next() must
	 * run before parserHead so the first tag is already loaded.
	 */
	private final void parser() throws XmlPullParserException, IOException {

		filepath = F.FileRsc.getFilePath(arquivo);
		FileReader reader = new FileReader(arquivo);
		try {
			parser.setInput(reader);
			Next();
			parserHead();
		} finally {
			reader.close();
		}
	}

	/**
	 * nextTag skips whitespace text and returns only START_TAG or END_TAG, so every loop here
	 * deals with those two cases. The name and its hash are cached for the comparisons that
	 * follow.
	 */
	private final void Next() throws XmlPullParserException, IOException {
		tag = parser.nextTag();
		name = parser.getName();
		namehash = name.hashCode();
	}

	/**
	 * Skips everything until a component block or a file-list block starts and hands it to its
	 * parser. Both sub-parsers return positioned on their own end tag, which the END_TAG case then
	 * turns into termination. As a result, parsing stops after the first such block.
	 */
	private final void parserHead() throws XmlPullParserException, IOException {
		boolean FIM = false;

		while (!FIM) {
			switch (tag) {
				case XmlPullParser.END_DOCUMENT:
					FIM = true;
					break;
				case XmlPullParser.START_TAG:
					if (namehash == D.XML.CMP.iTAG) {
						parserComp();
					} else if (namehash == D.XML.FILES.iTAG) {
						parserFileList();
					} else {
						Next();
					}
					break;
				case XmlPullParser.END_TAG:
					// Any other end tag is stepped over so the walk keeps going.
					if ((namehash == D.XML.CMP.iTAG) || (namehash == D.XML.FILES.iTAG)) {
						FIM = true;
					} else
						Next();
				break;
				default:
				Next();
			}//switch
		}//while
	}

	private final void parserFileList() throws XmlPullParserException, IOException {
		// Stops on the closing files tag. Each file start tag is consumed by parserFile, and every
		// other event is skipped.
		while ((tag != XmlPullParser.END_TAG) || (namehash != D.XML.FILES.iTAG)) {
			if ((tag == XmlPullParser.START_TAG) && (namehash == D.XML.FILE.iTAG)) {
				parserFile();
			} else
				Next();
		}
	}
	
	/**
	 * A missing name or path attribute becomes an empty string, and a missing type becomes 0.
	 */
	private final void parserFile() throws XmlPullParserException, IOException {
		FileItem fi = arquivos.newFileItem();
		
		fi.name = getAttributeString("arquivo_nome");
		fi.path = getAttributeString("arquivo_caminho");
		fi.type = getAttributeInt("arquivo_tipo");
		
		Next();
	}

	private final void parserComp() throws XmlPullParserException, IOException {
		// Dispatches menus, size and modules in any order. Unknown children are skipped one event
		// at a time until the closing component tag.
		while ((tag != XmlPullParser.END_TAG) || (namehash != D.XML.CMP.iTAG)) {
			if (tag == XmlPullParser.START_TAG) {
				if (namehash == D.XML.MENUS.iTAG) {
					parserMenuLista();
					} 
				else if (namehash == D.XML.SIZE.iTAG) {
					parserSize();
					}
				else if (namehash == D.XML.MDLS.iTAG) {
					parserModuleList();
					}
				else
					Next();
			} else
				Next();
		}
	}

	private final void parserSize() throws XmlPullParserException, IOException {
		// The loop ends on the end tag sharing the size hash. A start tag with the same hash is
		// read as the dimensions.
		while ((tag != XmlPullParser.END_TAG) || (namehash != D.XML.SIZE.iTAG)) {
			if ((tag == XmlPullParser.START_TAG) && (namehash == D.XML.SIZE.iTAG)) 
				parserGetDimensions();
			else
				Next();
		}
	}

	private final void parserGetDimensions() throws XmlPullParserException, IOException {
		formato = new Size();
		// Height comes from the size_comprimento attribute and width from size_largura.
		formato.height =  getAttributeInt("size_comprimento");
		formato.width = getAttributeInt("size_largura");
		
		Next();
	}
	
	private final void parserModuleList() throws XmlPullParserException, IOException {
		// Collects one ModuleItem per module start tag until the closing modules tag.
		while ((tag != XmlPullParser.END_TAG) || (namehash != D.XML.MDLS.iTAG)) {
			if ((tag == XmlPullParser.START_TAG) && (namehash == D.XML.MDL.iTAG)) 
				parserModulo();
			else
				Next();
		}
	}

	private final void parserModulo() throws XmlPullParserException, IOException {
		
		ModuleItem modulo = modulos.newModuleItem();
		
		modulo.name = getAttributeString("modulo_nome");
		// Only the name comes from the file. All eight channel slots, 0 through 7, are set to zero
		// here.
		modulo.channel[0] = 0;
		modulo.channel[1] = 0;
		modulo.channel[2] = 0;
		modulo.channel[3] = 0;
		modulo.channel[4] = 0;
		modulo.channel[5] = 0;
		modulo.channel[6] = 0;
		modulo.channel[7] = 0;
		

		Next();
	}

	private final void parserMenuLista() throws XmlPullParserException, IOException {
		// Each menu start tag goes to parserMenu, which returns on that menu's end tag. The loop
		// then steps past it with Next().
		while ((tag != XmlPullParser.END_TAG) || (namehash != D.XML.MENUS.iTAG)) {
			if ((tag == XmlPullParser.START_TAG) && (namehash == D.XML.MENU.iTAG)) {
				parserMenu();
			} else
				Next();
		}
	}

	private final void parserMenu() throws XmlPullParserException, IOException {
		// Next() moves off the menu start tag before the window loop begins. Otherwise the loop
		// would see the menu tag and spin on it.
		Menu menu = arvore.newMenu();
		menu.name = getAttributeString("menu_nome");
		menu.child = getAttributeInt("menu_child");
		Next();
		parserJanelaLista(menu);
	}

	private final void parserJanelaLista(Menu menu) throws XmlPullParserException, IOException {
		// Runs until the current menu's end tag. Windows are attached to the menu passed in, not
		// to the tree.
		while ((tag != XmlPullParser.END_TAG) || (namehash != D.XML.MENU.iTAG)) {
			if ((tag == XmlPullParser.START_TAG) && (namehash == D.XML.JNL.iTAG)) {
				parserJanela(menu);
			} else
				Next();
		}
	}

	private final void parserJanela(Menu menu) throws XmlPullParserException,	IOException {
		Window jnl = menu.newWindow();

		// With filepath "dir/" and j_imagem "bg.png", the image becomes "dir/bg.png". A missing
		// attribute leaves just filepath.
		jnl.image = filepath+getAttributeString("j_imagem");
		// Alpha is fixed at 255, so the colour is opaque. For example, r=255, g=0, b=0 gives
		// 0xFFFF0000, and missing channels count as 0.
		jnl.color = Color.argb(255, 
				getAttributeInt("j_corr"),
				getAttributeInt("j_corg"),
				getAttributeInt("j_corb")
				);
		Next();
		parserComponentesLista(jnl);
	}

	private final void parserComponentesLista(Window jnl) throws XmlPullParserException, IOException {

		// Routes each known component start tag to its parser. Each parser ends with Next(), so
		// the loop resumes on the following event until the window's end tag.
		while ((tag != XmlPullParser.END_TAG) || (namehash != D.XML.JNL.iTAG)) {
			if (tag == XmlPullParser.START_TAG) {
				if (namehash == D.XML.BTR.iTAG) {
					parserBattery(jnl);
				} else if (namehash == D.XML.BFB.iTAG) {
					parserBotaoFB(jnl);
				} else if (namehash == D.XML.CMR.iTAG) {
					parserCamera(jnl);
				} else if (namehash == D.XML.CLK.iTAG) {
					parserClock(jnl);
				} else if (namehash == D.XML.SLD.iTAG) {
					parserSlider(jnl);
				} else if (namehash == D.XML.WEB.iTAG) {
					parserWeb(jnl);
				} else if (namehash == D.XML.SDR.iTAG) {
					parserWebMonitor(jnl);
				} else if (namehash == D.XML.BTN.iTAG) {
					parserBotaoN(jnl);
				} else {
					Next();
				}
			} else
				Next();
		}
	}

	private final void parserBotaoN(Window jnl) throws XmlPullParserException, IOException {
		
		ButtonN btn = jnl.newButtonN();
		
		btn.chandle = getAttributeInt("b_handle");
		btn.style = getAttributeInt("b_style");
		btn.continuo = getAttributeInt("b_continuo");
		btn.font.name = getAttributeString("b_fonttype");
		btn.font.size = getAttributeInt("b_fontsize");
		btn.height = getAttributeInt("b_height");
		btn.width = getAttributeInt("b_width");
		btn.left = getAttributeInt("b_left");
		btn.top = getAttributeInt("b_top");
		btn.layout = getAttributeInt("b_layout");
		btn.objclass = D.Classes.BUTTONN;
		btn.text = getAttributeString("b_caption");
		btn.type = getAttributeInt("b_tipo");
		btn.image = filepath+getAttributeString("b_imagem");
		
		btn.color = Color.argb(255, 
				getAttributeInt("b_colorr"),
				getAttributeInt("b_colorg"),
				getAttributeInt("b_colorb")
				);
		
		btn.font.color = Color.argb(255, 
				getAttributeInt("b_fontcolorr"),
				getAttributeInt("b_fontcolorg"),
				getAttributeInt("b_fontcolorb")
				);
		
		
		// Reading all attributes before Next() is required, since the attributes belong to the
		// start tag being left.
		Next();

		// A self-closing button yields its own end tag right after Next(), so no actions are read.
		// Any other event means nested action elements follow.
		if ((tag != XmlPullParser.END_TAG) || (namehash != D.XML.BTN.iTAG)) 
			parserAcaoLista(btn);
	}
	
	
	private final void parserBotaoFB(Window jnl) throws XmlPullParserException, IOException {
		
		ButtonFB bfb = jnl.newButtonFB();
		
		bfb.channel= getAttributeInt("bfb_canal");
		bfb.chandle= getAttributeInt("bfb_handle");
		bfb.style= getAttributeInt("bfb_style");
		bfb.fbstyle= getAttributeInt("bfb_fbstyle");
		bfb.height= getAttributeInt("bfb_height");
		bfb.width = getAttributeInt("bfb_width");
		bfb.top = getAttributeInt("bfb_top");
		bfb.left = getAttributeInt("bfb_left");
		bfb.font.name = getAttributeString("bfb_fonttype");
		bfb.font.size = getAttributeInt("bfb_fontsize");
		bfb.continuo = getAttributeInt("bfb_continuo");
		bfb.layout = getAttributeInt("bfb_layout");
		bfb.module = getAttributeString("bfb_modulo");
		bfb.moduleidx = getAttributeInt("bfb_moduloidx");
		bfb.monitoring = getAttributeString("bfb_monitoramento");
		bfb.objclass = D.Classes.BUTTONFB;
		bfb.textoff = getAttributeString("bfb_textoff");
		bfb.texton = getAttributeString("bfb_textoon");
		bfb.type = getAttributeInt("bfb_tipo");
		// Both state images get the same filepath prefix. The texts and the monitoring string are
		// stored raw.
		bfb.imageoff = filepath+getAttributeString("bfb_imagemoff");
		bfb.imageon = filepath+getAttributeString("bfb_imagemon");
		
		bfb.font.color = Color.argb(255, 
				getAttributeInt("bfb_fontcolorr"),
				getAttributeInt("bfb_fontcolorg"),
				getAttributeInt("bfb_fontcolorb")
				);
		
		bfb.color = Color.argb(255, 
				getAttributeInt("bfb_colorr"),
				getAttributeInt("bfb_colorg"),
				getAttributeInt("bfb_colorb")
				);
		
		Next();
		
		// The same check as for plain buttons: actions are parsed only when the next event is not
		// this button's closing tag.
		if ((tag != XmlPullParser.END_TAG) || (namehash != D.XML.BFB.iTAG)) 
			parserAcaoLista(bfb);
	}

	private final void parserWeb(Window jnl) throws XmlPullParserException, IOException {
		
		Browser web = jnl.newBrowser();

		web.chandle = getAttributeInt("w_handle");
		web.height = getAttributeInt("w_height");
		web.width = getAttributeInt("w_width");
		web.top = getAttributeInt("w_top");
		web.left = getAttributeInt("w_left");
		web.objclass = D.Classes.BROWSER;
		web.text = getAttributeString("w_caption");
		// The address is stored as written, with no filepath prefix, unlike the image attributes.
		web.URL = getAttributeString("w_endereco");

		Next();
	}

	private final void parserWebMonitor(Window jnl) throws XmlPullParserException, IOException {
		WebMonitor sdr = jnl.newWebMonitor();

		// The sampling field is filled from the wm_style attribute.
		sdr.sampling = getAttributeInt("wm_style");
		sdr.chandle = getAttributeInt("wm_handle");
		
		sdr.bandcolor = Color.argb(255, 
				getAttributeInt("wm_bandcolorr"),
				getAttributeInt("wm_bandcolorg"),
				getAttributeInt("wm_bandcolorb")
				);
		
		sdr.highlevelcolor = Color.argb(255, 
				getAttributeInt("wm_highcolorr"),
				getAttributeInt("wm_highcolorg"),
				getAttributeInt("wm_highcolorb")
				);
		
		sdr.lowlevelcolor = Color.argb(255, 
				getAttributeInt("wm_lowcolorr"),
				getAttributeInt("wm_lowcolorg"),
				getAttributeInt("wm_lowcolorb")
				);
		
		sdr.height = getAttributeInt("wm_height");
		sdr.width = getAttributeInt("wm_width");
		sdr.top = getAttributeInt("wm_top");
		sdr.left = getAttributeInt("wm_left");
		sdr.numberofbands = getAttributeInt("wm_sectors");
		sdr.objclass = D.Classes.WEBMONITOR;
		
		sdr.font.color = Color.argb(255, 
				getAttributeInt("wm_fontcolorr"),
				getAttributeInt("wm_fontcolorg"),
				getAttributeInt("wm_fontcolorb")
				);
		sdr.font.style= getAttributeInt("wm_fontstyle");
		sdr.font.name = getAttributeString("wm_fontname");
		sdr.font.size = getAttributeInt("wm_fontsize");
 
		
		Next();
	} 

	private final void parserSlider(Window jnl) throws XmlPullParserException, IOException {
		Slider sld = jnl.newSlider();
		
		sld.action = 6;  // Always
		sld.objclass = D.Classes.SLIDER; 
		// Every slider attribute uses the tfb_ prefix. The border, bar, feedback and thumb colours
		// are each built from their own r, g, b triple.
		sld.channel = getAttributeInt("tfb_canal");
		sld.chandle = getAttributeInt("tfb_handle");
		sld.continuous = getAttributeInt("tfb_continuo");
		sld.state = getAttributeInt("tfb_state");
		sld.style = getAttributeInt("tfb_style");
		sld.fbstyle = getAttributeInt("tfb_fbstyle");
		sld.function = getAttributeInt("tfb_funcao");
		sld.subfunction = getAttributeInt("tfb_subfuncao");
		sld.layout = getAttributeInt("tfb_layout");
		sld.module = getAttributeString("tfb_modulo");
		sld.moduleidx = getAttributeInt("tfb_moduloidx");
		sld.monitoring = getAttributeString("tfb_monitoramento");
		sld.pnt = getAttributeInt("tfb_pntcena");
		sld.type = getAttributeInt("tfb_tipo");
		sld.height = getAttributeInt("tfb_height");
		sld.width = getAttributeInt("tfb_width");
		sld.top = getAttributeInt("tfb_top");
		sld.left = getAttributeInt("tfb_left");
		sld.focuscolor = 0;
		
		sld.bordercolor = Color.argb(255, 
				getAttributeInt("tfb_BorderColorr"),
				getAttributeInt("tfb_BorderColorg"),
				getAttributeInt("tfb_BorderColorb")
				);
		
		
		sld.bar.orientation = getAttributeInt("tfb_orientacao");
		sld.bar.width = getAttributeInt("tfb_barwidth");
		
		sld.bar.color = Color.argb(255, 
				getAttributeInt("tfb_barcolorr"),
				getAttributeInt("tfb_barcolorg"),
				getAttributeInt("tfb_barcolorb")
				);
		
		sld.bar.fbcolor = Color.argb(255, 
				getAttributeInt("tfb_fbcolorr"),
				getAttributeInt("tfb_fbcolorg"),
				getAttributeInt("tfb_fbcolorb")
				);
		
		sld.thumb.radius = getAttributeInt("tfb_raio");
		// Only the thumb image is path-prefixed. The bar and thumb colours stay opaque values.
		sld.thumb.image = filepath+getAttributeString("tfb_thumbimage");
		
		sld.thumb.color = Color.argb(255, 
				getAttributeInt("tfb_thumbcolorr"),
				getAttributeInt("tfb_thumbcolorg"),
				getAttributeInt("tfb_thumbcolorb")
				);
			
		
		Next();
	}

	private final void parserClock(Window jnl) throws XmlPullParserException, IOException {
		Clock clk = jnl.newClock();
		
		// Clock fields share the c_ prefix with camera attributes. The element tag decides which
		// parser reads them.
		clk.chandle = getAttributeInt("c_handle");
		clk.style = getAttributeInt("c_style");
		clk.height = getAttributeInt("c_height");
		clk.width = getAttributeInt("c_width");
		clk.top = getAttributeInt("c_top");
		clk.left = getAttributeInt("c_left");
		clk.objclass = D.Classes.CLOCK;
		clk.font.color = Color.argb(255, 
				getAttributeInt("c_fontcolorr"),
				getAttributeInt("c_fontcolorg"),
				getAttributeInt("c_fontcolorb")
				);
		clk.font.size = getAttributeInt("c_fontsize");
		clk.font.name = getAttributeString("c_fontname");
		clk.font.style = getAttributeInt("c_fontstyle");
		
		Next();
	}
	
	private final void parserCamera(Window jnl) throws XmlPullParserException, IOException {
		Camera cmr = jnl.newCamera();
		
		cmr.chandle = getAttributeInt("c_handle");
		// The same c_imagem value is read twice: raw into address and path-prefixed into image.
		cmr.address = getAttributeString("c_imagem");
		cmr.height = getAttributeInt("c_height");
		cmr.width = getAttributeInt("c_width");
		cmr.top = getAttributeInt("c_top");
		cmr.left = getAttributeInt("c_left");
		cmr.image = filepath+getAttributeString("c_imagem");
		cmr.interval = getAttributeInt("c_intervalo");
		cmr.objclass = D.Classes.CAMERA;
		
		Next();
	}
	
	private final void parserBattery(Window jnl) throws XmlPullParserException, IOException {

		Battery btr = jnl.newBattery();
		
		// The sample field takes the b_show attribute, and height takes b_heigth exactly as
		// spelled.
		btr.sample = getAttributeInt("b_show"); 
		btr.chandle= getAttributeInt("b_handle");
		
		btr.bordercolor = Color.argb(255, 
				getAttributeInt("b_bordercolorr"),
				getAttributeInt("b_bordercolorg"),
				getAttributeInt("b_bordercolorb")
				);

		btr.borderwidth = getAttributeInt("b_borderwidth");
		btr.interval = getAttributeInt("b_interval");
		btr.height= getAttributeInt("b_heigth");
		btr.width = getAttributeInt("b_width");
		btr.top = getAttributeInt("b_top");
		btr.left = getAttributeInt("b_left");
		btr.lowlevel = getAttributeInt("b_lowlevel");
		btr.midlevel = getAttributeInt("b_midlevel");
		btr.objclass = D.Classes.BATTERY;
		btr.edgesize = getAttributeInt("b_edge");
		btr.polesize = getAttributeInt("b_poloheight");
		

		btr.font.color = Color.argb(255, 
				getAttributeInt("b_fontcolorr"),
				getAttributeInt("b_fontcolorg"),
				getAttributeInt("b_fontcolorb")
				);
		
		btr.font.style = getAttributeInt("b_fontstyle");
		btr.font.name = getAttributeString("b_fontname");
		btr.font.size = getAttributeInt("b_fontsize");
		
		btr.level.orientacao = getAttributeInt("b_orientation");

		// Each level band stores a start and an end colour, read from the plain r/g/b attributes
		// and the tor/tog/tob attributes. The high band uses the green attribute names.
		btr.level.lowlevelinitcolor = Color.argb(255, 
				getAttributeInt("b_lowcolorr"),
				getAttributeInt("b_lowcolorg"),
				getAttributeInt("b_lowcolorb")
				);
		
		btr.level.lowlevelfinalcolor = Color.argb(255, 
				getAttributeInt("b_lowcolortor"),
				getAttributeInt("b_lowcolortog"),
				getAttributeInt("b_lowcolortob")
				);

		btr.level.midlevelinitcolor = Color.argb(255, 
				getAttributeInt("b_midcolorr"),
				getAttributeInt("b_midcolorg"),
				getAttributeInt("b_midcolorb")
				);
		

		btr.level.midlevelfinalcolor = Color.argb(255, 
				getAttributeInt("b_midcolortor"),
				getAttributeInt("b_midcolortog"),
				getAttributeInt("b_midcolortob")
				);
		
		btr.level.highlevelinitcolor = Color.argb(255, 
				getAttributeInt("b_greencolorr"),
				getAttributeInt("b_greencolorg"),
				getAttributeInt("b_greencolorb")
				);
		

		btr.level.highlevelfinalcolor = Color.argb(255, 
				getAttributeInt("b_greencolortor"),
				getAttributeInt("b_greencolortog"),
				getAttributeInt("b_greencolortob")
				);
		
		Next();
	}

	private final void parserAcaoLista(Button botao) throws XmlPullParserException, IOException {
		// The loop continues while the current tag, start or end, is an action. The start tag is
		// parsed and the end tag is skipped. It returns on the first other tag, usually the
		// button's closing tag, which the window loop then steps past.
		while (namehash == D.XML.ACT.iTAG) {
			if ((tag == XmlPullParser.START_TAG) && (namehash == D.XML.ACT.iTAG))
				parserAcao(botao);
			else
				Next();
		}
	}

	private final void parserAcao(Button botao) throws XmlPullParserException, IOException {

		// Each action is appended to the button's own action list, so actions stay grouped under
		// the button that encloses them.
		ActItem act = botao.actlist.newActItem();
		
		act.action = getAttributeInt("a_acao");
		act.continuous = getAttributeInt("a_continuo") ;
		act.function = getAttributeInt("a_funcao");
		act.subfunction = getAttributeInt("a_subfuncao");
		act.module = getAttributeString("a_modulo");
		act.pnt = getAttributeInt("a_pntcena");
		act.type = getAttributeInt("a_tipo");
		
		Next();
	}

	private final String getAttributeString(String attribute) {
		// The namespace argument is null because the factory was set up without namespace
		// awareness. An absent attribute is returned as "" so callers never receive null.
		String temp = parser.getAttributeValue(null, attribute);
		if (temp != null)
			return temp;
		else
			return "";
	}

	private final int getAttributeInt(String attribute) {
		// "12" gives 12, while an absent or empty value gives 0. A non-numeric value such as "1.5"
		// makes Integer.parseInt throw NumberFormatException, which is unchecked and so passes
		// through the throws clauses and the constructor's catch.
		String temp = parser.getAttributeValue(null, attribute);
		if ((temp != null) && !temp.isEmpty())
			return Integer.parseInt(temp);
		else
			return 0;
	}
}
