/*
 * Converts a PlantUML description diagram into DiagramNode elements and StyledLink relations in a
 * ModelRepository. build first scans the diagram's leaves to choose between a use-case and a
 * component diagram, then runs a DiagramConverter whose UseCaseListener calls back addBoundary for
 * groups, addEntity for leaves and addLink for links. Nodes are nested under the element found for
 * their parent entity at the time they are added. Only notes, use cases, actors, rectangle groups
 * and package groups produce nodes; any other leaf or group adds nothing.
 */
package app.model;

import java.util.Collection;
import java.util.List;

import net.sourceforge.plantuml.abel.Entity;
import net.sourceforge.plantuml.abel.LeafType;
import net.sourceforge.plantuml.abel.Link;
import net.sourceforge.plantuml.classdiagram.AbstractEntityDiagram;
import net.sourceforge.plantuml.decoration.symbol.USymbol;
import net.sourceforge.plantuml.decoration.symbol.USymbolActorBusiness;
import net.sourceforge.plantuml.style.SName;

import diagram.model.DiagramNode;
import diagram.model.StyledLink;
import plantuml.bridge.DiagramConverter;
import plantuml.bridge.DiagramUtils;
import plantuml.bridge.LinkTypeResolver;
import plantuml.bridge.ModelRepository;
import plantuml.bridge.RelationBuilder;

public class UseCaseDiagramModel implements DiagramModel
    {
    public static final String BUSINESS = "business";
    private final DiagramContext context;
    private final DiagramConverter converter;
    /**
     * Stays "ComponentDiagram" unless detectDiagramType finds a use case or actor, so it is
     * meaningful only after build.
     */
    private String diagramType = "ComponentDiagram";
    private final ModelRepository model = new ModelRepository();
    private final RelationBuilder linkBuilder = new RelationBuilder( model );

    public UseCaseDiagramModel( DiagramContext context )
        {
        this.context = context;
        // The context's diagram must be an AbstractEntityDiagram; getDiagram's cast throws
        // ClassCastException otherwise.
        this.converter = new DiagramConverter( getDiagram(), new UseCaseListener( this ) );
        }

    private AbstractEntityDiagram getDiagram()
        {
        return (AbstractEntityDiagram) context.getDiagram();
        }

    /**
     * Resolves like class-diagram links but with no tip fallback and no end properties: a link
     * that createRelation cannot build is dropped without a message.
     */
    void addLink( Link element )
        {
        final LinkTypeResolver resolver = new LinkTypeResolver( element );

        // Default to an association before resolving the core type
        resolver.setType( "Association" );

        // Call it to resolve the core type
        final String plantumlType = resolver.resolveType();

        // Create a relation object
        final StyledLink link = linkBuilder.createRelation( element, plantumlType );
        if( link == null )
            {
            return;
            }

        model.addRelation( link );
        }

    private DiagramNode findElement( Entity sub )
        {
        return sub != null ? model.findElement( sub.getUid() ) : null;
        }

    void addEntity( Entity leaf, Entity parent )
        {
        // Only the first matching branch applies, so a leaf is added at most once.
        if( leaf.getLeafType() == LeafType.NOTE )
            {
            connect( DiagramNode.fromEntity( leaf, "NOTE" ), findElement( parent ) );
            }
        else if( isUseCase( leaf.getLeafType() ) )
            {
            final Entity useCase = leaf;
            final DiagramNode node = DiagramNode.fromEntity( useCase, "UseCase" );
            connect( node, findElement( parent ) );
            // Only USECASE_BUSINESS sets BUSINESS; a plain USECASE leaves the property absent.
            if( useCase.getLeafType() == LeafType.USECASE_BUSINESS )
                {
                node.setProperty( BUSINESS, true );
                }
            }
        else if( isActor( leaf ) )
            {
            final Entity actor = leaf;
            final DiagramNode element = DiagramNode.fromEntity( actor, "Actor" );
            connect( element, findElement( parent ) );
            // Business actors are recognised by their symbol class, the same test isActor uses
            // first.
            if( actor.getUSymbol() instanceof USymbolActorBusiness )
                {
                element.setProperty( BUSINESS, true );
                }
            }
        }

    /**
     * The group's symbol styles choose the node type; a group with no symbol, or with neither
     * style, adds no node.
     */
    final void addBoundary( Entity leaf, Entity parent )
        {
        final USymbol symbol = leaf.getUSymbol();
        if( symbol == null )
            {
            return;
            }
        final SName[] snames = symbol.getSNames();
        // A symbol carrying both rectangle and package styles becomes a System because rectangle
        // is tested first.
        if( DiagramUtils.containsStyle( snames, SName.rectangle ) )
            {
            connect( DiagramNode.fromEntity( leaf, "System" ), findElement( parent ) );
            }
        else if( DiagramUtils.containsStyle( snames, SName.package_ ) )
            {
            connect( DiagramNode.fromEntity( leaf, "Package" ), findElement( parent ) );
            }
        }

    public void build()
        {
        // Runs before conversion and reads leaves straight from the PlantUML diagram, not from
        // converted nodes.
        detectDiagramType();
        converter.convert();
        }

    /**
     * A null symbol is never an actor; business actors match by class, others by carrying the
     * actor style name.
     */
    private boolean isActor( Entity leaf )
        {
        final USymbol uSymbol = leaf.getUSymbol();
        if( uSymbol == null )
            {
            return false;
            }
        if( uSymbol instanceof USymbolActorBusiness )
            {
            return true;
            }
        return DiagramUtils.containsStyle( uSymbol.getSNames(), SName.actor );
        }

    private void connect( DiagramNode child, DiagramNode parent )
        {
        model.addElementUnder( child, parent );
        }

    public String getDiagramType()
        {
        return diagramType;
        }

    /**
     * Stops at the first use case or actor, so a diagram of components with one actor becomes
     * "UseCaseDiagram"; nothing sets the value back.
     */
    private void detectDiagramType()
        {
        for( Entity leaf : getLeafs() )
            {
            if( isUseCase( leaf.getLeafType() ) || isActor( leaf ) )
                {
                diagramType = "UseCaseDiagram";
                break;
                }
            }
        }

    /**
     * Returns all converted diagram elements.
     */
    public DiagramNode[] getElements() { return model.getElements(); }

    /**
     * Returns all converted diagram links.
     */
    public List<StyledLink> getLinks() { return model.getRelations(); }

    private Collection<Entity> getLeafs() { return getDiagram().leafs(); }

    /**
     * USECASE_BUSINESS counts too, so a business use case also switches the type.
     */
    private boolean isUseCase( LeafType leafType )
        {
        return leafType == LeafType.USECASE || leafType == LeafType.USECASE_BUSINESS;
        }
    }
