/*
 * Turns POINT_FOR_ASSOCIATION leaves into "GenericShape" nodes nested under their parent's
 * element. Every other leaf is declined, so ClassDiagramModel offers it to its next handler.
 */
package app.model;

import net.sourceforge.plantuml.abel.Entity;
import net.sourceforge.plantuml.abel.LeafType;

import diagram.model.DiagramNode;

class GenericShapeHandler implements EntityHandler
    {

    final ClassDiagramModel diagram;

    GenericShapeHandler( ClassDiagramModel diagram )
        {
        this.diagram = diagram;
        }

    @Override
    public boolean handle( Entity leaf, Entity parent )
        {
        if( leaf.getLeafType() != LeafType.POINT_FOR_ASSOCIATION )
            {
            return false;
            }
        final DiagramNode element = DiagramNode.fromEntity( leaf, "GenericShape" );
        diagram.connect( element, diagram.findElement( parent ) );
        return true;
        }
    }
