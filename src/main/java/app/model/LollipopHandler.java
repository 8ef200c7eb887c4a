/*
 * Turns LOLLIPOP_FULL leaves into "Class" nodes flagged with LOLLIPOP_FULL and nested under their
 * parent's element. Because it accepts them before ClassEntityHandler runs, such leaves never get
 * class fields, methods or kind flags.
 */
package app.model;

import net.sourceforge.plantuml.abel.Entity;
import net.sourceforge.plantuml.abel.LeafType;

import diagram.model.DiagramNode;

class LollipopHandler implements EntityHandler
    {
    final ClassDiagramModel diagram;

    LollipopHandler( ClassDiagramModel diagram )
        {
        this.diagram = diagram;
        }

    @Override
    public boolean handle( Entity leaf, Entity parent )
        {
        if( leaf.getLeafType() != LeafType.LOLLIPOP_FULL )
            {
            return false;
            }
        final DiagramNode element = DiagramNode.fromEntity( leaf, "Class" );
        diagram.connect( element, diagram.findElement( parent ) );
        // Set after connect on the same node object, so the flag is still present in the
        // repository.
        element.setProperty( ClassDiagramModel.LOLLIPOP_FULL, true );
        return true;
        }
    }
