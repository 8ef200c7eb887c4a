/*
 * One implementation exists for each diagram kind; createDiagram returns a new importer for one
 * diagram's JSON, its model and its parent component.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import java.awt.Component;

import diagram.data.DataModel;

/**
 * Makes the importer of one diagram kind for a diagram's JSON.
 */
public interface DiagramFactory2 {
	BaseDiagram createDiagram(DataModel model, JsonObject data, Component parent);
}
