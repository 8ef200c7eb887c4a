/*
 * Fixed set of property kinds, each with a diagram type, an optional stereotype and the
 * aggregation kind PropertyHandler turns into a code. boundReference shares the SysMLPartProperty
 * diagram type with part, but differs by its stereotype and SHARED aggregation, and it is the only
 * kind that triggers a binding connector.
 */
package app.diagram.json2;

import app.account.validation.ModelAggregationKind;

public enum PropertyKind 
{
	part("SysMLPartProperty", null, ModelAggregationKind.COMPOSITE),
	reference("SysMLReferenceProperty", null, ModelAggregationKind.SHARED),
	value("SysMLValueProperty", null, ModelAggregationKind.COMPOSITE),
	participant("SysMLParticipantProperty", "participant", ModelAggregationKind.SHARED),
	boundReference("SysMLPartProperty", "boundReference", ModelAggregationKind.SHARED),
	property("SysMLPartProperty", null, ModelAggregationKind.COMPOSITE);
	
	PropertyKind(String type, String stereotype, ModelAggregationKind kind)
	{
		this.diagramType = type;
		this.stereotype = stereotype;
		this.aggregationKind = kind;
	}
	
	/**
	 * Diagram element type that PropertyHandler passes to createDiagramElement.
	 */
	String diagramType;
	String stereotype;
	
	ModelAggregationKind aggregationKind;
}
