package app.diagram.icons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.google.gson.JsonParser;

import org.junit.jupiter.api.Test;

import app.account.validation.AccessConnector;
import app.account.validation.ActionArtifact;
import app.account.validation.ActionDefinition;
import app.account.validation.DiagramArtifact;
import app.account.validation.EnterpriseArchitectureArtifact;
import app.account.validation.ModelElement;
import app.account.validation.ModelViewReference;
import app.account.validation.SkinParams;
import app.alvotor.AccessIcon;
import app.alvotor.BiDirectionalAccessIcon;
import app.alvotor.ReadAccessIcon;
import app.alvotor.WriteAccessIcon;
import app.basicshape.DiamondIcon;
import app.diagram.DiagramModel;
import app.diagram.parse.DiagramRegistry;
import app.enterprise.EnterpriseArchitectureIcon;
import app.enterprise.ProjectManagementProcessIcon;
import app.enterprise.TogafIcon;
import app.lookup.ModelNodeLookup;
import app.model.DiagramElement;
import app.node.ModelKey;
import app.node.ModelNode;
import app.view.ShapeDiagramElement;
import app.workflow.BusinessActorIcon;
import app.workflow.ProcessIcon;
import app.workitem.DefaultWorkItemIcon;
import app.workitem.OpenBurndownChartIcon;
import app.workitem.OpenScrumBoardIcon;
import app.workitem.OpenTasifierIcon;
import app.workitem.OpenUserStoryMapIcon;
import app.workitem.UserStoryMapDefaultIcon;
import diagram.data.DataModel;

class IconProviderTest {

    private final DataModel project = new DataModel();
    private final SkinParams repository = project.getSkinParams();
    private final DiagramModel diagram =
            project.getDiagramFactory().createDocument("AlvoTorDiagram", null, false, false);

    /** An element of the type on the diagram, shown by a shape of the shape type. */
    private ModelElement show(String type, String shapeType) {
        ModelElement element = repository.createModelElement(type, type, true);
        diagram.createShape(shapeType, true).setModelElement(element);
        return element;
    }

    private Class<?> iconOf(ModelElement element) {
        Object icon = DiagramIconProvider.iconOf(element, diagram, project);
        return icon == null ? null : icon.getClass();
    }

    @Test
    void theElementsOfAnAlvoTorDiagramGetTheIconsOfTheirKinds() {
        new DiagramRegistry().render(JsonParser.parseString("{'skinParam':{'values':"
                + "{'vpdiagramtype':'AlvoTorDiagram'}},'leafs':[{'uid':'a','display':'Clerk',"
                + "'stereotypes':['business-actor']},{'uid':'o','display':'Orders',"
                + "'stereotypes':['business-object']}],'links':[{'uid':'l','entity1Uid':'a',"
                + "'entity2Uid':'o','label':'«access»'}]}").getAsJsonObject(), project, null);
        DiagramElement[] imported = project.getDiagramFactory().getDiagrams()[1].getElements();
        AccessConnector access = (AccessConnector) imported[2].getModelElement();
        Class<?>[] byAccessType = {AccessIcon.class, ReadAccessIcon.class, WriteAccessIcon.class,
            AccessIcon.class, BiDirectionalAccessIcon.class, AccessIcon.class};
        for (int accessType = 0; accessType < byAccessType.length; accessType++) {
            access.setAccessType(accessType);
            assertEquals(byAccessType[accessType], iconOf(access), "access type " + accessType);
        }
        EnterpriseArchitectureArtifact artifact = (EnterpriseArchitectureArtifact) show(
                "EnterpriseArchitectureArtifact", "EnterpriseArchitectureArtifact");
        Class<?>[] byKind = {TogafIcon.class, ProjectManagementProcessIcon.class,
            EnterpriseArchitectureIcon.class};
        for (int kind = 0; kind < byKind.length; kind++) {
            artifact.setKind(kind);
            assertEquals(byKind[kind], iconOf(artifact));
        }
        assertNull(iconOf(imported[0].getModelElement()));
    }

