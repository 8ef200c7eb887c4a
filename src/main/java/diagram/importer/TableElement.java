/*
 * Builds a DBTable model element named by the joined "display" text. Each "bodier.rawBody" row
 * becomes a DBColumn child: dash-only rows are skipped, a leading "*" makes the column
 * non-nullable, and the rest is parsed by ClassTextParser.parseOperation. The parsed parts supply
 * the name, length, scale, default value, "PK" primary-key flag and SQL type name. The type name
 * is looked up for the model's platform, with a small alias table as fallback. The finished result
 * is added to the context before being returned.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import diagram.asm.BuildResult;
import diagram.asm.DiagramContext;
import diagram.datatype.ColumnType;
import diagram.datatype.DataTypeRegistry;
import diagram.model.ModelColumn;
import diagram.model.ModelTable;
import app.diagram.parse.ClassTextParser;
import app.diagram.parse.JsonHelper;
import app.diagram.parse.LabelParser;
import app.diagram.parse.OperationInfo;
import app.diagram.parse.TextBlock;
import app.log.ErrorLog;
import diagram.util.StringMatcher;
import app.diagram.DiagramElement2;

public class TableElement extends ElementBuilder {

    public TableElement(DiagramContext context, JsonObject json, String uid) {
        super(context, json, uid);
    }

    @Override
    protected BuildResult createResult() {
        TextBlock textBlock = LabelParser.parseText(json, "display");
        BuildResult result = super.buildResult("DBTable", textBlock.joinLines(true).text, "DBTable");

        // The cast requires the "DBTable" build to yield a ModelTable, and the diagram element is
        // later used without a null check.
        ModelTable modelTable = (ModelTable) result.modelElement;
        DiagramElement2 diagramElement = (DiagramElement2) result.diagramElement;

        JsonObject bodier = JsonHelper.getObject(json, "bodier");
        if (bodier != null) {
            for (String rawBody : JsonHelper.getStringArray(bodier, "rawBody")) {
                // rows made only of dashes are separators
                if (rawBody.startsWith("-") && rawBody.replace("-", "").trim().length() == 0) {
                    continue;
                }

                // a leading "*" marks a column that is not nullable
                boolean nullable = true;
                if (rawBody.startsWith("*")) {
                    rawBody = rawBody.substring("*".length()).trim();
                    nullable = false;
                }

                OperationInfo info = ClassTextParser.parseOperation(rawBody);

                // Length and scale stay 0 when absent. A non-integer value logs a warning and
                // still sets 0 below, since setting depends only on the raw value being present.
                int length = 0;
                if (info.type != null) {
                    try {
                        length = Integer.parseInt(info.type);
                    } catch (Exception e) {
                        ErrorLog.warn("Unknown length on column: " + info.type);
                    }
                }

                int scale = 0;
                if (info.modifier != null) {
                    try {
                        scale = Integer.parseInt(info.modifier);
                    } catch (Exception e) {
                        ErrorLog.warn("Unknown scale on column: " + info.modifier);
                    }
                }
                // The column is created and named from visibilityText before its type is resolved,
                // so it exists even when no type is found.
                ModelColumn column = (ModelColumn)modelTable.createChild("DBColumn", info.visibilityText);
                if (info.name != null) {
                    int platformID = modelFactory.getModel().getPlatform(true).getId();
                    ColumnType columnType = DataTypeRegistry.findType(platformID, info.name, length, scale);
                    if (columnType == null) {
                        // Lookup is case-insensitive through upper-casing: "int" maps to "integer"
                        // and is retried with the same length and scale. The table is rebuilt for
                        // each column.
                        Map<String, String> typeAlternative = new HashMap<>();
                        typeAlternative.put("INT", "integer");
                        typeAlternative.put("BOOLEAN", "bit");
                        typeAlternative.put("STRING", "varchar");
                        typeAlternative.put("TEXT", "clob");
                        typeAlternative.put("DATETIME", "timestamp");

                        String alternativeTypeName = typeAlternative.get(info.name.toUpperCase());
                        if (alternativeTypeName != null) {
                            columnType = DataTypeRegistry.findType(platformID, alternativeTypeName, length, scale);
                        }
                    }

                    // An unresolved type only logs a warning and leaves the column's type unset.
                    if (columnType == null) {
                        ErrorLog.warn("Unsupported data type in column: " + info.name + ", " + length + ", " + scale);
                    } else {
                        column.setType(columnType.getSqlName());
                    }
                }
                if (info.type != null) {
                    column.setLength(length);
                }
                if (info.modifier != null) {
                    column.setScale(scale);
                }

                if (info.value != null) {
                    column.setDefaultValue(info.value);
                }

                column.setNullable(nullable);
                // Primary key is set when the parsed parameters contain "PK"; every column gets an
                // explicit nullable and primary-key value.
                column.setPrimaryKey(new StringMatcher(info.parameters).contains("PK"));
            }
        }
        diagramElement.setAlignedFirst(true);
        context.addEntry(result);
        return result;
    }

    @Override
    public void postBuild() {
        super.postBuild();
    }


}
