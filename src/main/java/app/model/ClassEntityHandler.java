/*
 * Last handler tried by ClassDiagramModel; it turns any class-like leaf into a "Class" node. The
 * node receives the generic parameter and the displayed fields and methods, each only when
 * non-empty, at most one flag for the kind of classifier and always a visibility; it is then
 * nested under the element of its parent.
 */
package app.model;

import net.sourceforge.plantuml.abel.Entity;
import net.sourceforge.plantuml.abel.LeafType;

import diagram.members.FieldExtractor;
import diagram.members.MethodExtractor;
import diagram.model.DiagramNode;
import diagram.syntax.GroupInfo;
import diagram.syntax.ItemInfo;
import plantuml.bridge.DiagramUtils;

class ClassEntityHandler implements EntityHandler
    {

    final ClassDiagramModel diagram;

    ClassEntityHandler( ClassDiagramModel diagram )
        {
        this.diagram = diagram;
        }

    @Override
    public boolean handle( Entity leaf, Entity parent )
        {
        // Rejecting here ends the search, since no handler follows this one, so the leaf adds
        // nothing.
        if( !leaf.getLeafType().isLikeClass() )
            {
            return false;
            }

        final Entity entity = leaf;
        final DiagramNode element = DiagramNode.fromEntity( entity, "Class" );

        final String generic = entity.getGeneric();
        // A null or empty generic leaves GENERIC absent instead of storing an empty string.
        if( generic != null && generic.length() > 0 )
            {
            element.setProperty( ClassDiagramModel.GENERIC, generic );
            }

        // Extract fields and methods
        final FieldExtractor fieldExtractor =
            new FieldExtractor( entity.getBodier().getFieldsToDisplay() );
        final ItemInfo[] fields = fieldExtractor.extractFields();
        // Empty arrays are not stored, so a class without fields has no FIELDS property at all.
        if( fields.length > 0 )
            {
            element.setProperty( ClassDiagramModel.FIELDS, fields );
            }

        final MethodExtractor methodExtractor =
            new MethodExtractor( entity.getBodier().getMethodsToDisplay() );
        final GroupInfo[] methods = methodExtractor.extractMethods();
        // Same rule as fields: METHODS is present only when at least one method is displayed.
        if( methods.length > 0 )
            {
            element.setProperty( ClassDiagramModel.METHODS, methods );
            }

        // At most one kind flag is set; a plain CLASS or any other class-like type gets none of
        // them.
        final LeafType type = leaf.getLeafType();
        if( type == LeafType.ABSTRACT_CLASS )
            {
            element.setProperty( ClassDiagramModel.ABSTRACT, true );
            }
        else if( type == LeafType.INTERFACE )
            {
            element.setProperty( ClassDiagramModel.INTERFACE, true );
            }
        else if( type == LeafType.ENUM )
            {
            element.setProperty( ClassDiagramModel.ENUM, true );
            }
        else if( type == LeafType.STRUCT )
            {
            // name().toLowerCase() gives "struct", the same key as ClassDiagramModel.STRUCT.
            element.setProperty( LeafType.STRUCT.name().toLowerCase(), true );
            }
        else if( type == LeafType.ENTITY )
            {
            element.setProperty( ClassDiagramModel.ENTITY, true );
            }
        // Set for every class, including one without a visibility modifier; DiagramUtils chooses
        // the value then.
        element.setProperty( ClassDiagramModel.VISIBILITY, DiagramUtils.toVisibility( entity.getVisibilityModifier() ) );
        // Connected after all properties are set; a null parent entity passes a null parent node.
        diagram.connect( element, diagram.findElement( parent ) );
        return true;
        }

    }
