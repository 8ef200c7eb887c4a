/*
 * Converts a PlantUML class diagram into DiagramNode elements and StyledLink relations held in a
 * ModelRepository. build runs a DiagramConverter whose listener calls back addPackage, addEntity
 * and addLink, and addEntity offers each leaf to the registered handlers in order until one
 * accepts it. A parent is looked up by uid when its child is added, so it is found only if it was
 * added earlier. TipsHandler records tip nodes in tipsByEntity, which addLink uses for links that
 * RelationBuilder cannot build; links visited before their tips are recorded cannot use them.
 */
package app.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.plantuml.abel.Entity;
import net.sourceforge.plantuml.abel.GroupType;
import net.sourceforge.plantuml.abel.Link;
import net.sourceforge.plantuml.abel.LinkArg;
import net.sourceforge.plantuml.abel.LinkArrow;
import net.sourceforge.plantuml.classdiagram.AbstractEntityDiagram;
import net.sourceforge.plantuml.decoration.LinkDecor;

import diagram.model.DiagramNode;
import diagram.model.LinkStyle2;
import diagram.model.StyledLink;
import plantuml.bridge.DiagramConverter;
import plantuml.bridge.LinkSignatureExtractor;
import plantuml.bridge.LinkTypeResolver;
import plantuml.bridge.ModelRepository;
import plantuml.bridge.RelationBuilder;

