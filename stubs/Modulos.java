/*
 * STAND-IN FOR THE HOUSE'S MODULES (relays, dimmers on the network): devices, so they are not
 * rebuilt. It listens on UDP PORT of this machine, where the app's setting elvatix.modulos points
 * (see README), and keeps eight channel bytes for each module, named on the command line or by a
 * command. Packets, as simulator.TriggerProcessor writes them:
 *   individual {20, 0, module[8], function, subfunction, -1}: channel[function] = subfunction
 *   scene {2, 0, scene, -1} and init {100, 0, '0'x8, 0x00x8, -1}: printed
 *   feedback request {10, 0, -1}: at once, one monitoring packet
 *   {100, 0, name[8], channel[8], -1} to the sender's address, port 8760, the modules in turn.
 * Run: java stubs/Modulos.java PORT [NAME ...]
 */
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Modulos {
	final Map<String, byte[]> modulos = new LinkedHashMap<>();
	int vez;

	public static void main(String[] args) throws Exception {
		Modulos m = new Modulos();
		for (int i = 1; i < args.length; i++) m.modulos.put(args[i], new byte[8]);
		try (DatagramSocket socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])))) {
			System.out.println("módulos " + m.modulos.keySet() + " na porta " + args[0]);
			byte[] buf = new byte[256];
			for (;;) {
				DatagramPacket p = new DatagramPacket(buf, buf.length);
				socket.receive(p);
				byte[] resposta = m.tratar(Arrays.copyOf(p.getData(), p.getLength()));
				if (resposta != null)
					socket.send(new DatagramPacket(resposta, resposta.length, p.getAddress(), 8760));
			}
		}
	}

	/** Applies one packet and returns the monitoring packet to send back, if any. */
	byte[] tratar(byte[] p) {
		System.out.println("pacote: " + hex(p));
		if (p.length == 13 && p[0] == 20 && p[12] == -1) {
			String nome = new String(p, 2, 8, StandardCharsets.ISO_8859_1);
			byte[] canais = modulos.computeIfAbsent(nome, k -> new byte[8]);
			if (p[10] >= 0 && p[10] < 8) {
				canais[p[10]] = p[11];
				System.out.println("  " + nome + " canal " + p[10] + " = " + (p[11] & 0xFF) + "  " + hex(canais));
			} else {
				System.out.println("  " + nome + ": canal " + p[10] + " não existe");
			}
		} else if (p.length == 4 && p[0] == 2 && p[3] == -1) {
			System.out.println("  cena " + (p[2] & 0xFF));
		} else if (p.length == 19 && p[0] == 100 && p[18] == -1) {
			System.out.println("  pedido de endereçamento (init)");
		} else if (p.length == 3 && p[0] == 10 && p[2] == -1) {
			if (modulos.isEmpty()) return null;
			List<String> nomes = new ArrayList<>(modulos.keySet());
			String nome = nomes.get(vez++ % nomes.size());
			byte[] r = new byte[19];
			r[0] = 100;
			System.arraycopy(Arrays.copyOf(nome.getBytes(StandardCharsets.ISO_8859_1), 8), 0, r, 2, 8);
			System.arraycopy(modulos.get(nome), 0, r, 10, 8);
			r[18] = -1;
			System.out.println("  monitoramento " + nome + "  " + hex(modulos.get(nome)));
			return r;
		} else {
			System.out.println("  pacote desconhecido");
		}
		return null;
	}

	static String hex(byte[] b) {
		StringBuilder s = new StringBuilder();
		for (byte x : b) s.append(String.format("%02X ", x));
		return s.toString().trim();
	}
}
