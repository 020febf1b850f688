/*
 * Checks which move SageAi picks and that chooseMove also applies it to the game.
 */
package play.ai;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import play.game.Game;

public class SageAiTest {

	@Test
	public void takesTheCentreOfFourCellsAndAppliesIt() {
		Game game = new Game( "9:9|9:9|" );
		Ai ai = new SageAi();
		ai.setPlayerIndex( 0 );
		ai.setGame( game );
		// 1A3 is the centre point of all four cells, so this one lock owns every cell: 4 × 9 = 36.
		assertEquals( "1A3", ai.chooseMove() );
		assertEquals( Integer.valueOf( 36 ), game.getScores().get( 0 ) );
	}

	@Test
	public void takesTheLastFreePointWhenTheSearchRunsOutOfMoves() {
		Game game = new Game( "9|" );
		game.applyMove( "1A1", 0 );
		game.applyMove( "1A2", 1 );
		game.applyMove( "1A3", 1 );
		Ai ai = new SageAi();
		ai.setPlayerIndex( 0 );
		ai.setGame( game );
		assertEquals( "1A4", ai.chooseMove() );
	}
}
