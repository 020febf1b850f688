package play.game;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;

public final class Game implements Cloneable {
	public static final int NOBODY = -1;
	private int[][] values;
	private int[] locks; // the player on each shared corner point, row by row

	/**
	 * Rows are separated by "|", the values in a row by ":".
	 */
	public Game( String board ) {
		String[] rows = board.split( "\\|" );
		this.values = new int[rows.length][];
		for ( int x = 0; x < rows.length; x++ ) {
			String[] cells = rows[x].split( ":" );
			this.values[x] = new int[cells.length];
			for ( int y = 0; y < cells.length; y++ ) {
				this.values[x][y] = Integer.parseInt( cells[y].trim() );
			}
		}
		this.locks = new int[( getRowCount() + 1 ) * ( getColumnCount() + 1 )];
		Arrays.fill( this.locks, NOBODY );
	}

	@Override
	public final Game clone() {
		try {
			Game copy = ( Game ) super.clone();
			copy.locks = this.locks.clone();
			return copy;
		} catch ( CloneNotSupportedException e ) {
			throw new AssertionError( e );
		}
	}

	// Corner z (0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left) of cell (x, y)
	private int point( int x, int y, int z ) {
		return ( x + z / 2 ) * ( getColumnCount() + 1 ) + y + ( z == 1 || z == 2 ? 1 : 0 );
	}

	// A move is the row from 1, the column letter from A and the corner from 1
	public final void applyMove( String move, int player ) {
		lock( move.charAt( 0 ) - '1', move.charAt( 1 ) - 'A', move.charAt( 2 ) - '1', player );
	}

	public final void lock( int x, int y, int z, int player ) {
		this.locks[point( x, y, z )] = player;
	}

	public final int lockAt( int x, int y, int z ) {
		return this.locks[point( x, y, z )];
	}

	public final int countLocks( int player ) {
		int count = 0;
		for ( int lock : this.locks ) {
			if ( lock == player ) count++;
		}
		return count;
	}

	/**
	 * Each free point once, under the first name met row by row, column by column, corner 1 to 4.
	 */
	public final LinkedList<String> getLegalMoves() {
		LinkedList<String> moves = new LinkedList<String>();
		boolean[] listed = new boolean[this.locks.length];
		for ( int x = 0; x < getRowCount(); x++ ) {
			for ( int y = 0; y < getColumnCount(); y++ ) {
				for ( int z = 0; z < 4; z++ ) {
					int p = point( x, y, z );
					if ( this.locks[p] == NOBODY && !listed[p] ) {
						listed[p] = true;
						moves.add( "" + ( x + 1 ) + ( char )( 'A' + y ) + ( z + 1 ) );
					}
				}
			}
		}
		return moves;
	}

	// The players with the most locks on the cell's corners; none without a lock
	private LinkedList<Integer> leaders( int x, int y ) {
		HashMap<Integer, Integer> counts = new HashMap<Integer, Integer>();
		LinkedList<Integer> leaders = new LinkedList<Integer>();
		int most = 0;
		for ( int z = 0; z < 4; z++ ) {
			int player = lockAt( x, y, z );
			if ( player == NOBODY ) continue;
			int count = counts.merge( player, 1, Integer::sum );
			if ( count > most ) {
				most = count;
				leaders.clear();
			}
			if ( count == most ) leaders.add( player );
		}
		return leaders;
	}

	// A cell belongs to the one player with strictly the most locks on it
	public final int ownerOf( int x, int y ) {
		LinkedList<Integer> leaders = leaders( x, y );
		return leaders.size() == 1 ? leaders.getFirst() : NOBODY;
	}

	// Each player's sum of the values of the cells it owns
	public final HashMap<Integer, Integer> getScores() {
		HashMap<Integer, Integer> scores = new HashMap<Integer, Integer>();
		for ( int x = 0; x < getRowCount(); x++ ) {
			for ( int y = 0; y < getColumnCount(); y++ ) {
				int owner = ownerOf( x, y );
				if ( owner != NOBODY ) scores.merge( owner, this.values[x][y], Integer::sum );
			}
		}
		return scores;
	}

	// The player's score less all the others'
	public final int scoreOf( int player, HashMap<Integer, Integer> scores ) {
		int score = 0;
		for ( Integer other : scores.keySet() ) {
			score += other == player ? scores.get( other ) : -scores.get( other );
		}
		return score;
	}

	// A copy of scores where each tied cell's value is shared evenly by the tied players
	public final HashMap<Integer, Integer> resolveScores( HashMap<Integer, Integer> scores ) {
		HashMap<Integer, Integer> resolved = new HashMap<Integer, Integer>( scores );
		for ( int x = 0; x < getRowCount(); x++ ) {
			for ( int y = 0; y < getColumnCount(); y++ ) {
				LinkedList<Integer> leaders = leaders( x, y );
				if ( leaders.size() < 2 ) continue;
				for ( Integer player : leaders ) {
					resolved.merge( player, this.values[x][y] / leaders.size(), Integer::sum );
				}
			}
		}
		return resolved;
	}

	public final int getValue( int x, int y ) {
		return this.values[x][y];
	}

	public final int getRowCount() {
		return this.values.length;
	}

	public final int getColumnCount() {
		return this.values[0].length;
	}
}
