package simulator;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import com.elvatix.main.Simulator;

import components.Battery;
import components.Bounds;
import components.ButtonFB;
import components.ButtonN;
import components.Camera;
import components.Clock;
import components.Slider;
import components.WebMonitor;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.util.LinkedList;

import resources.D;

import structure.modulelist.ModuleItem;
import structure.modulelist.ModuleList;

/**
 *
 * Processor of User Actions
 *
 */
public class TriggerProcessor extends Thread {
	/**
	 * Thread execution Status
	 */
	private volatile int threadStatus;

	/**
	 * Set Thread Status
	 * @param value_
	 */
	public void setStatusTriggerProcessor(int value_) {
		// Written by this thread itself: 2 while a polling pass runs and 1 once it ends;
		// processa() dispatches only while it holds 1 or 2.
		this.threadStatus = value_;
	}

	/**
	 * Get Thread Status
	 * @return Status da thread
	 */
	public int getStatusTriggerProcessor() {
		return this.threadStatus;
	}

	private Simulator simulador;
	private LinkedList<Bounds> actionList;

	/**
	 * Start of the current polling interval, compared with TimeOut in run().
	 */
	private long timeInMilliSeconds; /* tempo inicial em milisegundos */

	/**
	 * Poll period in milliseconds; it is also the receive timeout in UDPReceive.
	 */
	private int TimeOut;

	/**
	 * TriggerProcessor
	 */
	public TriggerProcessor(Simulator simulador) {
		setPriority(Thread.NORM_PRIORITY);

		this.simulador = simulador;

		actionList = new LinkedList<Bounds>();

		TimeOut = D.Time.t500mS; // 500 milisegundos
	}

	/**
	 * Adiciona na lista de ações
	 * @param v_ O elemento que possui uma ação
	 */
	public final void addInActionList(Bounds v_) {
		this.actionList.add(v_);
	}

	/**
	 * Obtêm o i-ésimo elemento da lista de ações
	 * @param i_ ID do elemento
	 * @return O i-ésimo elemento da lista de ações
	 */
	public final View getInActionList(int i_) {
		return this.actionList.get(i_);
	}

	/**
	 * Limpa a lista de ações
	 */
	public final void limpaLista() {
		this.actionList.clear();
	}

	@Override
	public void run() {
		// Seeding with the current time makes the first poll wait a full TimeOut.
		timeInMilliSeconds = System.currentTimeMillis(); // inicializa tempo inicial

		// Busy loop with no sleep: when the list is empty or the interval has not elapsed it spins
		// at once, until Simulator.onPause interrupts it.
		while (!isInterrupted()) {
			// While the simulator's event status is 2 this thread does nothing but spin.
			if (simulador.getStatusEventProc() != 2) {
				setStatusTriggerProcessor(2);

				if (actionList.isEmpty() == false) {
					long ms = System.currentTimeMillis();

					// With TimeOut 500, a start at 1000 ms polls first at 1500 ms or later.
					if (ms - timeInMilliSeconds >= TimeOut) {

						// Updated before the network calls, so their duration counts toward the
						// next interval.
						timeInMilliSeconds = ms; // atualiza tempo

						// Sends the request for every module's values once its port is open, then
						// blocks up to this.TimeOut waiting for one reply; the TimeOut argument
						// itself is ignored.
						UDPReceive(simulador.getModulos(), TimeOut);

						processa();

					}

				}

				setStatusTriggerProcessor(1);
			}

		}

	}


