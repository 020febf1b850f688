/*
 * Base for move-choosing players: a subclass reads the injected game and playerIndex and returns a
 * move string from chooseMove.
 */
package play.ai;

import play.game.Game;

public abstract class Ai {
	String name = "AI";
	int playerIndex;
	Game game;
	
	public final void setPlayerIndex( int i ) {
		playerIndex = i;
	}
	
	public final void setGame( Game g ) {
		game = g;
	}
	
	public final String getName() {
		return name;
	}
	
	public abstract String chooseMove();
}
