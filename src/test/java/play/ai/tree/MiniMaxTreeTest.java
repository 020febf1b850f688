/*
 * Runs the MiniMaxTree demo with standard output captured and checks that the output ends by
 * recommending a move.
 */
package play.ai.tree;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MiniMaxTreeTest {

	@Test
	public void theDemoRecommendsAMoveOnItsEmptyBoard() {
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut( new PrintStream( out ) );
		try {
			MiniMaxTree.main( new String[0] );
		} finally {
			// This runs in finally, so a failing demo still leaves System.out as it was.
			System.setOut( stdout );
		}
		// any corner of the empty 7 x 7 board is free
		assertTrue( out.toString().matches( "(?s).*Recommended move: [1-7][A-G][1-4]\\s*" ) );
	}
}
