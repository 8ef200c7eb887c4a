/*
 * Forwards the converter's visits to UseCaseDiagramModel: links go to addLink, leaves to addEntity
 * and groups to addBoundary, which turns them into System or Package nodes by their symbol.
 */
package app.model;

import net.sourceforge.plantuml.abel.Entity;
import net.sourceforge.plantuml.abel.Link;

import plantuml.bridge.ConversionHandler;

class UseCaseListener implements ConversionHandler
    {

    final UseCaseDiagramModel diagram;

    UseCaseListener( UseCaseDiagramModel diagram )
        {
        this.diagram = diagram;
        }

    @Override
    public void visitLink( Link element )
        {
        diagram.addLink( element );
        }

    @Override
    public void visitLeaf( Entity leaf, Entity parent )
        {
        diagram.addEntity( leaf, parent );
        }

    @Override
    public void visitGroup( Entity group, Entity parent )
        {
        diagram.addBoundary( group, parent );
        }
    }
