/*
 * Builds a deferred "BPGateway" flow element. For each listed stereotype whose normalized name
 * maps to a gateway type, it sets that type on the element.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import diagram.asm.BuildResult;
import diagram.asm.DiagramBuilder;
import diagram.asm.DiagramContext;
import app.model.GatewayElement;
import app.diagram.parse.JsonHelper;

public class GatewayTranslator extends FlowElementShape {

	public GatewayTranslator(DiagramContext context, JsonObject json) {
		super(context, json, "BPGateway", "BPGateway", true);
		super.setDeferred(true);
	}
	@Override protected BuildResult createResult() {
		BuildResult br = super.createResult();
		GatewayElement gate = (GatewayElement)br.element;
		String[] stypes = JsonHelper.getStringArray(this.json, "stereotypes");
		if(stypes != null && stypes.length > 0) {
			// Only "parallel" is mapped, and other stereotypes are ignored. If several stereotypes
			// match, the last one set wins.
			Map<String,String> stmap = new HashMap<>();
			stmap.put("parallel", "BPGatewayAND");
			for(String s : stypes) {
				String s1;
				if((s1 = stmap.get(DiagramBuilder.normalizeName(s))) != null) {
					gate.setGatewayType(this.modelFactory.create(s1));
				}
			}
		}
		return br;
	}
}
