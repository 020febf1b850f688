/*
 * Draws the game from the GameWindow's current answers each time Swing repaints the panel, keeping
 * no board of its own. It paints each cell in its team's colour with its count, numbers the rows
 * and letters the columns, puts a circle on each locked corner point, and shows each team's name,
 * moves left and pieces on the right. Cell x, y covers 80 pixels starting 50 + 80y across and 50 +
 * 80x down.
 */
package play.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JFrame;
import javax.swing.JPanel;

public final class GameFrame extends JFrame {
	private static final int CELL = 80; // side of a cell in pixels
	private static final int MARGIN = 50;
	private static final int LOCK = 20; // size of a lock's mark
	JPanel boardPanel;
	private GameWindow window;

	public GameFrame( GameWindow window ) {
		this.window = window;
		this.boardPanel = new JPanel() {
			@Override
			protected void paintComponent( Graphics g ) {
				// The panel is cleared to its white background first; without this, marks from the
				// last paint would stay where locks or colours have since changed.
				super.paintComponent( g );
				paintBoard( g );
			}
		};
		this.boardPanel.setBackground( Color.WHITE );
		add( this.boardPanel );
		setDefaultCloseOperation( EXIT_ON_CLOSE );
	}

	// The team's colour, shaded by its status: 'A' full, 'I' pale, 'E' the error colour
	private Color teamColor( char team ) {
		switch ( this.window.cellStatus( team ) ) {
			case 'A': return team == 'R' ? Color.RED : new Color( 140, 60, 200 );
			case 'I': return team == 'R' ? new Color( 255, 170, 170 ) : new Color( 210, 180, 240 );
			default: return Color.ORANGE;
		}
	}

	private void paintBoard( Graphics g ) {
		int rows = this.window.getRowCount();
		int columns = this.window.getColumnCount();
		g.setFont( new Font( Font.SANS_SERIF, Font.BOLD, 18 ) );
		for ( int x = 0; x < rows; x++ ) {
			g.setColor( Color.BLACK );
			g.drawString( "" + ( x + 1 ), MARGIN / 2, MARGIN + x * CELL + CELL / 2 );
			for ( int y = 0; y < columns; y++ ) {
				int left = MARGIN + y * CELL;
				int top = MARGIN + x * CELL;
				char color = this.window.getCell( x, y );
				// A blank cell stays white and never goes through teamColor.
				g.setColor( color == ' ' ? Color.WHITE : teamColor( color ) );
				g.fillRect( left, top, CELL, CELL );
				g.setColor( Color.BLACK );
				g.drawRect( left, top, CELL, CELL );
				g.drawString( this.window.formatCellCount( x, y ), left + CELL / 2 - 10, top + CELL / 2 + 6 );
			}
		}
		for ( int y = 0; y < columns; y++ ) {
			g.drawString( "" + ( char )( 'A' + y ), MARGIN + y * CELL + CELL / 2 - 6, MARGIN / 2 + 6 );
		}
		// Locks, each drawn on its corner from every cell that shares it
		for ( int x = 0; x < rows; x++ ) {
			for ( int y = 0; y < columns; y++ ) {
				for ( int z = 0; z < 4; z++ ) {
					char lock = this.window.getCellAt( x, y, z );
					if ( lock == ' ' ) continue;
					// Corners 1 and 2 sit one column to the right and corners 2 and 3 one row
					// down, as in Game's point numbering, and each circle is centred on the grid
					// crossing. Cell 1A corner 2 is the point 130,130, so its circle starts at
					// 120,120.
					int left = MARGIN + ( y + ( z == 1 || z == 2 ? 1 : 0 ) ) * CELL - LOCK / 2;
					int top = MARGIN + ( x + z / 2 ) * CELL - LOCK / 2;
					// A pressed lock that no team has twisted yet shows grey.
					g.setColor( lock == Board.PRESSED ? Color.GRAY : teamColor( lock ) );
					g.fillOval( left, top, LOCK, LOCK );
					g.setColor( Color.BLACK );
					g.drawOval( left, top, LOCK, LOCK );
				}
			}
		}
		// Each team's name, moves left and pieces
		char[] teams = { 'R', 'V' };
		for ( int t = 0; t < teams.length; t++ ) {
			// The team panels start one margin past the grid, which is 660 pixels for seven
			// columns, and are 150 pixels apart.
			int left = 2 * MARGIN + columns * CELL;
			int top = MARGIN + t * 150;
			g.setColor( teamColor( teams[t] ) );
			g.fillRect( left, top, 30, 30 );
			g.setColor( Color.BLACK );
			g.drawString( this.window.getPlayerName( teams[t] ), left + 40, top + 22 );
			g.drawString( "Moves left: " + this.window.getMovesLeft( teams[t] ), left, top + 60 );
			g.drawString( "Pieces: " + this.window.getPieceCount( teams[t] ), left, top + 90 );
		}
	}
}
