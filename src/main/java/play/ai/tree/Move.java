/*
 * Wraps a cloned game state, the move string that produced it and a score; compareTo orders moves
 * by score, so sorting a list of them is ascending.
 */
package play.ai.tree;

import java.util.LinkedList;

import play.game.Game;

public final class Move implements Comparable<Move> {
	private Game game;
	private String move; // the move that leads to the game state
	private int score; // how good is the given move?

	/**
	 * Root node: clones the game but applies no move, so move stays null and score stays 0.
	 */
	public Move( Game g ) {
		this.game = g.clone();
	}
	
	public Move( Move prev, Game g, String move, int activePlayer, int maxPlayerIndex ) {
		this.move = move;
		// Cloning before applyMove leaves the parent's state unchanged; the score is always taken
		// for maxPlayerIndex, even when the opponent made the move.
		this.game = g.clone();
		this.game.applyMove( move, activePlayer );
		this.score = this.game.scoreOf( maxPlayerIndex, this.game.getScores() );
	}
	
	public final void setScore( int s ) {
		this.score = s;
	}
	
	public final int getScore() {
		return this.score;
	}
	
	public final String getMove() {
		return this.move;
	}
	
	public final LinkedList<String> getLegalMoves() {
		return this.game.getLegalMoves();
	}
	
	public final Game getGame() {
		return this.game;
	}
	
	public final String toString() {
		return " " + move + "-" + score + " ";
	}

	public final int compareTo( Move other ) {
		return Integer.compare( this.score, other.score );
	}
	
}
