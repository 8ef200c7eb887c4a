/*
 * Creates the importer of a CRC card diagram: each call returns a new CrcCardDiagram.
 */
package diagram.asm;

import com.google.gson.JsonObject;

import java.awt.Component;

import diagram.data.DataModel;

/**
 * Provider that creates a CrcCardDiagram for each imported diagram.
 */
public class CrcCardDiagramFactory implements DiagramFactory2 {

	@Override
	public BaseDiagram createDiagram(DataModel source, JsonObject rootDiagram, Component parentComponent) {
		return new CrcCardDiagram(source, rootDiagram, parentComponent);
	}

}
