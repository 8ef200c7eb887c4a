package diagram.elk;

import java.util.List;

import app.diagram.ComponentBase;

/**
 * Runnable posted once per layout run that re-flags the labels of the labeled edges.
 */
class EdgeRefreshTask implements Runnable
{
  final List<ComponentBase> edges;

  final ElkLayoutBuilder owner;

  EdgeRefreshTask( ElkLayoutBuilder owner, List<ComponentBase> edges )
  {
    this.owner = owner;
    this.edges = edges;
  }

  /**
   * Runs on the Swing thread after the layout. The labels are checked again here, so only those
   * still present at that time are marked as moved.
   */
  @Override
  public void run()
  {
    for ( ComponentBase c : edges )
    {
      if ( c.getFromLabel() != null )
        c.setFromLabelMoved( true );
      if ( c.getToLabel() != null )
        c.setToLabelMoved( true );

      c.firePropertyChange( "sHdRsPo" );
    }
  }
}