    @Test
    void actionArtifactsTakeTheIconOfTheirDefinitionsActionTypeByElementOrNode() {
        ActionDefinition definition = (ActionDefinition) show(
                "EAWorkItemActionArtifactDefinition", "EAWorkItemActionArtifactDefinition");
        ActionArtifact artifact =
                (ActionArtifact) show("EAWorkItemActionArtifact", "EAWorkItemActionArtifact");
        artifact.setDefinition(definition);
        ActionArtifactIconProvider provider =
                new ActionArtifactIconProvider(repository, diagram, project);
        ModelNode node = new ModelNodeLookup(project).find(new ModelKey(artifact.getId()));
        Class<?>[] byActionType = {DefaultWorkItemIcon.class, OpenUserStoryMapIcon.class,
            OpenTasifierIcon.class, OpenTasifierIcon.class, OpenTasifierIcon.class,
            OpenBurndownChartIcon.class, OpenScrumBoardIcon.class, OpenTasifierIcon.class,
            DefaultWorkItemIcon.class};
        for (int actionType = 0; actionType < byActionType.length; actionType++) {
            definition.setActionType(actionType);
            assertEquals(byActionType[actionType], provider.getIcon(artifact).getClass());
            node = new ModelNodeLookup(project).find(new ModelKey(artifact.getId()));
            assertEquals(byActionType[actionType], provider.getIcon(node).getClass());
        }

        definition.setActionType(1);
        provider = new ActionArtifactIconProvider(repository, diagram, project, true);
        assertEquals(UserStoryMapDefaultIcon.class, provider.getIcon(artifact).getClass());
        assertNull(provider.getIconName());
    }

    @Test
    void diagramArtifactsTakeTheIconOfTheirDiagramsType() {
        DiagramModel useCases =
                project.getDiagramFactory().createDocument("UseCaseDiagram", null, false, false);
        DiagramArtifact artifact =
                (DiagramArtifact) show("EAWorkItemDiagramArtifact", "EAWorkItemDiagramArtifact");
        DiagramArtifactIconProvider provider =
                new DiagramArtifactIconProvider(repository, diagram, project);
        provider.getIcon(artifact);
        assertEquals("icons/VPUML/diagram/AlvoTorDiagram.png", provider.getIconName());

        artifact.setDiagramId(useCases.getId());
        provider.getIcon(artifact);
        assertEquals("icons/VPUML/diagram/UseCaseDiagram.png", provider.getIconName());
        ModelNode node = new ModelNodeLookup(project).find(new ModelKey(artifact.getId()));
        provider.getIcon(node);
        assertEquals("icons/VPUML/diagram/UseCaseDiagram.png", provider.getIconName());

        // Without a project the diagram id cannot be looked up: the default type stays.
        provider = new DiagramArtifactIconProvider(repository, diagram, null);
        provider.getIcon(node);
        assertEquals("icons/VPUML/diagram/AlvoTorDiagram.png", provider.getIconName());
    }

    @Test
    void workflowReferencesTakeTheIconOfTheirShapeOrOfTheirMasterView() {
        ModelViewReference shown = (ModelViewReference) show("ModelViewReference",
                "ModelViewReference");
        ((ShapeDiagramElement) diagram.getElements()[0]).setRendererKey("diamond");
        assertEquals(DiamondIcon.class, iconOf(shown));
        ((ShapeDiagramElement) diagram.getElements()[0]).setRendererKey("process");
        assertEquals(ProcessIcon.class, iconOf(shown));

        DiagramModel master =
                project.getDiagramFactory().createDocument("BusinessWorkflow", null, false, false);
        DiagramElement masterView = master.createShape("ModelViewReference", true);
        ((ShapeDiagramElement) masterView).setRendererKey("worker");
        ModelViewReference reference = (ModelViewReference) repository.createModelElement(
                "ModelViewReference", "reference", true);
        reference.setMasterViewId(masterView.getId());
        assertEquals(BusinessActorIcon.class, iconOf(reference));
        WorkflowIconProvider provider = new WorkflowIconProvider(repository, diagram, project);
        ModelNode node = new ModelNodeLookup(project).find(new ModelKey(reference.getId()));
        assertEquals(BusinessActorIcon.class, provider.getIcon(node).getClass());
        assertEquals(false, project.getSession().isOpen());

        ((ShapeDiagramElement) masterView).setRendererKey("cloud");
        assertNull(iconOf(reference));
    }
}
