// Stand-in for the game's server, which is not part of this project: it lets two players play a
// whole game on this machine. It relays moves and does not judge them: it keeps no board and no
// score. Run it without a build: java stubs/GameServer.java [port] [board]

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketAddress;
import java.util.Random;

public class GameServer {
	private static final int MOVES = 20; // moves for each player
	private static DatagramSocket socket;

	public static void main( String[] args ) throws IOException {
		int port = args.length > 0 ? Integer.parseInt( args[0] ) : 8000;
		String board = args.length > 1 ? args[1] : randomBoard();
		socket = new DatagramSocket( port, InetAddress.getLoopbackAddress() );
		System.out.println( "Waiting for two players on port " + port );
		// Ids go by arrival, and each player gets the board after its id
		SocketAddress[] players = new SocketAddress[2];
		for ( int id = 0; id < players.length; id++ ) {
			DatagramPacket packet = receive();
			players[id] = packet.getSocketAddress();
			send( players[id], id + " Welcome " + text( packet ) );
			send( players[id], "MAP " + board );
		}
		// Player 0 moves first; the other hears each move
		for ( int turn = 0; turn < 2 * MOVES; turn++ ) {
			int mover = turn % 2;
			send( players[mover], "10 Your move" );
			String move = text( receive() );
			send( players[1 - mover], "20 Opponent moved: " + move );
		}
		for ( SocketAddress player : players ) {
			send( player, "88 Game over" );
		}
		socket.close();
	}

	// 7 x 7 values from 1 to 54
	private static String randomBoard() {
		Random random = new Random();
		StringBuilder board = new StringBuilder();
		for ( int x = 0; x < 7; x++ ) {
			for ( int y = 0; y < 7; y++ ) {
				board.append( y == 0 ? "" : ":" ).append( 1 + random.nextInt( 54 ) );
			}
			board.append( "|" );
		}
		return board.toString();
	}

	private static DatagramPacket receive() throws IOException {
		DatagramPacket packet = new DatagramPacket( new byte[1024], 1024 );
		socket.receive( packet );
		System.out.println( "<- " + packet.getSocketAddress() + ": " + text( packet ) );
		return packet;
	}

	private static String text( DatagramPacket packet ) {
		return new String( packet.getData(), 0, packet.getLength() );
	}

	private static void send( SocketAddress player, String msg ) throws IOException {
		byte[] buf = msg.getBytes();
		socket.send( new DatagramPacket( buf, buf.length, player ) );
		System.out.println( "-> " + player + ": " + msg );
	}
}
