/*
 * Static, stateless helpers grouped in nested classes: style and action names, component ordering
 * by handle, path splitting, font setup, toasts and timed logs, file, sound and image loading,
 * overlay drawing, the Wi-Fi broadcast address, an in-place sort and an orientation code. Style
 * codes form a bit mask shared by Attributes and Font, with 1 for bold, 2 for italic, 4 for
 * underline and 8 for strikeout. compareToHandle relies on compareToClass. playSound and loadImage
 * check their paths with fileExist before opening them.
 */
package resources;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.text.TextPaint;
import android.util.Log;
import android.widget.Toast;

import components.Battery;
import components.Bounds;
import components.ButtonFB;
import components.ButtonN;
import components.Camera;
import components.Clock;
import components.Slider;
import components.WebBrowser;
import components.WebMonitor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.sql.Date;
import java.text.DateFormat;
import java.util.LinkedList;

/**
 * Functions Auxiliary Class
 */
public final class F
{
	/**
	 * Paint and Style Class Functions 
	 */
	public static final class Attributes
	{
		/**
		 * The name lists strikeout, underline, italic and bold in that order, matching bits 8, 4,
		 * 2 and 1, so 11 (8+2+1) gives "strikeoutitalicbold".
		 */
		public static String getFontStyle(int pStyle) 
		{
			// Codes outside the listed cases return "normal".
			String retorno = "normal";
			switch (pStyle)
			{
				case 0:    retorno = "normal";        break;
				case 1:    retorno = "bold";          break;
				case 2:    retorno = "italic";        break;
				case 3:    retorno = "italicbold";    break;
				case 4:    retorno = "underline";     break;
				case 5:    retorno = "underlinebold";   break;
				case 6:    retorno = "underlineitalic";   break;
				case 7:    retorno = "underlineitalicbold";    break;
				case 8:    retorno = "strikeout";      break;
				case 9:    retorno = "strikeoutbold";   break;
				case 10:   retorno = "strikeoutitalic"; break;
				case 11:   retorno = "strikeoutitalicbold";   break;
				case 12:   retorno = "strikeoutunderline"; break;
				case 13:   retorno = "strikeoutunderlinebold";   break;
				case 14:   retorno = "strikeoutunderlineitalic"; break;
				case 15:   retorno = "strikeoutunderlineitalicbold"; break;
			}
			return (retorno);
		}
		
		/**
		 * Inverse of the int version, found by substring tests, so the parts may appear in any
		 * order: "underlinebold" gives 4+1 = 5. Unknown words add nothing and give 0, and a null
		 * argument throws.
		 */
		public static int getFontStyle(String pStyle)
		{
			int retorno = 0;
			if (pStyle.contains("bold"))        { retorno += 1; }
			if (pStyle.contains("italic"))      { retorno += 2; }
			if (pStyle.contains("underline"))   { retorno += 4; }
			if (pStyle.contains("strikeout"))   { retorno += 8; }
			return (retorno);
		}
		
		/**
		 * Returns the name of a D.Action code, or "NADA" for any other code. The case labels
		 * require the D.Action values to be distinct compile-time constants.
		 */
		public static String getActionName(int pAction)
		{
			String actionname = "NADA";
			switch (pAction)
			{
			case D.Action.TELAS:
				actionname = "TELAS";
				break;
			case D.Action.CENAS:
				actionname = "CENAS";
				break;
			case D.Action.INDIVIDUAL:
				actionname = "INDIVIDUAL";
				break;
			case D.Action.ACELEROMETRO:
				actionname = "ACELEROMETRO";
				break;
			case D.Action.TEMPORIZACAO:
				actionname = "TEMPORIZACAO";
				break;
			case D.Action.SISTEMA:
				actionname = "SISTEMA";
				break;
			case D.Action.SOM:
				actionname = "SOM";
				break;
			}
			return (actionname);
		}
	}
	
	/**
	 * Compare two Objects
	 */
	public static final class Compare
	{
		/**
		 * Return a numeric code for the class of the object
		 */
		public static int compareToClass(Object pClass)
		{
			// Matching uses exact class equality, so a subclass of a listed component gets
			// D.Classes.NONE. A null argument throws at getClass.
			int classe = D.Classes.NONE;
			
			if (pClass.getClass() == ButtonN.class)
				classe = D.Classes.BUTTONN;
			else if (pClass.getClass() == ButtonFB.class)
				classe = D.Classes.BUTTONFB;
			else if (pClass.getClass() == Slider.class)
				classe = D.Classes.SLIDER;
			else if (pClass.getClass() == Battery.class)
				classe = D.Classes.BATTERY;
			else if (pClass.getClass() == Camera.class)
				classe = D.Classes.CAMERA;
			else if (pClass.getClass() == Clock.class)
				classe = D.Classes.CLOCK;
			else if (pClass.getClass() == WebMonitor.class)
				classe = D.Classes.WEBMONITOR;
			else if (pClass.getClass() == WebBrowser.class)
				classe = D.Classes.BROWSER;
			
			return (classe);
		}
		
