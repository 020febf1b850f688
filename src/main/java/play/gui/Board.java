package play.gui;

import java.util.Arrays;

import play.game.Game;

public final class Board {
	static final char PRESSED = '*';
	private BoardState state;

	public Board( String boardState ) {
		Game game = new Game( boardState );
		char[][] colors = new char[game.getRowCount()][game.getColumnCount()];
		for ( char[] row : colors ) Arrays.fill( row, ' ' );
		this.state = new BoardState( game, colors );
	}

	// The cell is on the board, the corner is 1 to 4 (0 to 3 here) and its point is free
	public final boolean isLegal( int x, int y, int z, char team ) {
		return x >= 0 && x < getRowCount() && y >= 0 && y < getColumnCount() && z >= 0 && z < 4
				&& getCell( x, y, z ) == ' ';
	}

	// Presses a lock into the point, taken by no team yet
	public final void crush( int x, int y, int z ) {
		this.state.game.lock( x, y, z, PRESSED );
	}

	// Turns the pressed lock into the team's
	public final boolean twistLock( int x, int y, int z, char team ) {
		if ( getCell( x, y, z ) != PRESSED ) return false;
		this.state.game.lock( x, y, z, team );
		return true;
	}

	// Colours every cell by the team it belongs to, or none
	public final void slide() {
		for ( int x = 0; x < getRowCount(); x++ ) {
			for ( int y = 0; y < getColumnCount(); y++ ) {
				int owner = this.state.game.ownerOf( x, y );
				this.state.colors[x][y] = owner == Game.NOBODY ? ' ' : ( char ) owner;
			}
		}
	}

	public final char getCell( int x, int y, int z ) {
		int lock = this.state.game.lockAt( x, y, z );
		return lock == Game.NOBODY ? ' ' : ( char ) lock;
	}

	public final char getCellColor( int x, int y ) {
		return this.state.colors[x][y];
	}

	public final int getCellCount( int x, int y ) {
		return this.state.game.getValue( x, y );
	}

	public final int countPieces( char team ) {
		return this.state.game.countLocks( team );
	}

	// A copy that later moves don't change
	public final BoardState copyState() {
		char[][] colors = new char[getRowCount()][];
		for ( int x = 0; x < colors.length; x++ ) {
			colors[x] = this.state.colors[x].clone();
		}
		return new BoardState( this.state.game.clone(), colors );
	}

	public final int getRowCount() {
		return this.state.game.getRowCount();
	}

	public final int getColumnCount() {
		return this.state.game.getColumnCount();
	}
}
