/*
 * Parses one class-body method entry per call into an "Operation" child of the block. Each parsed
 * parameter becomes a "Parameter" child of that operation. Return and parameter type names are
 * stored as text and also recorded in the owning BlockTranslator's maps, so that its postBuild can
 * swap them for model elements found by name.
 */
package diagram.importer;

import com.google.gson.JsonElement;

import java.util.function.Consumer;

import app.account.validation.BlockNode;
import app.account.validation.ModelOperation;
import app.model.ParameterModel;
import app.diagram.parse.AttributeInfo;
import app.diagram.parse.ClassTextParser;
import app.diagram.parse.JsonHelper;
import app.diagram.parse.MethodInfo;

class OperationConsumer2 implements Consumer {

    final BlockNode block;
    final BlockTranslator owner;

    OperationConsumer2(BlockTranslator owner, BlockNode block) {
        this.owner = owner;
        this.block = block;
    }
    public void addOperation(JsonElement el) {
        MethodInfo op = ClassTextParser.parseMethod(JsonHelper.getString(el.getAsJsonObject(), "display"));
        ModelOperation meth = (ModelOperation)this.block.createChild("Operation", op.name);
        if(op.visibility != null) {
            meth.setVisibility(op.visibility);
        }
        if(op.returnType != null) {
            meth.setReturnTypeName(op.returnType);
            // Mirrored into operationNames so that postBuild can set the return type element when
            // a match exists.
            this.owner.operationNames.put(meth, op.returnType);
        }
        if(op.parameters != null) {
            for(AttributeInfo attr : op.parameters) {
                // Parameters are created under the operation, not the block, in the order the
                // parser returned them.
                ParameterModel param = (ParameterModel)meth.createChild("Parameter", attr.name);
                if(attr.visibility != null) {
                }
                if(attr.type != null) {
                    param.setTypeName(attr.type);
                    this.owner.parameterNames.put(param, attr.type);
                }
                if(attr.defaultValue != null) {
                    param.setDefaultValue(attr.defaultValue);
                }
                if(attr.multiplicity != null) {
                    param.setMultiplicity(attr.multiplicity);
                }
            }
        }
    }

    @Override
    public void accept(Object t) {
        addOperation((JsonElement)t);
    }
}