		/**
		 * Compare two Objects and return the order 
		 */
		public static int compareToHandle(Object pObject1, Object pObject2)
		{
			// Objects of any class not listed below keep handle 0, so they order before positive
			// handles and tie with a handle of 0.
			int chandle1 = 0;
			int chandle2 = 0;
			
			switch (compareToClass(pObject1))
			{
			case D.Classes.BUTTONN: case D.Classes.BUTTONFB: case D.Classes.SLIDER: case D.Classes.BATTERY:
			case D.Classes.CAMERA: case D.Classes.CLOCK: case D.Classes.WEBMONITOR: case D.Classes.BROWSER:
				chandle1 = ((Bounds) pObject1).getCHandle();
				break;
			}
			
			switch (compareToClass(pObject2))
			{
			case D.Classes.BUTTONN: case D.Classes.BUTTONFB: case D.Classes.SLIDER: case D.Classes.BATTERY:
			case D.Classes.CAMERA: case D.Classes.CLOCK: case D.Classes.WEBMONITOR: case D.Classes.BROWSER:
				chandle2 = ((Bounds) pObject2).getCHandle();
				break;
			}
			
			// Comparing instead of subtracting avoids int overflow for handles far apart. For
			// example, handles 3 and 7 give -1.
			if (chandle1 < chandle2)
				return (-1);
			if (chandle1 > chandle2)
				return (1);
			return (0);
		}
	}
	
	/**
	 * File Name Functions
	 */
	public static final class FileRsc
	{
		public static String getFilePath(String pFileName)
		{
			// File normalizes the path, for example by dropping a trailing separator, so the
			// prefix is cut from getPath rather than from the raw argument to keep the lengths
			// consistent.
			File f = new File(pFileName);
			// Only the name at the end is removed; for "a/b.png" the result is "a/".
			return (f.getPath().substring(0, f.getPath().length() - f.getName().length()));
		}
		public static String getFileName(String pFileName)
		{
			// Returns the last element after normalization, so "a/b/" gives "b".
			File f = new File(pFileName);
			return (f.getName());
		}
	}
	
	/**
	 * Paint and Style Class Functions 
	 */
	public static final class Font
	{
		/**
		 * Apply family and style to the paint
		 */
		public static void setFontStyle(TextPaint pPaint, String pFontFamily, int pFontStyle)
		{
			// FONT FAMILY
			String fontfamily = pFontFamily.toLowerCase();
			// Names are lowercased first, so every entry in this list is lowercase.
			if (!fontfamily.equals("arial") && !fontfamily.equals("baskerville") && !fontfamily.equals("courier") 
					&& !fontfamily.equals("courier new") && !fontfamily.equals("cursive") && !fontfamily.equals("fantasy") 
					&& !fontfamily.equals("georgia") && !fontfamily.equals("goudy") && !fontfamily.equals("helvetica") 
					&& !fontfamily.equals("itc stone serif") && !fontfamily.equals("monaco") && !fontfamily.equals("monospace") 
					&& !fontfamily.equals("palatino") && !fontfamily.equals("sans-serif") && !fontfamily.equals("serif") 
					&& !fontfamily.equals("tahoma") && !fontfamily.equals("times") && !fontfamily.equals("times new roman") 
					&& !fontfamily.equals("verdana"))
			{
				// An empty name or any family not in the list falls back to arial. A null family
				// throws at toLowerCase.
				fontfamily = "arial";
			}
			
			// FONT STYLE
			boolean underline  = false;
			boolean strikeout  = false;
			int fontstyle = 0;
			// Bits 1 and 2 pick the Typeface style, and bits 4 and 8 set underline and strikeout.
			// Codes outside 0–15 keep the defaults: a normal face with no lines.
			switch (pFontStyle)
			{
			case 0:    fontstyle = Typeface.NORMAL;      underline = false;    strikeout = false;     break;
			case 1:    fontstyle = Typeface.BOLD;        underline = false;    strikeout = false;     break;
			case 2:    fontstyle = Typeface.ITALIC;      underline = false;    strikeout = false;     break;
			case 3:    fontstyle = Typeface.BOLD_ITALIC; underline = false;    strikeout = false;     break;
			case 4:    fontstyle = Typeface.NORMAL;      underline = true;     strikeout = false;     break;
			case 5:    fontstyle = Typeface.BOLD;        underline = true;     strikeout = false;     break;
			case 6:    fontstyle = Typeface.ITALIC;      underline = true;     strikeout = false;     break;
			case 7:    fontstyle = Typeface.BOLD_ITALIC; underline = true;     strikeout = false;     break;
			case 8:    fontstyle = Typeface.NORMAL;      underline = false;    strikeout = true;      break; 
			case 9:    fontstyle = Typeface.BOLD;        underline = false;    strikeout = true;      break;
			case 10:   fontstyle = Typeface.ITALIC;      underline = false;    strikeout = true;      break;
			case 11:   fontstyle = Typeface.BOLD_ITALIC; underline = false;    strikeout = true;      break;
			case 12:   fontstyle = Typeface.NORMAL;      underline = true;     strikeout = true;      break; 
			case 13:   fontstyle = Typeface.BOLD;        underline = true;     strikeout = true;      break;
			case 14:   fontstyle = Typeface.ITALIC;      underline = true;     strikeout = true;      break;
			case 15:   fontstyle = Typeface.BOLD_ITALIC; underline = true;     strikeout = true;      break;
			}
			// Typeface, underline and strikethrough are all set on every call, so this replaces
			// anything set on the paint before.
			pPaint.setTypeface(Typeface.create(fontfamily, fontstyle));
			pPaint.setUnderlineText(underline);
			pPaint.setStrikeThruText(strikeout);
		}
	}
	
