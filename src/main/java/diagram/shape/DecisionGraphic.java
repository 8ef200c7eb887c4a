/*
 * Lets an importer set the bar's kind without knowing its class.
 */
package diagram.shape;

/**
 * A flow node drawn as a bar; its kind says which way the bar lies.
 */
public interface DecisionGraphic {

	void setKind(int kind);
}
