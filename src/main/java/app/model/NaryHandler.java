/*
 * Turns ASSOCIATION leaves into "NARY" nodes nested under their parent's element and declines
 * every other leaf, so the next handler in ClassDiagramModel can try it.
 */
package app.model;

import net.sourceforge.plantuml.abel.Entity;
import net.sourceforge.plantuml.abel.LeafType;

import diagram.model.DiagramNode;

class NaryHandler implements EntityHandler
    {
    final ClassDiagramModel diagram;

    NaryHandler( ClassDiagramModel diagram )
        {
        this.diagram = diagram;
        }

    @Override
    public boolean handle( Entity leaf, Entity parent )
        {
        if( leaf.getLeafType() != LeafType.ASSOCIATION )
            {
            return false;
            }
        final DiagramNode element = DiagramNode.fromEntity( leaf, "NARY" );
        diagram.connect( element, diagram.findElement( parent ) );
        return true;
        }
    }