	/**
	 * Maths Class Functions 
	 */
	public static final class Maths 
	{
		/** Return the median function between the two informed values
		 * @param pFrequence1 Frequence 1
		 * @param pFrequence2 Frequence 2
		 * @param pSteps Number os Steps
		 * @return Return the median between the two frequences
		 */
		public static final double midiFrequencePass(double pFrequence1, double pFrequence2, int pSteps)
		{
			double fator       = 0;
			double denon       = 0;
			int i              = 0;
			double resultado   = 0;
			double freq_aux_0  = 0;
			double freq_aux_1  = 0;
			
			// A negative step count becomes 0, which returns 0 below.
			if (pSteps < 0) { pSteps = 0; }
			
			// The lower input goes to freq_aux_0 and the higher to freq_aux_1, so the result does
			// not depend on argument order.
			freq_aux_0 = pFrequence1 > pFrequence2 ? pFrequence2 : pFrequence1;
			freq_aux_1 = pFrequence1 > pFrequence2 ? pFrequence1 : pFrequence2;
			
			// Equal frequencies also return 0.
			if (pFrequence1 == pFrequence2 || pSteps == 0)
				return (resultado);
			
			fator = 0;
			// Sums -(i+1)*(pSteps-i)^2 for i from 0 to pSteps-1. With pSteps 2 this is -(1*4) -
			// (2*1) = -6. Every term is negative, so fator is nonzero and the division by fator
			// below cannot be by zero.
			for (i = 0; i < pSteps; i++)
			{	
				fator += -(i+1)*Math.pow(pSteps-i, 2);
			}
			denon = Math.pow(pSteps, 2);
			
			// Worked example with 100 and 200 over 2 steps: fator is -6 and denon is 4. freq_aux_1
			// becomes 200*-1.5 = -300, and the result is -300 + ((4+6)/-6)*100 ≈ -466.67.
			freq_aux_1 = freq_aux_1 * (fator / denon);
			resultado =  freq_aux_1 + ((denon - fator)/fator) * freq_aux_0;
			
			return (resultado);
		}
	}
	
	/**
	 * Send Message
	 */
	public static final class Message
	{
		/**
		 * printLong matches longMessage and printShort matches shortMessage. Toast.makeText needs
		 * a thread with a Looper, normally the UI thread.
		 */
		public static void printLong(Context pContext,String pMessage) 
		{
			Toast.makeText(pContext,pMessage,Toast.LENGTH_LONG).show();
		}
		public static void printShort(Context pContext,String pMessage)
		{
			Toast.makeText(pContext,pMessage,Toast.LENGTH_SHORT).show();
		}

