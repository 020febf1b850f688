package play.gui;

public final class GameWindow {
	private Board board;
	private GameFrame frame;
	private int[] movesLeft;
	private char turn;
	private boolean showingError;
	private String[] playerNames;
	private int delayMillis;
	
	/**
	 * Names longer than 45 characters are cut in the caller's array itself. Red moves first, and
	 * each side starts with 20 moves.
	 */
	public GameWindow( String boardState, String[] names, int millis ) {
		this.board = new Board( boardState );
		this.playerNames = names;
		if( this.playerNames[0].length() > 45 ) {
			this.playerNames[0] = this.playerNames[0].substring( 0, 45 ); // prevent name from being too long
		}
		if( this.playerNames[1].length() > 45 ) {
			this.playerNames[1] = this.playerNames[1].substring( 0, 45 ); // prevent name from being too long
		}
		this.turn = 'R';
		this.showingError = false;
		this.movesLeft = new int[]{20, 20};
		this.delayMillis = millis;
		
		this.frame = new GameFrame( this );
		this.frame.setSize( 1100, 750 );
		this.frame.setLocation( 1, 1 );
		this.frame.setTitle( "Twist-Lock" );
		this.frame.setVisible( true );
	}
	
	// Switches which team's pieces can be currently used
	public final void switchTurn() {
		if ( this.turn == 'R' ) {
			this.turn = 'V';
		} else {
			this.turn = 'R';
		}
		this.frame.boardPanel.repaint();
	}
	
	// Gives the color of pieces that the user can use in this turn
	public final char cellStatus( char team ) {
		if ( this.turn == team ) {
			if ( this.showingError ) return 'E';
			return 'A';
		}
		return 'I';
	}
	
	// Crush, slide, and twist-lock on the GUI
	public final boolean makeMove( int x, char y, int z ) {
		boolean valid = false;
		x = x - 1;
		int yIndex = y - 'A';
		z = z - 1;
		
		// movesLeft[team] stores the moves left for the team.
		if ( this.turn == 'R' ) {
			--this.movesLeft[0];
		} else {
			--this.movesLeft[1];
		}
		valid = this.board.isLegal( x, yIndex, z, this.turn );
		
		if ( valid ) {
			this.board.crush( x, yIndex, z ); // crush
			this.frame.boardPanel.repaint(); // repaint
			// Each repaint is followed by a delay so the step is visible; interruptions are
			// ignored.
			try { Thread.sleep( this.delayMillis ); } catch (Exception e) {} // delay
			valid = this.board.twistLock( x, yIndex, z, this.turn ); // twist-lock
			if( valid ) {
				this.board.slide(); // if valid, slide
				this.frame.boardPanel.repaint(); // repaint
				try { Thread.sleep( this.delayMillis ); } catch (Exception e) {} // delay
			}
		}
		if( !valid ) {
			// Shows the mover's cells as 'E' for one delay.
			this.showingError = true;
			this.frame.boardPanel.repaint();
			try {
				Thread.sleep( this.delayMillis );
			} catch (Exception e) {
			}
			this.showingError = false;
			try {
				Thread.sleep( this.delayMillis );
			} catch (Exception e) {
			}
		}
		return valid;
	}
	
	// Gives the contents of a cell in the current state of the board
	public final char getCellAt( int x, int y, int z ) {
		return this.board.getCell( x, y, z );
	}
	
	// Gives the number of pieces in the Red Team or Violet Team depending on the "team" value
	public final int getPieceCount( char team ) {
		return this.board.countPieces( team );
	}
	
	// Gives the number of pieces in the Red Team or Violet Team depending on the "player" value
	public final int getPlayerPieceCount( int player ) {
		char team = 'R';
		// Any player other than 0 counts as violet.
		if ( player == 0 ) {
			team = 'R';
		} else {
			team = 'V';
		}
		return this.board.countPieces( team );
	}

	// Gives the number of moves left for the Red Team or Violet Team depending on the "player" value
	public final int getMovesLeftForPlayer( int player ) {
		// -1 for anything but 0 or 1.
		if ( player != 0 && player != 1 ) {
			return -1;
		}
		return this.movesLeft[player];
	}

	// Gives the username of the Red Team or Violet Team depending on the "team" value
	public final String getPlayerName( char team ) {
		// Any team other than 'R' is treated as violet.
		if ( team == 'R' ) {
			return this.playerNames[0];
		} else {
			return this.playerNames[1];
		}
	}

	// Gives the number of moves left for the Red Team or Violet Team depending on the "team" value
	public final int getMovesLeft( char team ) {
		if ( team == 'R' ) {
			return this.movesLeft[0];
		} else {
			return this.movesLeft[1];
		}
	}
	
	// Gives a copy of the current board
	public final BoardState getBoardState() {
		return this.board.copyState();
	}
	
	// Gives the count stored for a cell, as two digits
	public final String formatCellCount( int x, int y ) {
		// Pads to two digits, so 7 gives "07"; 123 stays "123".
		return String.format("%02d", this.board.getCellCount( x, y ) );
	}
	
	// Gives whether a cell is empty, red, or violet
	public final char getCell( int x, int y ) {
		return this.board.getCellColor( x, y );
	}
	
	// Gives number of rows of cells in the board	
	public final int getRowCount() {
		return this.board.getRowCount();
	}
	
	// Gives number of columns of cells in the board	
	public final int getColumnCount() {
		return this.board.getColumnCount();
	}
}