public class ClassDiagramModel implements DiagramModel
    {
    public static final String LOLLIPOP_FULL = "lollipopFull";
    public static final String VISIBILITY = "visibility";
    private final DiagramConverter converter;
    private final DiagramContext context;
    /**
     * Keyed by the uid of a TIPS entity; each value holds the NOTE nodes made for that entity's
     * tips, in the iteration order of its tips map.
     */
    final Map<String, DiagramNode[]> tipsByEntity = new HashMap<>();
    /**
     * Key on tip NOTE nodes that holds the tip's name as it appears in the tips map.
     */
    public static final String TIPS_MEMBER_NAME = "tipsMemberName";
    private final ModelRepository model = new ModelRepository();
    /**
     * Constructed over the same repository that receives the elements and relations.
     */
    private final RelationBuilder linkBuilder = new RelationBuilder( model );
    /**
     * Order matters: the first handler whose handle returns true wins, and ClassEntityHandler
     * comes last; a leaf that no handler accepts adds nothing.
     */
    private final List<EntityHandler> handlers = new ArrayList<>();

    public ClassDiagramModel( DiagramContext context )
        {
        this.context = context;
        // The context's diagram must be an AbstractEntityDiagram; otherwise this cast throws
        // ClassCastException.
        this.converter = new DiagramConverter( (AbstractEntityDiagram) this.context.getDiagram(),
            new ClassDiagramListener( this ) );
        registerHandlers();
        }

    private void registerHandlers()
        {
        handlers.add( new TipsHandler( this ) );
        handlers.add( new NoteHandler( this ) );
        handlers.add( new NaryHandler( this ) );
        handlers.add( new GenericShapeHandler( this ) );
        handlers.add( new LollipopHandler( this ) );
        handlers.add( new ClassEntityHandler( this ) );
        }

    public DiagramNode[] getElements()
        {
        return model.getElements();
        }

    public List<StyledLink> getLinks()
        {
        return model.getRelations();
        }

    public void addPackage( Entity entity, Entity parent )
        {
        // Only package groups become Package elements.
        if( entity.getGroupType() == GroupType.PACKAGE )
            {
            // Looked up now, so an enclosing package must already be in the repository to become
            // the parent.
            final DiagramNode parentElement = findElement( parent );
            connect( DiagramNode.fromEntity( entity, "Package" ), parentElement );
            }
        }

    /**
     * A null entity yields null without touching the repository.
     */
    DiagramNode findElement( Entity entity )
        {
        return entity != null ? model.findElement( entity.getUid() ) : null;
        }

    public void addEntity( Entity entity, Entity parent )
        {
        for( final EntityHandler handler : handlers )
            {
            // Stops at the first handler that accepts the leaf, so a later handler never sees it.
            if( handler.handle( entity, parent ) )
                {
                return;
                }
            }
        }

    void connect( DiagramNode child, DiagramNode parent )
        {
        model.addElementUnder( child, parent );
        }

    public void addLink( Link link )
        {

        final LinkTypeResolver resolver = new LinkTypeResolver( link );

        // 1. 先给解析器一个默认的关联类型
        resolver.setType( "Association" );

        // 2. 调用它来解析核心类型
        String plantumlType = resolver.resolveType();

        // 3. 创建关系对象
        final StyledLink element = linkBuilder.createRelation( link, plantumlType );
        if( element == null )
            {
            // The link did not resolve: attach it to the tip anchors of its target entity, if it has any.
            final Entity left = link.getEntity1();
            // Only the right-hand entity is checked for tips, so only tips recorded for the second
            // end receive anchors.
            final Entity right = link.getEntity2();
            if( left != null && right != null )
                {
                final DiagramNode[] anchors = tipsByEntity.get( right.getUid() );
                if( anchors != null && anchors.length > 0 )
                    {
                    // If the left entity was never added as an element, no anchor is created.
                    final DiagramNode from = model.findElement( left.getUid() );
                    if( from != null )
                        {
                        final LinkStyle2 style = new LinkSignatureExtractor( link ).extractSignature();
                        // One Anchor relation per tip node, all sharing one style; a tips entity
                        // with three tips gives three Anchor links.
                        for( DiagramNode anchor : anchors )
                            {
                            model.addRelation( new StyledLink( "Anchor", from, anchor, style ) );
                            }
                        }
                    }
                }
            // Every unresolved link returns here, so none reaches addRelation below.
            return;
            }

        // Only links whose resolved type parses to Association get direction, navigability and
        // qualifiers; other relation types are added as built.
        if( "Association".equals( LinkTypeResolver.parseDirection( plantumlType ).getValue() ) )
            {
            final LinkStyle2 style = new LinkSignatureExtractor( link ).extractSignature();
            final LinkArrow linkType = link.getLinkArrow();

            // Only DIRECT_NORMAL and BACKWARD set SHOW_DIRECTION; any other arrow leaves it unset.
            if( linkType == LinkArrow.DIRECT_NORMAL || linkType == LinkArrow.BACKWARD )
                {
                element.setProperty( SHOW_DIRECTION, true );
                }

            // Derive the navigability of both ends from their decorations.
            applyNavigability( element, style.getSourceDecor(), style.getTargetDecor(), FROM_NAVIGABLE, TO_NAVIGABLE );
            // This call swaps the roles. For example, a target ARROW sets TO_NAVIGABLE to 1, just
            // as a source ARROW sets FROM_NAVIGABLE to 1 above.
            applyNavigability( element, style.getTargetDecor(), style.getSourceDecor(), TO_NAVIGABLE, FROM_NAVIGABLE );

            // The link's qualifiers become the qualifier names of its two ends.
            final LinkArg linkText = link.getLinkArg();
            // Kal1 belongs to the first end and Kal2 to the second; blank qualifiers are skipped
            // and others stored trimmed, so " id " becomes "id".
            final String fromQualifier = linkText.getKal1();
            final String toQualifier = linkText.getKal2();
            if( fromQualifier != null && fromQualifier.trim().length() > 0 )
                {
                element.setProperty( FROM_QUALIFIER_NAME, fromQualifier.trim() );
                }
            if( toQualifier != null && toQualifier.trim().length() > 0 )
                {
                element.setProperty( TO_QUALIFIER_NAME, toQualifier.trim() );
                }
            }

        // Each resolved link is added once, after its properties are set.
        model.addRelation( element );
        }

    /**
     * An ARROW at this end sets gettable to 1; NOT_NAVIGABLE sets navigable to 2 and, unless the
     * other end has an ARROW, gettable to 1; any other decoration sets nothing. With a source
     * NOT_NAVIGABLE and a target ARROW, the first call sets TO_NAVIGABLE to 2, the second
     * overwrites it with 1, and FROM_NAVIGABLE stays unset.
     */
    private void applyNavigability( StyledLink element, LinkDecor end, LinkDecor other,
                                    String gettable, String navigable )
        {
        if( end == LinkDecor.ARROW )
            {
            element.setProperty( gettable, 1 );
            }
        else if( end == LinkDecor.NOT_NAVIGABLE )
            {
            element.setProperty( navigable, 2 );
            // Unless the other end carries an arrow, this end is still marked navigable.
            if( other != LinkDecor.ARROW )
                {
                element.setProperty( gettable, 1 );
                }
            }
        }

    /**
     * Property keys written by the handlers; ClassEntityHandler writes the struct flag as
     * LeafType.STRUCT.name().toLowerCase(), which equals STRUCT's value "struct".
     */
    public static final String FIELDS = "fields";
    public static final String METHODS = "methods";
    public static final String ABSTRACT = "abstract";
    public static final String INTERFACE = "interface";
    public static final String ENUM = "enum";
    public static final String STRUCT = "struct";
    public static final String ENTITY = "entity";
    public static final String FROM_NAVIGABLE = "fromNavigable";
    public static final String TO_NAVIGABLE = "toNavigabl";
    public static final String SHOW_DIRECTION = "showDirection";
    public static final String GENERIC = "generic";
    public static final String FROM_QUALIFIER_NAME = "fromQualifierName";
    public static final String TO_QUALIFIER_NAME = "toQualifierName";


    /**
     * getElements and getLinks hold the full result only after this returns.
     */
    public void build()
        {
        converter.convert();
        }

    }
