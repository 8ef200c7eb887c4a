/*
 * Forwards the converter's visits to ClassDiagramModel: links go to addLink, leaf entities to
 * addEntity and groups to addPackage, each leaf or group with its parent entity.
 */
package app.model;

import net.sourceforge.plantuml.abel.Entity;
import net.sourceforge.plantuml.abel.Link;

import plantuml.bridge.ConversionHandler;

class ClassDiagramListener implements ConversionHandler
    {

    final ClassDiagramModel diagram;

    ClassDiagramListener( ClassDiagramModel diagram )
        {
        this.diagram = diagram;
        }

    @Override
    public void visitLink( Link link )
        {
        diagram.addLink( link );
        }

    @Override
    public void visitLeaf( Entity leaf, Entity parent )
        {
        diagram.addEntity( leaf, parent );
        }

    @Override
    public void visitGroup( Entity group, Entity parent )
        {
        // addPackage adds a node only for package groups; other groups are not added.
        diagram.addPackage( group, parent );
        }
    }
