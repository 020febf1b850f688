package play.ai.tree;

import java.util.Collections;
import java.util.LinkedList;

public final class Branch {
	private LinkedList<Move> children;
	private Move node;
	
	public Branch( Move m ) {
		node = m;
		children = new LinkedList<Move>();
	}
	
	/**
	 * Sorts children by ascending score. true copies the lowest child score into node, false the
	 * highest, and returns that child's move. With no children node keeps its score and "" is
	 * returned.
	 */
	public final String selectMove( boolean minimizing ) {
		Collections.sort( children );
		String nextMove = "";
		if ( children.isEmpty() ) return nextMove; // no legal moves: the game ends here
		if ( minimizing ) {
			node.setScore( children.getFirst().getScore() );
			nextMove = children.getFirst().getMove();
		} else { // maximizing
			node.setScore( children.getLast().getScore() );
			nextMove = children.getLast().getMove();
		}
		return nextMove;
	}
	
	public final void addChild( Move m ) {
		children.add( m );
	}
	
	public final LinkedList<Move> getChildren() {
		return children;
	}
}
