/*
 * Checks move names and that a clone is independent, then cell ownership, scores, score
 * differences and how ties are shared.
 */
package play.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

public class GameTest {

	@Test
	public void aMoveTakesItsPointUnderEveryName() {
		Game game = new Game( "1:2|3:4|" );
		// the centre point is 1A3, 1B4, 2A2 and 2B1, listed once
		assertEquals( Arrays.asList( "1A1", "1A2", "1A3", "1A4", "1B2", "1B3", "2A3", "2A4", "2B3" ), game.getLegalMoves() );
		Game copy = game.clone();
		copy.applyMove( "2B1", 0 );
		assertEquals( 8, copy.getLegalMoves().size() );
		assertFalse( copy.getLegalMoves().contains( "1A3" ) );
		// The clone has its own locks, so the original still has all nine points free.
		assertEquals( 9, game.getLegalMoves().size() );
		assertTrue( game.getScores().isEmpty() );
	}

	@Test
	public void cellsGoToTheMostLocksAndTiesAreShared() {
		Game game = new Game( "1:3|3:4|" );
		game.applyMove( "2B1", 0 ); // the centre: all four cells
		assertEquals( Integer.valueOf( 11 ), game.getScores().get( 0 ) );
		game.applyMove( "1A1", 1 ); // 1A tied
		game.applyMove( "1B1", 1 ); // 1A to player 1, 1B tied
		HashMap<Integer, Integer> scores = game.getScores();
		assertEquals( 2, scores.size() );
		// 1A now goes to player 1 by two locks to one and 1B is tied, so player 0 keeps 2A and 2B:
		// 3 + 4 = 7.
		assertEquals( Integer.valueOf( 7 ), scores.get( 0 ) );
		assertEquals( Integer.valueOf( 1 ), scores.get( 1 ) );
		assertEquals( 6, game.scoreOf( 0, scores ) );
		// A player with no score still subtracts every other score: -7 - 1.
		assertEquals( -8, game.scoreOf( 5, scores ) );
		HashMap<Integer, Integer> resolved = game.resolveScores( scores );
		// The tied cell 1B has value 3, split as 3 / 2 = 1 for each player.
		assertEquals( Integer.valueOf( 8 ), resolved.get( 0 ) );
		assertEquals( Integer.valueOf( 2 ), resolved.get( 1 ) );
		assertEquals( Integer.valueOf( 7 ), scores.get( 0 ) );
	}
}