		/**
		 * pTimeLog picks the Log priority, and values other than VERBOSE to ERROR log nothing. The
		 * two format arguments are DateFormat style constants such as DateFormat.SHORT, and other
		 * values make getDateTimeInstance throw. java.sql.Date extends java.util.Date, so format
		 * prints both the date and the time of the current instant.
		 */
		public static void timeLog(int pTimeLog, String pTag, int pDateFormat, int pTimeFormat)
		{
			Date d = new Date(System.currentTimeMillis());
			DateFormat f = DateFormat.getDateTimeInstance(pDateFormat, pTimeFormat);	

			switch (pTimeLog)
			{
				case Log.VERBOSE:
					Log.v(pTag,"TIME "+f.format(d));
					break;
				case Log.DEBUG:
					Log.d(pTag,"TIME "+f.format(d));
					break;
				case Log.INFO:
					Log.i(pTag,"TIME "+f.format(d));
					break;
				case Log.WARN:
					Log.w(pTag,"TIME "+f.format(d));
					break;
				case Log.ERROR:
					Log.e(pTag,"TIME "+f.format(d));
					break;
			}
		}

		public static final void longMessage(Context context, String text)
		{
			Toast.makeText(context, text, Toast.LENGTH_LONG).show();
		}

		public static final void shortMessage(Context context, String text)
		{
			Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Resource Functions
	 */
	public static final class Resources
	{
		/**
		 * Exist Folder
		 */
		public static boolean folderExist(String pFolderName)
		{
			// A folder name must end in '/': "data/" is checked on disk, while "data" returns
			// false without touching the file system. Null or empty input also gives false.
			return (pFolderName != null && !pFolderName.isEmpty() ? (pFolderName.charAt(pFolderName.length()-1) == '/' ? (new File(pFolderName)).exists() : false) : false);
		}
		
		/**
		 * Exist File
		 */
		public static boolean fileExist(String pFileName)
		{
			// The mirror of folderExist: a trailing '/' returns false, otherwise File.exists
			// decides, which is also true for a directory written without the slash.
			return (pFileName != null && !pFileName.isEmpty() ? (pFileName.charAt(pFileName.length()-1) == '/' ? false : (new File(pFileName)).exists()) : false);
		}
		
		/**
		 * Play Sound
		 */
		public static boolean playSound(String pSoundName, float pVolumeLeft, float pVolumeRight) 
		{
			// Returns true in every case, including a missing file. Exceptions from opening,
			// preparing or starting are caught, and playback simply does not happen.
			try
			{
				if (fileExist(pSoundName))
				{
					FileInputStream fis = new FileInputStream(pSoundName);	
					MediaPlayer mp = new MediaPlayer();
					// The player is released when the sound ends.
					mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						public void onCompletion(MediaPlayer player) { player.release(); }
					});
					
					// The player reads the descriptor during setDataSource, so the stream is closed
					// right after it.
					try { mp.setDataSource(fis.getFD()); } finally { fis.close(); }
					// Left and right volumes use MediaPlayer's scale of 0.0 to 1.0.
					mp.setVolume(pVolumeLeft, pVolumeRight);
					// prepare is synchronous, so start can be called right after it.
					mp.prepare();
					mp.start();
				}
			}
			catch (IllegalArgumentException e) {}
			catch (IllegalStateException e)    {}
			catch (IOException e)              {}
			
			return (true);
		}
		
		/**
		 * Load Image
		 */
		public static Bitmap loadImage(String pFileName)
		{
			// Returns null when the path fails fileExist, when decodeFile cannot decode the file,
			// or when decoding throws.
			Bitmap bitmap = null;
			if (fileExist(pFileName))
			{
				try
				{
					bitmap = BitmapFactory.decodeFile(pFileName);
				}
				catch (Exception e) {}
			}
			
			return (bitmap);
		}
		
		/**
		 * Draw Layers
		 */
		public static void drawLayer(Canvas pCanvas, RectF pRectButton, int pLoadingMode)
		{
			// Modes 0 and 1 tint the whole canvas black or white. Modes 2 and 3 tint only the oval
			// inscribed in pRectButton, the only modes that read it. Any other mode draws nothing.
			Paint myLayer;
			Path path;
			switch (pLoadingMode)
			{
			  case 0:
				myLayer = new Paint();
				myLayer.setAntiAlias(true);
				myLayer.setColor(Color.BLACK);
				// setAlpha must follow setColor, because setColor also sets alpha, to 255 for
				// these colors. The result is an 80-of-255 translucent layer.
				myLayer.setAlpha(80);
				pCanvas.drawPaint(myLayer);
				break;
			  case 1:
				myLayer = new Paint();
				myLayer.setAntiAlias(true);
				myLayer.setColor(Color.WHITE);
				myLayer.setAlpha(80);
				pCanvas.drawPaint(myLayer);
				break;
			  case 2:
				path = new Path();
				path.addOval(pRectButton, Path.Direction.CW);
				myLayer = new Paint();
				myLayer.setAntiAlias(true);
				myLayer.setColor(Color.BLACK);
				myLayer.setAlpha(80);
				pCanvas.drawPath(path, myLayer);
				break;
			  case 3:
				path = new Path();
				path.addOval(pRectButton, Path.Direction.CW);
				myLayer = new Paint();
				myLayer.setAntiAlias(true);
				myLayer.setColor(Color.WHITE);
				myLayer.setAlpha(80);
				pCanvas.drawPath(path, myLayer);
				break;
			}
		}
		
