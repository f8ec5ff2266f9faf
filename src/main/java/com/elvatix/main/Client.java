/*
 * Downloads a set of interface files from a server over HTTP and then hands over to the Simulator
 * activity. The server address comes either from saved preferences or from a Capture thread that
 * listens for a UDP broadcast and, on a matching message, puts the sender's host and default port
 * into the address field. Releasing the button reads that field and starts a Conect thread, which
 * fetches arquivos.xml, parses it into the arquivos list and downloads each listed file before
 * starting Simulator and finishing. The flag field keeps a second download from starting while one
 * runs, and status and log text reach the views only through runOnUiThread.
 */
package com.elvatix.main;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.dalmedor.android.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.URL;

import org.apache.http.util.ByteArrayBuffer;

import parser.XMLPullParser;

import resources.D;
import resources.F;

import structure.filelist.FileItem;
import structure.filelist.FileList;

public class Client extends Activity implements View.OnTouchListener {
	
	/**
	 * captureServer becomes true once a server address is known, from preferences or from a
	 * matching broadcast, and it ends the Capture loop; flag is true while a Conect download is in
	 * progress.
	 */
	private boolean captureServer, flag;	
	private Thread capture,conect;
	private String serverAddress;
	public FileList arquivos;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}
	
	protected void init() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		captureServer = myPrefs.getBoolean("server_capture", false);
		arquivos = new FileList();
		flag = false;
		
		setContentView(R.layout.client);
		((EditText)findViewById(R.id.addrText)).setText(serverAddress);
		findViewById(R.id.button1).setOnTouchListener(this);
		
		setStatus("Aguardando Inicio!");
		
		// With no saved capture result a listener thread is started; otherwise the saved host,
		// which Selector stores without a port, gets D.Conect.PORT_DEFAULT appended, so a saved
		// host h becomes h:PORT_DEFAULT.
		if (capture == null && !captureServer) {
			capture = new Capture(this);
			capture.setPriority(Thread.NORM_PRIORITY);
			capture.start();
		}else {
			serverAddress = myPrefs.getString("server_address", "Endereço do Servidor") + ":" + D.Conect.PORT_DEFAULT;
			setAddress(serverAddress);
		}
		
		if(conect == null) {
			conect = new Conect(this);
			conect.setPriority(Thread.NORM_PRIORITY);
		}
		
	}

	@Override
	public void onPause() {
		// Each thread field is cleared before its thread is interrupted; Capture checks
		// isInterrupted at the top of its loop, so it stops after its current receive returns or
		// times out.
		if (capture != null) {
			Thread aux = capture;
			capture = null;
			aux.interrupt();
		}
		
		if(conect != null) {
			Thread aux = conect;
			conect = null;
			aux.interrupt();
		}
		
		// Clearing flag here lets a tap after the activity resumes start a new download.
		flag = false;
		super.onPause();
	}
	
	protected void executar() {
		// flag is set here on the UI thread and cleared by Conect at the end of its run, so taps
		// during a download only show the wait message.
		if (!flag){
			flag = true;
			// The address is read from the text field at tap time, so a user edit takes the place
			// of a captured or saved value.
			validAddress();
			conect = new Conect(this);
			conect.start();
		}
		else F.Message.longMessage(getApplicationContext(), "Baixando arquivos... Aguarde!");
	}
	
	public boolean onTouch(View v, MotionEvent event) {
		// Any touch on the button first stops broadcast listening.
		killCapture();
		 
		switch (event.getAction()) {
	        case MotionEvent.ACTION_DOWN:
	           v.setBackgroundResource( R.drawable.golden_gradient);
	            break;
	        case MotionEvent.ACTION_UP:
	        	v.setBackgroundResource( R.drawable.sea_green_gradient);
	            executar();
	            break;
	    }
	    // Returning true consumes ACTION_DOWN, which makes the view deliver the later ACTION_UP
	    // that starts the download.
	    return true;
	}
	
	public synchronized void addInfo(String msg){
		// The Conect thread calls this, but views may only be changed on the UI thread, so the
		// append is posted there and reads the text from MyRunnable's msg field.
		this.runOnUiThread(new MyRunnable(msg) {
			@Override
			public void run() {
				((EditText)findViewById(R.id.infoText)).append(msg + '\n');
			}
		});
	}
	
	public void validAddress() {
		serverAddress = ((EditText)findViewById(R.id.addrText)).getText().toString();
	}
	
	public synchronized void setAddress(final String address) {
		this.runOnUiThread(new MyRunnable(address) {
			public void run() {
				((EditText)findViewById(R.id.addrText)).setText(address);
			}
		});
	}
	
	
	public synchronized void setStatus(final String msg) {
		this.runOnUiThread(new MyRunnable(msg) {
			public void run() {
				((EditText)findViewById(R.id.statusText)).setText(msg);
			}
		});
	}
	
	/**
	 * Posted to the UI thread so the capture field is changed only there, as in onPause; Capture
	 * also calls this on itself once it leaves its loop.
	 */
	public final void killCapture() {
        runOnUiThread(new Runnable() {
                        public void run() {
                                if (capture != null) {
                                    Thread aux = capture;
                                	capture = null;
                                    aux.interrupt();
                                }
                        }
        });
    }
	
	/**
	 * Returns true only when the whole body was read and saved; a bad URL or any I/O error is
	 * swallowed and yields false, which Conect reports as a failed download.
	 */
	public final boolean httpGetArquivosXML() {
		String myAddress = "http://" + serverAddress + "/" + "arquivos.xml";		
		boolean fim = false;
		boolean retorno = false;
		try {
			 URL url = new URL(myAddress);
			 HttpURLConnection huc = (HttpURLConnection)url.openConnection();
			 try {
				 Log.i("INICIANDO", myAddress);
				 
				 huc.setChunkedStreamingMode(0);
				 huc.setDoOutput(true);
				 huc.setDoInput(true);
				 huc.setReadTimeout(D.Time.t5S);
                 // Starts empty and grows as each byte from the buffered stream is appended, until
                 // read returns -1 at end of stream.
                 ByteArrayBuffer bab = new ByteArrayBuffer(0); 
                 BufferedInputStream bin = new BufferedInputStream(huc.getInputStream());
                 while(!fim){	                	 
                	 int b = bin.read();
                	 if(b != -1)
                		 bab.append((byte)b);
                	 else {
                		 fim = true;
                	 }
                 }
                 bin.close();
                 
                 // Conect parses this exact path next, so the two paths must stay equal.
                 FileOutputStream fos = new FileOutputStream(new File("/data/data/com.dalmedor.android/arquivos.xml"));
                 
                 try {
                	 fos.write(bab.buffer(), 0, bab.length());
                 } finally {
                	 fos.close();
                 }
                 addInfo(F.FileRsc.getFileName("arquivos.xml") + " copiado..."); 
                 Log.i("TERMINADO", myAddress);
			}
			finally {
				huc.disconnect();
			}
			retorno = true;
		} catch (MalformedURLException e) {
		} catch (IOException e) {
		}
		return retorno;
	}
	
	/**
	 * Iterates arquivos, which Conect must fill from the parsed XML first; a failing item is
	 * reported and makes the result false, but the loop goes on, and an empty list returns true.
	 */
	public final boolean httpGetListaArquivos() {
		boolean retorno = true;
		String myURL; String myFile; int myType;
		for(FileItem o : arquivos) {
			// o.path is used as the complete URL, while o.name only chooses the local file name
			// under the data folder.
			myURL = o.path;
			myFile = "/" + o.name;
			myType = o.type;
			try {
				 URL url = new URL(myURL);
				 HttpURLConnection huc = (HttpURLConnection)url.openConnection();
				 try {
					 
					 huc.setChunkedStreamingMode(0);
					 huc.setDoInput(true);
					 huc.setDoOutput(true);
	                 ByteArrayBuffer bab = new ByteArrayBuffer(0);
	                 boolean fim = false; 
	                 BufferedInputStream bin = new BufferedInputStream(huc.getInputStream());
	                 while(!fim){
	                	 
	                	 int b = bin.read();
	                	 if(b != -1)
	                		 bab.append((byte)b);
	                	 else {
	                		 fim = true;
	                	 }
	                 }
	                 bin.close();
	                 
	                 // only the known file types are written to disk
	                 switch(myType) {
	                 	case D.Files.NAME: 
	                 	case D.Files.PROJECT:
	                 	case D.Files.IMAGE:
	                 	case D.Files.SOUND:
	                 		FileOutputStream fos = new FileOutputStream(fileInFolder("/data/data/com.dalmedor.android/", myFile));
	                		try {
	                			fos.write(bab.buffer(), 0, bab.length());
	                		} finally {
	                			fos.close();
	                		}
	                		break;                 	               
	                 }
	                 
	                 // Reached for every type, so an item of any other type is downloaded, dropped
	                 // and still reported as copied.
	                 addInfo(F.FileRsc.getFileName(myFile) + " copiado...");
	                                                
				}
				finally {
					huc.disconnect();
				}
			} catch (MalformedURLException e) {
				addInfo(F.FileRsc.getFileName(myFile) + " não copiado...");
				retorno = false;
			} catch (IOException e) {
				addInfo(F.FileRsc.getFileName(myFile) + " não copiado...");
				retorno = false;
			}
		}
		return retorno;
	}
	
	/**
	 * Canonicalizes both paths and requires the target to lie strictly below base: name
	 * /screen.xml gives base/screen.xml and passes, while /../x resolves beside the folder and /
	 * resolves to base itself, so both throw IOException and the item counts as failed.
	 */
	private static File fileInFolder(String folder, String name) throws IOException {
		File base = new File(folder).getCanonicalFile();
		File target = new File(base, name).getCanonicalFile();
		if (!target.getPath().startsWith(base.getPath() + File.separator)) {
			throw new IOException(name);
		}
		return target;
	}
	
	@Override
	public void onStop(){
		stopService(new Intent(this, Selector.class));
		super.onStop();		
	}
		
	
	/**
	 * Carries the text for one UI update; the anonymous subclasses override run and read msg on
	 * the UI thread.
	 */
	abstract class MyRunnable implements Runnable {
		public String msg;
		
		public MyRunnable(String msg) {
			this.msg = msg;
		}
		
		public void run() {}
		
	}
	
	class Conect extends Thread {
		
		private Client c;
		
		public Conect(Client c) {
			this.c = c;
		}
		
		/**
		 * The steps must run in this order: the index file is fetched and parsed into c.arquivos
		 * before httpGetListaArquivos iterates it, and only full success starts Simulator and
		 * finishes this activity.
		 */
		public void run() {
			c.setStatus("Iniciando conexão!");
			
			if (c.httpGetArquivosXML()) {				
				c.arquivos = new XMLPullParser("/data/data/com.dalmedor.android/arquivos.xml").getArquivos();				
				c.setStatus("Baixando arquivos... Aguarde!");				
				if (c.httpGetListaArquivos()) {
					c.setStatus("Terminado com sucesso!");
					c.startActivity(new Intent(c, Simulator.class));
					c.finish();
				}
				else 
					c.setStatus("Não foi possível baixar os arquivos!");
			}
			else {
				c.setStatus("Não foi possível baixar os arquivos!");
			}
				
			// Reset on every outcome so another tap can retry.
			c.flag = false;
		}
	}
	
	class Capture extends Thread {

		private Client c;

		public Capture(Client c) {
			this.c = c;
		}

		/**
		 * Each pass opens a fresh socket on D.Conect.PORT2 and waits up to the D.Time.t500mS
		 * timeout; a timeout or socket error is caught and the loop retries until a matching
		 * message sets captureServer or the thread is interrupted.
		 */
		public void run() {					
			while (!c.captureServer && !isInterrupted()) {				
				DatagramSocket socket = null;
				try {
					socket = new DatagramSocket(D.Conect.PORT2);
					socket.setBroadcast(true);
					socket.setReuseAddress(true);
					socket.setSoTimeout(D.Time.t500mS);
					byte msg[] = new byte[D.Conect.MSG_OPEN_CLIENT.length];			
					DatagramPacket packet = new DatagramPacket(msg,
														msg.length);
					socket.receive(packet);
					// The sender address is stored before the bytes are checked, so a non-matching
					// packet also replaces serverAddress, though only a match sets captureServer.
					c.serverAddress = packet.getAddress().getHostAddress() + ":" + D.Conect.PORT_DEFAULT;
					socket.close();
					
					// the broadcast is only accepted if it carries the expected message
					c.captureServer = (msg.length == D.Conect.MSG_OPEN_CLIENT.length);
					
					// The length test above always holds because msg is sized to the expected
					// message, so this byte-by-byte loop alone decides the match; a shorter packet
					// leaves trailing zero bytes in the freshly allocated msg.
					for (int i = 0;  c.captureServer && i < D.Conect.MSG_OPEN_CLIENT.length; i++) {
						if (msg[i] != D.Conect.MSG_OPEN_CLIENT[i]) c.captureServer = false;
					}					
																			
				} catch (SocketException se) {}				
					catch (IOException e) {}
				finally {
					if (socket != null) socket.close();
				}
				}
				
			// The captured address is shown in the field only after a match; an interrupted loop
			// leaves the field unchanged.
			if(Client.this.captureServer) { 
				killCapture();
				c.setAddress(c.serverAddress);
			}
		}
	}
	
}
