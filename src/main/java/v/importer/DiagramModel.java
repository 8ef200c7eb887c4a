/*
 * Wraps one pipeline item as an importable diagram and decides whether it can be imported. The
 * constructor may already mark the item missing or unsupported from its metadata. Otherwise the
 * status stays pending until getStatus runs computeStatus, which loads the JSON payload through
 * getData, re-checks the type found there and scans groups and leafs for repeated uid values.
 */
package v.importer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import app.diagram.parse.DiagramRegistry;
import app.diagram.parse.JsonHelper;
import v.pipeline.ItemData;
import v.pipeline.PipelineItem;
import app.log.ErrorLog;

public class DiagramModel {
	public final String diagramType;
	public final PipelineItem diagram;
	private JsonObject data = null;
	String imageUrl = null;
	/**
	 * getStatus replaces pending on its first call, since computeStatus never returns it.
	 */
	DiagramStatus status = DiagramStatus.pending;

	public DiagramModel(final PipelineItem diagram, final DiagramRegistry registry) {
		this.diagram = diagram;
		final ItemData metadata = diagram.getData();
		diagramType = metadata == null ? null : metadata.getString("vpDiagramType", null);

		if (diagramType == null) {
			status = DiagramStatus.missingDiagramType;
		}
		else if (!registry.isSupported(diagramType)) {
			status = DiagramStatus.unsupportedDiagramType;
		}
	}

	final JsonObject getData() {
		// Only a successful fetch is cached; a null first object leaves data and imageUrl unset,
		// so the next call fetches again.
		if (data == null) {
			final JsonObject firstObject = ImportDialog.fetchFirstObject(this);
			if (firstObject == null) {
				return null;
			}
			data = JsonHelper.getObjectAt(firstObject, 
					new String[] { "json_data", "data", "data_json" });
			imageUrl = JsonHelper.getStringAt(firstObject, 
					new String[] { "json_data", "png", "file_url" }, null);
		}
		return data;
	}

	public DiagramStatus getStatus() {
		if (status == DiagramStatus.pending) {
			status = computeStatus();
		}
		return status;
	}

	private DiagramStatus computeStatus() {
		final JsonObject data = getData();
		if (data == null) {
			return DiagramStatus.dataNotFound;
		}

		// The type tested here comes from the payload, not from the metadata read in the
		// constructor.
		final DiagramRegistry registry = new DiagramRegistry();
		final String type = DiagramRegistry.getDiagramType(data);
		if (type == null) {
			return DiagramStatus.missingDiagramType;
		}

		if (!registry.isSupported(type)) {
			return DiagramStatus.unsupportedDiagramType;
		}

		try {
			// One set spans both arrays and all nesting levels, so a uid shared by a group and a
			// leaf counts as a duplicate.
			final Set<String> ids = new HashSet<String>();
			checkUniqueIds(JsonHelper.getArray(data, "groups"), ids);
			checkUniqueIds(JsonHelper.getArray(data, "leafs"), ids);
		}
		catch (final DuplicateIdException e) {
			return DiagramStatus.duplicatedIdDetected;
		}
		catch (final Exception e) {
			ErrorLog.logException(e);
		}

		return DiagramStatus.supported;
	}

	private static void checkUniqueIds(final JsonArray array,
			final Collection<String> ids) throws DuplicateIdException {
		for (final JsonElement element : array) {
			final JsonObject object = element.getAsJsonObject();

			final String id = JsonHelper.getString(object, "uid", (String) null);
			if (id != null && id.length() > 0) {
				if (ids.contains(id)) {
					throw new DuplicateIdException();
				}
				ids.add(id);
			}

			final JsonArray children = JsonHelper.getArray(object, "children");
			if (children != null) {
				checkUniqueIds(children, ids);
			}
		}
	}
}