	private final void processa() {
		switch (getStatusTriggerProcessor()) {
		case 1:
		case 2:
			// Components are views, so the dispatch must run on the UI thread; the loop reads
			// actionList there while other threads may change it.
			simulador.runOnUiThread(new Runnable() {
				public void run() {
					for(Bounds v: actionList)
						switch (v.getClasseDoObjeto()) {
						case D.Classes.BUTTONN: /* Button Action */
							// Status other than 1 means the user is acting on the button;
							// continuous buttons repeat the move action on every poll.
							if (v.getStatus() != 1) {
								if (((ButtonN)v).getContinuo() == D.Action.ActionFire.CONTINUOUS)
									simulador.executaAcaoMove(v);
								continue;
							}
							continue;
						case D.Classes.BUTTONFB: /* Button Action Feedback - ON/OFF */
							if (v.getStatus() != 1) {
								v.resetPass(); // trocou - clicou
								if (((ButtonFB)v).getContinuo() == D.Action.ActionFire.CONTINUOUS)
									simulador.executaAcaoMove(v);
								continue;
							}
							// While idle, asks the modules for this button's state at most every
							// 5000 ms.
							if (v.getPass(System.currentTimeMillis(), D.Time.t5S))
								((ButtonFB)v).FeedBack(v.getSimulador().getModulos());
							continue;
						case D.Classes.SLIDER: /* Slider Action Feedback - continuo */
							if (v.getStatus() != 1) {
								v.resetPass(); // trocou - clicou
								continue;
							}
							if (v.getPass(System.currentTimeMillis(), D.Time.t5S))
								((Slider)v).FeedBack(v.getSimulador().getModulos());
							continue;
						case D.Classes.BATTERY: /* Battery */
							// Battery refreshes every 60000 ms, while camera, clock and web
							// monitor refresh every 1000 ms.
							if (v.getPass(System.currentTimeMillis(), D.Time.t1M))
								((Battery)v).FeedBack();
							continue;
						case D.Classes.CAMERA: /* Camera */
							if (v.getPass(System.currentTimeMillis(), D.Time.t1S))
								((Camera)v).FeedBack();
							continue;
						case D.Classes.CLOCK: /* Clock */
							if (v.getPass(System.currentTimeMillis(), D.Time.t1S))
								((Clock)v).FeedBack();
							continue;
						case D.Classes.WEBMONITOR: /* WebMonitor */
							if (v.getPass(System.currentTimeMillis(), D.Time.t1S))
								((WebMonitor)v).FeedBack();
							continue;
						}
				}
			});
			break;
		default:
			break;
		}

		// TODO: verificar se todos os elementos da lista receberam acabamento
	}

	/**
	 * Obtem o endereço de broadcast
	 * @param context_ Context
	 * @return Endereço de Broadcast do Android inet.
	 * @throws IOException
	 */
	public final static InetAddress getBroadcastAddress(Context context_)
			throws IOException {

		WifiManager wifi = (WifiManager) context_.getSystemService(Simulator.WIFI_SERVICE);

		DhcpInfo dhcp = wifi.getDhcpInfo();

		/* Tratativa CAST */
		int broadcast = (dhcp.ipAddress & dhcp.netmask) | ~dhcp.netmask;

		byte[] quads = new byte[4];

		// DhcpInfo holds the address least significant byte first, so byte k comes from bits 8k to
		// 8k+7.
		for (int k = 0; k < 4; k++)
			quads[k] = (byte) ((broadcast >> k * 8) & 0xFF);

		return InetAddress.getByAddress(quads);
	}

	/**
	 * Protocolo UDP - Socket
	 *
	 * @param mensagem_
	 * @return verdadeiro se o pacote foi enviado
	 */
	public boolean UDPSend(byte[] mensagem_) {
		DatagramSocket so = null;
		try {
			// A new socket per send, closed also when the send fails; false reports the failure.
			so = new DatagramSocket();

			so.setBroadcast(true);
			so.setReuseAddress(true); // A partir da API 9, pois permite reusar o socket UDP para vários
										// "bindings"

			// Endereço de Broadcast
			DatagramPacket pkt = new DatagramPacket(mensagem_, mensagem_.length,
					InetAddress.getByAddress(D.Conect.BC_ADDRESS), D.Conect.PORT0);
			String modulos = System.getProperty("elvatix.modulos"); // HOST:PORTA no lugar do broadcast
			if (modulos != null)
				pkt.setSocketAddress(new InetSocketAddress(modulos.replaceAll(":\\d+$", ""), Integer.parseInt(modulos.replaceAll(".*:", ""))));

			so.send(pkt);
			return true;
		} catch (IOException ex) {
			return false;
		} finally {
			if (so != null)
				so.close();
		}
	}

	/**
	 * Solicitar individual
	 * @param modulo_ O endereço do módulo
	 * @param funcao_ Função
	 * @param subfuncao_ Sub-função
	 * @return Tamanho do pacote enviado ou -1 para erro
	 */
	public final int AcionaIndividual(byte[] modulo_, byte funcao_, byte subfuncao_) {
		int ret = -1;

		// The byte range checks always hold, so only an 8-byte module address is actually
		// required.
		if ((funcao_ <= 127) && (funcao_ >= -128) && (subfuncao_ <= 127)
				&& (subfuncao_ >= -128) && (modulo_.length == 8)) /* FIXME: usar máscara ou constante */ {

			// Packet layout: opcode 20, 0, 8-byte module address, function, subfunction, then -1
			// as terminator; 13 bytes total.
			byte buffer[] = { 20, 0,
					modulo_[0], modulo_[1], modulo_[2], modulo_[3],
					modulo_[4], modulo_[5], modulo_[6], modulo_[7],
					funcao_, subfuncao_,
					-1 // sem partes
			};

			/* enviar diretamente */
			if (UDPSend(buffer))
				ret = buffer.length;
		}

		return ret;
	}

