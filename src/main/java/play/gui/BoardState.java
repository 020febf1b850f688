package play.gui;

import play.game.Game;

/**
 * The board's contents: the values and corner points, kept in a Game whose players are the team
 * letters, and each cell's colour as of the last slide.
 */
public final class BoardState {
	Game game;
	char[][] colors;

	BoardState( Game game, char[][] colors ) {
		this.game = game;
		this.colors = colors;
	}
}
