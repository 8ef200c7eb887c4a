/*
 * Builds shapes and model elements for one DiagramModel. createNamedElement is the common path: it
 * looks the shape type up in AliasRegistry, always creates the shape, and creates and attaches a
 * model element only when an alias exists. Edges, notes and packages are made through it and then
 * wired to their ends or content.
 */
package app.uml;

import app.diagram.ComponentBase;
import app.model.DiagramElement;
import app.diagram.DiagramElement2;
import app.diagram.DiagramModel;
import app.account.validation.AliasRegistry;
import app.model.BinaryRelationship;
import app.account.validation.ClassModel;
import app.model.LinkModel;
import app.account.validation.ModelElement;
import app.model.NoteModel;
import app.account.validation.SkinParams;
import diagram.nodes.NoteElement;
import app.shape.PackageShape;

abstract class AbstractDiagramBuilder implements EdgeFactory {
    /**
     * The diagram every shape is created in, which subclasses reach through getModel.
     */
    private final DiagramModel model;
    /**
     * Source of model elements, asked by alias and name in findStereotype.
     */
    private final SkinParams profileFactory;

    protected AbstractDiagramBuilder(DiagramModel diagram, SkinParams skinParams) {
        this.model = diagram;
        this.profileFactory = skinParams;
    }

    protected final DiagramModel getModel() {
        return this.model;
    }

    /**
     * 注釈（ノート）を作成する。
     *
     * @param text 注釈のテキスト
     * @return 作成したノート要素
     */
    public final NoteElement createNote(String text) {
        NoteElement note = (NoteElement) createNamedElement("NOTE", null);
        if (text != null) {
            NoteModel noteEl = (NoteModel) note.getModelElement();
            // Newlines become <br>, so "a\nb" is stored as "a<br>b". A null text leaves the note's
            // content as created.
            noteEl.setContent(text.replaceAll("\n", "<br>"));
        }
        return note;
    }

    /**
     * diagram elementを接続する。
     *
     * @param source 始点
     * @param target 終点
     */
    public final void connect(DiagramElement2 source, DiagramElement2 target) {
        // Links both the shapes and their model elements, so the view and the model keep the same
        // parent/child tree. A shape with no model element (an association class point) joins the
        // view only.
        source.addChildShape(target);
        // Whenever the target has a model element, the source must have one too.
        if (target.getModelElement() != null) {
            source.getModelElement().addChild(target.getModelElement());
        }
    }

    /**
     * モデルにパッケージを追加する。
     *
     * @param name パッケージ名
     * @return Create packageType document element.
     */
    public final PackageShape createPackage(String name) {
        return (PackageShape) createNamedElement("Package", name);
    }

    private DiagramElement createNode(String type) {
        return model.createShape(type, true);
    }

    protected final ModelElement findStereotype(String alias, String name) {
        return profileFactory.createModelElement(alias, name, true);
    }

    @Override
    public final ComponentBase createEdge(String name, DiagramElement source, DiagramElement target) {
        // Created with no name, so the edge type string alone decides both the shape and the model
        // element.
        ComponentBase edge = (ComponentBase) createNamedElement(name, null);
        edge.setFrom(source);
        edge.setTo(target);

        // LINKの場合は両端のdocument elementにセットする
        ModelElement element = edge.getModelElement();
        // For these two kinds both ends must carry ClassModel elements, since they are cast
        // without a check. Any other model element kind gets no wiring beyond the shape's from and
        // to.
        if (element instanceof LinkModel) {
            LinkModel linkElement = (LinkModel) element;
            linkElement.setFromElement((ClassModel) source.getModelElement());
            linkElement.setToElement((ClassModel) target.getModelElement());
        } else if (element instanceof BinaryRelationship) {
            BinaryRelationship edgeElement = (BinaryRelationship) element;
            edgeElement.getFrom().setElement((ClassModel) source.getModelElement());
            edgeElement.getTo().setElement((ClassModel) target.getModelElement());
        }

        return edge;
    }

    public final DiagramElement createNamedElement(String type, String name) {
        // モデル要素を生成する
        String alias = AliasRegistry.getInstance().getModelType(type);
        // Without an alias the shape is returned with no model element, so callers that read its
        // model element must cope with null.
        if (alias == null) {
            return createNode(type);
        }

        ModelElement element = findStereotype(alias, name);
        // The model element is created before the shape, so a failing element lookup leaves no
        // shape behind.
        DiagramElement diagramElement = createNode(type);
        diagramElement.setModelElement(element);

        return diagramElement;
    }
}
