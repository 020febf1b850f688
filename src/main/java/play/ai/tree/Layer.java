/*
 * Holds one depth level of a minimax tree: the branches at that depth, plus whether they take
 * their lowest-scored or highest-scored child.
 */
package play.ai.tree;

import java.util.Iterator;
import java.util.LinkedList;

public final class Layer {
	private boolean minimizing;
	private LinkedList<Branch> choices;
	
	
	/**
	 * parent is not stored.
	 */
	public Layer( boolean minimizing, Layer parent ) {
		this.minimizing = minimizing;
		this.choices = new LinkedList<Branch>();
	}
	
	public final void addChoice( Branch node ) {
		this.choices.add( node );
	}
	
	/**
	 * Each branch copies its chosen child's score into its own node, so lower scores reach the
	 * layer above; only the last branch's move is returned, which at the single-branch root is the
	 * best move.
	 */
	public final String resolve() {
		String selectedMove = "";
		Iterator<Branch> iter_children = choices.iterator();
		while ( iter_children.hasNext() ) {
			Branch b = iter_children.next();
			selectedMove = b.selectMove( minimizing );
		}
		return selectedMove;
	}

	public final LinkedList<Branch> getChoices() {
		return choices;
	}
	
	
}
