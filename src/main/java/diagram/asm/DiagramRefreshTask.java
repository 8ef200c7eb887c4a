package diagram.asm;

/**
 * Refreshes the import target on the owner's canvas when run.
 */
class DiagramRefreshTask implements Runnable
{
	final ImportTask				owner;

	DiagramRefreshTask(ImportTask owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		// The owner's diagram is read when this runs, not when the task is built.
		owner.model.commitChanges();
	}
}
