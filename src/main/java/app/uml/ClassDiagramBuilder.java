/*
 * Class-diagram helpers over AbstractDiagramBuilder. Shapes and connectors come from passing a
 * fixed type string to createNamedElement or createEdge and casting the result, so each string
 * must produce the cast type or a ClassCastException follows. Attributes, operations and
 * parameters are instead model children created on a ClassModel or an operation, and get no shape
 * of their own.
 */
package app.uml;

import app.connector.AssociationClassConnector;
import app.connector.ConnectableLink;
import app.connector.DependencyConnector;
import app.connector.GeneralizationConnector;
import app.connector.RealizationConnector;
import app.model.DiagramElement;
import app.diagram.DiagramElement2;
import app.diagram.DiagramModel;
import app.account.validation.AttributeElement;
import app.account.validation.ClassModel;
import app.account.validation.ModelOperation;
import app.model.ParameterModel;
import app.account.validation.SkinParams;
import app.shape.ClassElement;
import app.shape.NaryShape;

public class ClassDiagramBuilder extends AbstractDiagramBuilder {

    public ClassDiagramBuilder(DiagramModel diagModel, SkinParams skinParams) {
        super(diagModel, skinParams);
    }

    public ClassElement createClass(String name) {
        // When the type has an alias, the name becomes the model element's name through
        // findStereotype.
        return (ClassElement) createNamedElement("Class", name);
    }

    public NaryShape createNary(String name) {
        return (NaryShape) createNamedElement("NARY", name);
    }

    public ConnectableLink createAssociation(DiagramElement2 source, DiagramElement2 target) {
        // createEdge expects ClassModel elements at both ends when the edge's model is a link or a
        // binary relationship.
        return (ConnectableLink) createEdge("Association", source, target);
    }

    public GeneralizationConnector createGeneralization(DiagramElement2 source, DiagramElement2 target) {
        return (GeneralizationConnector) createEdge("Generalization", source, target);
    }

    public DependencyConnector createDependency(DiagramElement2 source, DiagramElement2 target) {
        return (DependencyConnector) createEdge("Dependency", source, target);
    }

    public RealizationConnector createRealization(DiagramElement2 source, DiagramElement2 target) {
        return (RealizationConnector) createEdge("Realization", source, target);
    }

    /**
     * クラスにアトリビュートを追加する。
     *
     * @param clazz        アトリビュートを追加するクラス
     * @param k        アトリビュート名
     * @param returnType アトリビュートの型
     */
    public AttributeElement createAttribute(ClassModel clazz, String k, String returnType) {
        // No diagram shape is made here; the attribute exists only as a child in the class's
        // model.
        AttributeElement attribute = (AttributeElement) clazz.createChild("Attribute", k);
        // The type is stored as the given string.
        attribute.setType(returnType);
        return attribute;
    }

    /**
     * クラスにオペレーションを追加する。
     *
     * @param clazz         オペレーションを追加するクラス
     * @param k         オペレーション名
     * @param returnType オペレーションの型
     */
    public ModelOperation createOperation(ClassModel clazz, String k, String returnType) {
        ModelOperation operation = (ModelOperation) clazz.createChild("Operation", k);
        // The return type is stored as a plain string, and parameters are added afterwards by
        // passing the returned operation to createParameter.
        operation.setReturnType(returnType);
        return operation;
    }

    /**
     * オペレーションにパラメータを追加する。
     *
     * @param operation オペレーション
     * @param k     パラメータ名
     * @param type  パラメータの型
     */
    public ParameterModel createParameter(ModelOperation operation, String k, String type) {
        ParameterModel parameter = (ParameterModel) operation.createChild("Parameter", k);
        parameter.setType(type);
        return parameter;
    }

    public AssociationClassConnector createAssociationClass(DiagramElement source, DiagramElement target) {
        // Unlike the other connector methods, this one takes model-level DiagramElement ends,
        // which is the type createEdge itself declares.
        return (AssociationClassConnector) createEdge("AssociationClass", source, target);
    }
}
