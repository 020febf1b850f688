/*
 * Checks that a move through GameWindow locks one shared point on all of its cells, and how failed
 * moves count.
 */
package play.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameWindowTest {

	@Test
	public void aMoveLocksItsPointOnEveryCellAndATakenPointCostsOneMove() {
		GameWindow window = new GameWindow( "1:2|3:4|", new String[] { "Red", "Violet" }, 0 );
		assertTrue( window.makeMove( 1, 'A', 3 ) );
		// Corners here count from 0, so these four are the one centre point as seen from each
		// cell.
		assertEquals( 'R', window.getCellAt( 0, 0, 2 ) );
		assertEquals( 'R', window.getCellAt( 0, 1, 3 ) );
		assertEquals( 'R', window.getCellAt( 1, 0, 1 ) );
		assertEquals( 'R', window.getCellAt( 1, 1, 0 ) );
		for ( int x = 0; x < 2; x++ ) {
			for ( int y = 0; y < 2; y++ ) {
				assertEquals( 'R', window.getCell( x, y ) );
			}
		}
		assertFalse( window.makeMove( 2, 'B', 1 ) );
		// Both the lock and the rejected retry on its point have used a move.
		assertEquals( 18, window.getMovesLeft( 'R' ) );
		assertFalse( window.makeMove( 3, 'A', 1 ) ); // off the board
		assertEquals( 1, window.getPieceCount( 'R' ) );
	}
}
