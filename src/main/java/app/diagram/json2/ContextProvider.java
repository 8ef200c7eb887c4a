/*
 * Asked by ElementIndex and LinkHandler whether an element kind is to be dropped.
 */
package app.diagram.json2;

/**
 * Says which kinds of element the diagrams of an import or export leave out.
 */
public interface ContextProvider
{
	boolean isExcluded(String kind);
}
