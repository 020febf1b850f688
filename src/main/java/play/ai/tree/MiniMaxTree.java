package play.ai.tree;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

import play.config.Config;
import play.game.Game;
import play.gui.GameWindow;

public class MiniMaxTree { 
	private int depthLeft;
	private int playerIndex;
	private Move root; 
	private Game game;
	private Layer[] layers;

	/**
	 * movesLeft caps how many of our own turns the tree spans. layers holds one slot per level, up
	 * to Config.treeDepth.
	 */
	public MiniMaxTree( Game g, int playerIndex, int movesLeft ) {
		this.game = g;
		this.playerIndex = playerIndex;
		this.depthLeft = movesLeft;
		this.layers = new Layer[Config.treeDepth];
	}

	/**
	 * Call only after search, because layer 0 is null until then. The result is the move picked
	 * for the root branch, the only branch in layer 0.
	 */
	public final String bestMove() {
		//resolve deeper layers first so their scores reach the layers above
		for (int i = (Config.treeDepth - 1); i > 0; i-- ) 
			if ( layers[i] != null ) layers[i].resolve();
		//resolve root
		return layers[0].resolve();
	}

	/**
	 * Levels alternate between us (layer 0, 2, ...) and the opponent. On opponent levels opponentIndex
	 * is passed as the player index for the applied moves.
	 */
	public final void search( int opponentIndex ) {
		// The counter starts at movesLeft and drops once for the root and once after each of our
		// levels. With movesLeft 2, layers 0 to 2 are built; with 1, only layer 0. Unbuilt layers
		// stay null.
		int decrementDepthLeftEveryOtherSearch = depthLeft;
		root = new Move( this.game );
		Branch branch = rankChildren( root, false, this.playerIndex );
		layers[0] = new Layer( false, null );
		layers[0].addChoice( branch ); // root branch has no parent
		Layer parent = layers[0];
		decrementDepthLeftEveryOtherSearch--; //account for the first search
		boolean minimizing = true;
		// Layer l holds one branch per move in layer l-1, so up to treeWidth^l branches. With
		// width 8 and depth 4, layer 3 has 512 branches and 4096 moves.
		for ( int l = 1; l < Config.treeDepth && decrementDepthLeftEveryOtherSearch > 0; l++ ) {

			// A true flag makes this layer's branches take their lowest child score.
			layers[l] = new Layer( minimizing, parent );

			Iterator<Branch> iter = layers[l-1].getChoices().iterator(); //for each choice, search its children
			while ( iter.hasNext() ) {
				Branch b = iter.next();
				Iterator<Move> iter_moves = b.getChildren().iterator();
				while ( iter_moves.hasNext() ) {
					Branch r;
					if ( minimizing ) { //other player, the one adversely affecting our choice
						r = rankChildren( iter_moves.next(), minimizing, opponentIndex );
					} else { //minimizing is false for our selection nodes (maximizing)
						r = rankChildren( iter_moves.next(), minimizing, this.playerIndex );
					}
					layers[l].addChoice( r );
				}
			}
			parent = layers[l];
			if ( !minimizing ) decrementDepthLeftEveryOtherSearch--;
			minimizing = !minimizing;
		}
	}

	
	/**
	 * Scores every legal move from this.playerIndex's view and keeps treeWidth of them. Maximizing
	 * keeps the highest, minimizing the lowest. No legal moves gives an empty branch.
	 */
	private Branch rankChildren( Move node, boolean minimizing, int playerIndex ) { 
		LinkedList<Move> moves = new LinkedList<Move>();
		LinkedList<String> available = node.getLegalMoves();
		Iterator<String> avIter = available.iterator();
		while ( avIter.hasNext() ) { //turn available list into a list of Moves.
			moves.add( new Move( node, node.getGame(), avIter.next(), playerIndex, this.playerIndex ) );
		}
		Collections.sort( moves );
		if ( minimizing == false ) {
			Collections.reverse( moves ); //order input as ascending or descending depending on layer
		}
		Branch branch = new Branch( node );
		Iterator<Move> iter = moves.iterator(); 
		while ( iter.hasNext() ) {
			if ( branch.getChildren().size() == Config.treeWidth ) 
				break;
			branch.addChild( iter.next() );
		}
		return branch;
	}

	private void printTree() {
		System.out.println( root.toString() + "\n");
		for ( int m = 0; m < Config.treeDepth; m++ ) { // dont forget root //print layers
			Iterator<Branch> iter = layers[m].getChoices().iterator();
			while ( iter.hasNext() ) {
				System.out.print( "|||" );
				Branch b = iter.next();
				Iterator<Move> ch = b.getChildren().iterator();
				while ( ch.hasNext() ) { // branch children
					Move n = ch.next();
					System.out.print( n.toString() );
				}
			}
			System.out.println( "|||\n" );
		}
	}

	public static void main( String[] args ) {
		String sUni = "35:13:26:11:25:16:43|5:35:48:8:38:24:5|9:18:22:11:28:5:38|54:51:43:43:28:17:50|42:41:33:48:33:8:52|28:17:37:33:8:23:10|17:33:10:6:27:5:13|";
		String[] names = {"AA","BB"};
		GameWindow gw = new GameWindow( sUni, names, 4 );
		Game g = new Game( sUni );
		MiniMaxTree mm = new MiniMaxTree( g, 1, 20 );
		long start = System.currentTimeMillis();
		mm.search( 2 );
		long t = System.currentTimeMillis() - start;
		System.out.println( "Time: " + t/1000.0 + " sec." );
		mm.printTree();
		start = System.currentTimeMillis();
		String bestMove = mm.bestMove();
		// The move string is read as a digit, a letter and a digit, in that order.
		gw.makeMove(Integer.parseInt( bestMove.substring(0,1)), bestMove.charAt(1), Integer.parseInt( bestMove.substring(2,3) ));
		t = System.currentTimeMillis() - start;
		System.out.println( "Time: " + t/1000.0 + " sec.");
		mm.printTree();
		System.out.println( "Recommended move: " + bestMove );
	}
}
