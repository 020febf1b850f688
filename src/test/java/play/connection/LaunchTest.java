/*
 * Plays the server's side of one short game over loopback UDP against a Launch client running on
 * its own thread. It checks the client's name, that its move is legal, and that the client prints
 * scores and ends with FIN.
 */
package play.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.junit.Test;

import play.config.Config;
import play.game.Game;

public class LaunchTest {
	private DatagramSocket server;
	/**
	 * This one packet is reused for every receive. send replies to the address of the last
	 * datagram received, so a send only works after the client has spoken.
	 */
	private DatagramPacket packet = new DatagramPacket( new byte[1024], 1024 );

	private String receive() throws IOException {
		this.server.receive( this.packet );
		return new String( this.packet.getData(), 0, this.packet.getLength() );
	}

	private void send( String msg ) throws IOException {
		byte[] buf = msg.getBytes();
		this.server.send( new DatagramPacket( buf, buf.length, this.packet.getSocketAddress() ) );
	}

	@Test( timeout = 60000 )
	public void playsUntilTheServerEndsTheGame() throws Exception {
		InetAddress loopback = InetAddress.getLoopbackAddress();
		// Port 0 takes any free port, and Config then points the client to it.
		this.server = new DatagramSocket( 0, loopback );
		Config.serverAddress = loopback.getHostAddress();
		Config.serverPort = this.server.getLocalPort();
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut( new PrintStream( out ) );
		Thread player = new Thread( () -> {
			try {
				new Launch();
			} catch ( IOException e ) {
				// A Runnable cannot throw a checked exception, so the IOException is wrapped.
				throw new RuntimeException( e );
			}
		} );
		try {
			player.start();
			assertEquals( "Mme. Le Sage (-_-)", receive() );
			send( "0 Welcome" );
			send( "MAP 1:2|3:4|" );
			send( "10 Your move" );
			Game game = new Game( "1:2|3:4|" );
			String move = receive();
			assertTrue( game.getLegalMoves().contains( move ) );
			game.applyMove( move, 0 );
			// The opponent takes the first point still free after the client's move.
			send( "20 Opponent moved: " + game.getLegalMoves().getFirst() );
			send( "88 Game over" );
			player.join();
		} finally {
			System.setOut( stdout );
			this.server.close();
		}
		assertTrue( out.toString().contains( "Player: 0 Score: " ) );
		assertTrue( out.toString().endsWith( "FIN" + System.lineSeparator() ) );
	}
}
