package diagram.asm;

/**
 * Holds the eight type names one data flow notation uses, plus the notation's own name, which
 * DataFlowDiagram passes on as its diagram type.
 */
public class DfdNotation {
	public final String name;
	public final String processClass;
	public final String externalEntityClass;
	public final String dataStoreClass;
	public final String dataFlowClass;
	public final String processStereotype;
	public final String externalEntityStereotype;
	public final String dataStoreStereotype;
	public final String dataFlowStereotype;
	/**
	 * typeConfigs must hold at least eight entries, in this order: process, external entity, data
	 * store and data flow class, then the four stereotypes in the same order. Fewer throws
	 * ArrayIndexOutOfBoundsException, and extras are ignored.
	 */
	public DfdNotation(String name, String... typeConfigs){
		this.name = name;
		this.processClass = typeConfigs[0];
		this.externalEntityClass = typeConfigs[1];
		this.dataStoreClass = typeConfigs[2];
		this.dataFlowClass = typeConfigs[3];
		this.processStereotype = typeConfigs[4];
		this.externalEntityStereotype = typeConfigs[5];
		this.dataStoreStereotype = typeConfigs[6];
		this.dataFlowStereotype = typeConfigs[7];
	}
	/**
	 * Each predefined notation uses the same string for a role's class and for its stereotype.
	 */
	public static DfdNotation dataFlowDiagramNotation = new DfdNotation("DataFlowDiagram", "DFProcess", "DFExternalEntity", "DFDataStore", "DFDataFlow", "DFProcess", "DFExternalEntity", "DFDataStore", "DFDataFlow");
	public static DfdNotation yourdonAndCoadNotation = new DfdNotation("YourdonAndCoadDFD", "YcDfdProcess", "YcDfdExternalEntity", "YcDfdDataStore", "YcDfdDataFlow", "YcDfdProcess", "YcDfdExternalEntity", "YcDfdDataStore", "YcDfdDataFlow");
	public static DfdNotation yourdonDeMarcoNotation = new DfdNotation("YourdonDeMarcoDFD", "YdDfdProcess", "YdDfdExternalEntity", "YdDfdDataStore", "YdDfdDataFlow", "YdDfdProcess", "YdDfdExternalEntity", "YdDfdDataStore", "YdDfdDataFlow");
	public static DfdNotation ganeSarsonNotation = new DfdNotation("GaneSarsonDFD", "GsDfdProcess", "GsDfdExternalEntity", "GsDfdDataStore", "GsDfdDataFlow", "GsDfdProcess", "GsDfdExternalEntity", "GsDfdDataStore", "GsDfdDataFlow");
}
