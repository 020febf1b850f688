/*
 * Runs a networked match over UDP. The constructor registers the AI by name, reads the player id
 * and the map from the server, builds the Game, and then loops on server messages until the end
 * code arrives. The AI applies our own moves, while opponent moves are applied here to the same
 * Game object, so both sides stay in step. After the loop ends, the final scores and the moves
 * still legal are printed.
 */
package play.connection;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import play.ai.Ai;
import play.ai.SageAi;
import play.config.Config;
import play.config.ConfigProperties;
import play.game.Game;

public class Launch {

	private DatagramSocket socket;
	private Ai ai;
	private InetAddress serverAddress;
	private int port;
	private Game game;
	private static int playerId;
	private boolean finished = false;

	public Launch() throws IOException {
		this.serverAddress = InetAddress.getByName( Config.serverAddress );
		this.port = Config.serverPort;
		this.socket = new DatagramSocket();
		this.ai = new SageAi();

		send( ai.getName() );
		String recv = receive(); //Welcome ID
		// Only the first character of the welcome reply is read as the id, so a two-digit id would
		// be cut to its first digit.
		playerId = new Integer( recv.substring( 0, 1 ) );
		ai.setPlayerIndex( playerId );
		System.out.println( recv );
		recv = receive(); //Map string
		System.out.println( recv );
		System.out.println( "id =" + playerId );
		// The map text starts after the MAP marker and one more character; if the marker is
		// absent, indexOf gives -1 and substring throws.
		recv = recv.substring( recv.indexOf( "MAP" ) );
		recv = recv.substring( 4 );
		game = new Game( recv );
		// The AI shares this Game object, so its own moves and the opponent moves applied in
		// playLoop change one state.
		this.ai.setGame( this.game );

		playLoop();
	}

	public static void main( String args[] ) throws IOException {
		
		ConfigProperties config = new ConfigProperties( args );
		Config.loadSettings( config );
		new Launch();
	}

	/**
	 * Codes are the first two characters. "10" means choose, apply and send our move. "20" carries
	 * the opponent move from index 19, applied as player Config.opponentIndex, the same index SageAi's
	 * search uses for opponent moves. "88" ends. Others are only printed. A reply under two
	 * characters throws.
	 */
	private void playLoop() throws IOException {

		while( !this.finished ) {
			String recv = receive();
			System.out.println( recv + " " );
			if ( recv.substring( 0, 2 ).equals( "10" ) ) {
				// chooseMove has already applied the move to game, so here it is only sent.
				recv = ai.chooseMove();
				send( recv );
				System.out.println( " --> " + recv );
			} else if( recv.substring( 0, 2 ).equals( "20" ) ) {
				String move = recv.substring( 19 );
				game.applyMove( move, Config.opponentIndex );
			}
			// After a "10" message, recv now holds our own move, so this test looks at that
			// string.
			if(recv.substring(0,2).equals("88")){ 
				this.finished = true;
			}
		}

		//get scores
		HashMap<Integer, Integer> h = game.getScores();
		h = game.resolveScores( h );
		Iterator<Integer> iter = h.keySet().iterator();
		while( iter.hasNext() ) {
			Integer k = iter.next();
			Integer v = h.get( k );
			System.out.println( "Player: " + k + " Score: " + v );
		}

		//for debugging: list the moves that were still legal
		LinkedList<String> legal = game.getLegalMoves();
		System.out.println( "Remaining viable moves: " );
		Iterator<String> iterLegal = legal.iterator();
		while( iterLegal.hasNext() ) {
			String next = iterLegal.next();
			System.out.print( next + " " );
		}
		System.out.println();

		System.out.println( "FIN" );
	}

	private String receive() throws IOException {
		byte[] buf = new byte[1024];
		DatagramPacket packet = new DatagramPacket( buf, buf.length );
		this.socket.receive( packet );
		// The 1024-byte buffer caps a message; the bytes are decoded with the platform charset and
		// cut to the packet length to drop unused buffer bytes.
		String recv = new String( packet.getData() );
		return recv.substring( 0, packet.getLength() );
	}

	private void send( String msg ) throws IOException {
		// Each message goes in a single datagram to the configured server address and port.
		byte[] buf = msg.getBytes();
		DatagramPacket packet = new DatagramPacket( buf, buf.length, this.serverAddress, this.port );
		this.socket.send( packet );
	}
}
