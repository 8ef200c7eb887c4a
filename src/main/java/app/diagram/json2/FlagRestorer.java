/*
 * Puts a SuspendableElement's suspended flag back to the value RelationshipHandler captured before
 * forcing it on.
 */
package app.diagram.json2;

import app.model.SuspendableElement;

class FlagRestorer implements Restorer
{
	final SuspendableElement element;
	/**
	 * Flag value read before suspension began.
	 */
	final boolean previous;
	final RelationshipHandler owner;

	FlagRestorer(RelationshipHandler owner, SuspendableElement element, boolean previous)
	{
		this.owner = owner;
		this.element = element;
		this.previous = previous;
	}

	@Override
	public void restore()
	{
		element.setSuspended(previous);
	}
}