	/**
	 * Ação de cena
	 *
	 * Somente é enviado a cena. DIM, ON e OFF
	 * @param cena_ A cena (sempre 1byte)
	 * @return Tamanho do pacote enviado ou -1 para erro
	 */
	public final int AcionaCena(byte cena_) {
		int ret = -1;

		// Only scenes 126 and 127 are rejected.
		if ((cena_ < -128) || (cena_ > 125) ) /* FIXME: usar máscara ou constante  */
			return ret;

		byte buffer[] = {
				2,
				0, // ID CENA
				cena_,
				-1 // sem partes
		};

		/* enviar diretamente */
		if (UDPSend(buffer))
			ret = buffer.length;

		return ret;
	}

	/**
	 * Solicita pacote com informação de todos os módulos da rede
	 */
	public final void FeedBack() {

		// Broadcast request for all modules; replies are read by UDPReceive.
		byte buffer[] = {
				10, 0x00,
				-1 // sem partes
		};

		/* enviar diretamente */
		UDPSend(buffer);
	}

	/**
	 * Solicita ao módulo remoto o seu prório endereçamento
	 */
	public final void FeedBackInit() { /* TODO: rever o ponto 0 pois o endereço não existe */

		byte buffer[] = { 100,
				0, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, 0x30, /* ED/IP */
				0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
				-1 // sem partes
		};

		/* enviar diretamente */
		UDPSend(buffer);
	}

	/**
	 * Envia a cena nula
	 */
	public final void Nulo() { /* TODO: rever o ponto 0 pois o endereço não existe */

		byte buffer[] = { 2,
				0,
				(byte) 0xC8, // ID CENA
				-1 // sem partes
		};

		/* enviar diretamente */
		UDPSend(buffer);
	}

	/**
	 * Envia a cena nula estática
	 */
	public final void NuloEstatico() {

		byte buffer[] = { 2,
				0,
				(byte) 0xA1, // ID CENA
				-1 // sem partes
		};

		/* enviar diretamente */
		UDPSend(buffer);
	}


	/**
	 * Pede e recebe pacote de monitoramento dos módulos
	 * @param mod_ Lista de módulos instanciados
	 */
	public final boolean UDPReceive(ModuleList mod_, int TimeOut) {
		boolean evento = false;

		DatagramSocket socket = null;

		try {
			// Binding 8760 fails while another socket holds it; the exception is swallowed and
			// false is returned.
			socket = new DatagramSocket(D.Conect.PORT0);

			socket.setBroadcast(true);
			socket.setReuseAddress(true);

			socket.setSoTimeout(this.TimeOut);

			FeedBack(); // envia requisição de valores para todos os módulos da rede, com a porta já aberta

			byte buffer[] = new byte[D.Message.MSG_SIZE_DEFAULT];

			DatagramPacket datapacket = new DatagramPacket(buffer, buffer.length);

			// Reads a single datagram; more replies within the same interval are not read.
			socket.receive(datapacket);

			socket.close();

			// Tests the fixed 256-byte buffer, not the received length, so bytes past a short
			// packet are zero from allocation.
			if ((buffer.length >=19) && (buffer[0] == 100) && (buffer[18] == -1) ) {
				// é um pacote de monitoramento - falta um método de realizar o "mark" isto é, informar quais posições funcionais - fixo por enquanto
				String modulo = new String(buffer, 2, 8); // apenas o endereco ED/IP

				byte resultado[] = { buffer[10], buffer[11], buffer[12], buffer[13], buffer[14], buffer[15], buffer[16],
						buffer[17] };

				int i = 0; boolean achou = false;

				while (achou == false && i < mod_.size()) {
					if (mod_.get(i).name.equals(modulo))
						achou = true;
					else
						i++;
				}
				if (achou == true) {
					// Shares this packet's bytes as the module's channel values; unknown module
					// names are ignored.
					mod_.get(i).channel = resultado;
				}

			}

			// True means a packet arrived, whether or not it matched a module.
			evento = true;


		} catch (SocketException e) {
		} catch (IOException e) {
		} finally {
			// libera a porta também quando a recepção falha
			if (socket != null)
				socket.close();
		}

		return evento;
	}

} // TriggerProcessor
