/*
 * Chooses each move with a MiniMaxTree search on the shared game, applies that move locally as
 * this player, then lowers the remaining-move budget the search uses.
 */
package play.ai;

import play.ai.tree.MiniMaxTree;
import play.config.Config;

public final class SageAi extends Ai {
	private int movesLeft = 20;
	
	public SageAi() {
		name = "Mme. Le Sage (-_-)";
	}

	@Override
	public final String chooseMove() {
		MiniMaxTree mm = new MiniMaxTree( this.game, this.playerIndex, this.movesLeft );
		mm.search( Config.opponentIndex );
		String s = mm.bestMove();
		game.applyMove( s, playerIndex );
		--movesLeft;
		return s;
	}
}
