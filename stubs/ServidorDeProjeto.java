/*
 * STAND-IN FOR THE DESIGN SERVER: the desktop program that publishes an interface can't be had, so
 * this small replacement does its two network jobs for the app (see README):
 *  - serves one folder over HTTP on port 8099, GET and POST alike, and /arquivos.xml, the list of
 *    that folder's files, typed as resources.D.Files does (.xml project 0, images 1, sounds 2);
 *  - announces itself by sending D.Conect.MSG_OPEN_CLIENT to UDP port 8780 of a given address.
 * Run: java stubs/ServidorDeProjeto.java FOLDER [SERVE_ADDRESS] [ANNOUNCE_TO]  (both 127.0.0.1)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class ServidorDeProjeto {
	static final byte[] MSG_OPEN_CLIENT = {(byte) 0xC8, 1, 0, 2, (byte) 0xFF};

	public static void main(String[] args) throws Exception {
		File pasta = new File(args[0]);
		String endereco = args.length > 1 ? args[1] : "127.0.0.1";
		InetAddress anuncio = InetAddress.getByName(args.length > 2 ? args[2] : "127.0.0.1");

		HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(endereco), 8099), 0);
		http.createContext("/", ex -> responder(ex, pasta, endereco));
		http.start();
		System.out.println("servindo " + pasta + " em http://" + endereco + ":8099/");

		try (DatagramSocket udp = new DatagramSocket()) {
			udp.setBroadcast(true);
			for (;;) {
				udp.send(new DatagramPacket(MSG_OPEN_CLIENT, MSG_OPEN_CLIENT.length, anuncio, 8780));
				Thread.sleep(200);
			}
		}
	}

	static void responder(HttpExchange ex, File pasta, String endereco) throws IOException {
		ex.getRequestBody().readAllBytes();
		String nome = ex.getRequestURI().getPath().substring(1);
		byte[] corpo;
		if (nome.equals("arquivos.xml")) {
			corpo = lista(pasta, endereco).getBytes(StandardCharsets.UTF_8);
		} else {
			File f = new File(pasta, nome);
			if (nome.isEmpty() || nome.contains("/") || !f.isFile()) {
				System.out.println("não encontrado: " + nome);
				ex.sendResponseHeaders(404, -1);
				ex.close();
				return;
			}
			corpo = Files.readAllBytes(f.toPath());
		}
		System.out.println("servido: " + nome);
		ex.sendResponseHeaders(200, corpo.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(corpo);
		}
	}

	static String lista(File pasta, String endereco) {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ARQUIVOS>\n");
		File[] arquivos = pasta.listFiles(File::isFile);
		Arrays.sort(arquivos);
		for (File f : arquivos) {
			xml.append("<ARQUIVO arquivo_nome=\"").append(f.getName())
					.append("\" arquivo_caminho=\"http://").append(endereco).append(":8099/").append(f.getName())
					.append("\" arquivo_tipo=\"").append(tipo(f.getName())).append("\"/>\n");
		}
		return xml.append("</ARQUIVOS>\n").toString();
	}

	static int tipo(String nome) {
		String n = nome.toLowerCase();
		if (n.endsWith(".xml")) return 0;
		if (n.matches(".*\\.(png|jpg|jpeg|gif|bmp)")) return 1;
		if (n.matches(".*\\.(wav|mp3|ogg|mid|amr)")) return 2;
		return -1;
	}
}
