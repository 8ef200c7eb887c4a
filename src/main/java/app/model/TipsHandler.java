/*
 * Handles TIPS leaves by creating one NOTE node per entry in the entity's tips map and nesting
 * each under the parent's element rather than under the tips entity. The nodes are stored in
 * ClassDiagramModel.tipsByEntity under the tips entity's uid, so addLink can attach unresolved
 * links to them.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sourceforge.plantuml.abel.Entity;
import net.sourceforge.plantuml.abel.LeafType;
import net.sourceforge.plantuml.klimt.creole.Display;

import diagram.model.DiagramNode;
import plantuml.bridge.DiagramUtils;
import common.style.DefaultStyle;

class TipsHandler implements EntityHandler
    {

    final ClassDiagramModel diagram;

    TipsHandler( ClassDiagramModel diagram )
        {
        this.diagram = diagram;
        }

    @Override
    public boolean handle( Entity leaf, Entity parent )
        {
        if( leaf.getLeafType() != LeafType.TIPS )
            {
            return false;
            }

        final Entity tips = leaf;

        final Map<String, Display> displayMap = tips.getTips();
        // An empty map creates and records nothing, yet the leaf still counts as handled below, so
        // later handlers never see it.
        if( !displayMap.isEmpty() )
            {
            // One NOTE node per tip, tagged with the member name it belongs to.
            final List<DiagramNode> nodes = new ArrayList<>();
            for( String tipName : displayMap.keySet() )
                {
                // Each tip gets a fresh default style; a map with keys "a" and "b" yields two NOTE
                // nodes tagged "a" and "b".
                final DiagramNode element = new DiagramNode( "NOTE", DefaultStyle.create() );
                nodes.add( element );
                // The tip text goes into the stereotype, not the node name.
                element.setStereotype( DiagramUtils.displayLabel( displayMap.get( tipName ) ) );
                element.setProperty( ClassDiagramModel.TIPS_MEMBER_NAME, tipName );
                // The parent is looked up once per tip, and every tip is placed under that same
                // element.
                diagram.connect( element, diagram.findElement( parent ) );
                }
            // Remember the anchors so links that do not resolve can attach to them.
            diagram.tipsByEntity.put( tips.getUid(), nodes.toArray( new DiagramNode[nodes.size()] ) );
            }

        return true;
        }

    }