		/**
		 * Broadcast address of the current Wi-Fi network
		 */
		public static final InetAddress getBroadcastAddress(Context pContext) throws IOException 
		{
			WifiManager wifi = (WifiManager) pContext.getSystemService(Context.WIFI_SERVICE);
			DhcpInfo dhcp = wifi.getDhcpInfo();
			int broadcast = (dhcp.ipAddress & dhcp.netmask) | ~dhcp.netmask;
			
			byte[] quads = new byte[4];
			// DhcpInfo stores addresses with the first octet in the low byte, so bytes are taken
			// from the low end upward to produce network order.
			for (int k = 0; k < 4; k++)
				quads[k] = (byte) ((broadcast >> k * 8) & 0xFF);
			return InetAddress.getByAddress(quads);
		}
		
		/**
		 * Free Memory
		 */
	    public static void flush()
	    {
	        // Runtime.gc only requests a collection, and the VM decides whether and when to run
	        // it.
	        Runtime.getRuntime().gc();
		}
	    
	    /**
	     * Make Directory
	     */
	    public static boolean makeDir(String pDirectory)
	    {
	    	// An existing path returns true even if it is a plain file. mkdir creates only the
	    	// last level, so a missing parent gives false.
	    	try
	    	{
	    		File f = new File(pDirectory);
	    		if (!f.exists())
	    			if (!f.mkdir())
	    				return (false);
	    	}
	    	catch (Exception e) { return (false); }
	    	return (true);
	    }
	}
	
	/**
	 * Sort Algorithms Class Functions 
	 */
	public static final class Sort
	{
		/**
		 * QuickSort Tree Algorithm
		 */
		public static void quickSort(LinkedList<structure.tree.Bounds> pArray, int pPosIni, int pPosFin)
		{
			// Sorts pArray in place by chandle between the inclusive indices, with a random pivot
			// so that sorted input does not take the slowest path. Both indices must lie inside
			// the list, or get throws.
			int i = pPosIni;
			int f = pPosFin;
			
			int x = (int) (Math.random()*(pPosFin-pPosIni+1))+pPosIni;
			
			structure.tree.Bounds pivo = pArray.get(x);
			structure.tree.Bounds troca;
			
			while (i <= f)
			{
				// The limits i < pPosFin and f > pPosIni keep both scans inside the range even
				// after the pivot element has been swapped elsewhere.
				while (i < pPosFin && pArray.get(i).chandle < pivo.chandle)  
				{ 
					i++; 
				}
				
				while (f > pPosIni && pArray.get(f).chandle > pivo.chandle)  
				{ 
					f--; 
				}
				
				// Elements equal to the pivot stop both scans and are swapped, which spreads
				// duplicates over both halves.
				if (i <= f)
				{ 
					troca = pArray.get(f);
					
					pArray.set(f, pArray.get(i));
					pArray.set(i, troca);
					
					i++;f--;
				}
			}
			
			// After the loop f < i. Indices pPosIni..f hold chandle ≤ pivot and i..pPosFin hold
			// chandle ≥ pivot, so each side is sorted on its own.
			if (pPosIni < f)
				quickSort(pArray, pPosIni, f);
			
			if (i < pPosFin)
				quickSort(pArray, i, pPosFin);
		}
	}

	
	/**
	 * Verify Window Orientation
	 */
	public static final class Window
	{
		public static final int WindowOrientation(float[] valores, int eixo) {
		int orientacao = 0;
		// The thresholds treat valores[1] and valores[2] as angles in degrees, and the array needs
		// at least three entries.
		boolean empe = (Math.abs(valores[1]) > 45.0f && Math.abs(valores[1]) < 135.0f ? true : false);
		boolean deitado = (Math.abs(valores[2]) > 45.0f ? true : false);
		
		// Only one tilt may hold. Index 1 alone gives 4 when positive and 3 otherwise, index 2
		// alone gives 1 or 2, and both or neither give 0. For example, {0, -90, 10} gives 3.
		if (empe == true && deitado == false)
			orientacao = valores[1] > 0 ? 4 : 3;
		            
		if (empe == false && deitado == true)
			orientacao = valores[2] > 0 ? 1 : 2;
		
		return (orientacao);
		}
	} 
}
