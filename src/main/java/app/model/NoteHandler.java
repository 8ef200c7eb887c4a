/*
 * Turns NOTE leaves into "NOTE" nodes nested under their parent's element; any other leaf is
 * declined and passes to the next handler in ClassDiagramModel.
 */
package app.model;

import net.sourceforge.plantuml.abel.Entity;
import net.sourceforge.plantuml.abel.LeafType;

import diagram.model.DiagramNode;

class NoteHandler implements EntityHandler
    {

    final ClassDiagramModel diagram;

    NoteHandler( ClassDiagramModel diagram )
        {
        this.diagram = diagram;
        }

    @Override
    public boolean handle( Entity leaf, Entity parent )
        {
        if( leaf.getLeafType() != LeafType.NOTE )
            {
            return false;
            }
        final DiagramNode note = DiagramNode.fromEntity( leaf, "NOTE" );
        diagram.connect( note, diagram.findElement( parent ) );
        return true;
        }
    }
