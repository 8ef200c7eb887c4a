/*
 * Builds one assessment element per JSON influencer record, for either external or internal
 * influencers depending on kind. It resolves the influencer and the potential impact by name
 * through the ElementResolver. If a named impact does not resolve, it creates one and adds it to
 * the impact category. It then sets the influencer type, the influencer reference and the category
 * names, and links the impact.
 */
package app.bmm.importer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Consumer;

import app.account.validation.ModelElement;
import app.diagram.parse.JsonHelper;
import app.factory.ModelFactory;
import app.metamodel.ElementType;
import app.properties.ModelProperties;
import app.reference.ReferenceLinker;

class InfluencerRecordHandler implements Consumer {
    /**
     * 0 selects external; any other value selects internal. This choice sets both the category the
     * influencer is resolved in and the JSON key that is read.
     */
    final int kind;
    final MetaClass externalCategory;
    final MetaClass internalCategory;
    final MetaClass impactCategory;
    final ModelFactory modelFactory;
    final ElementType assessmentType;
    final ElementResolver mapper;

    @Override
    public void accept(Object object) {
        this.importRecord((JsonElement)object);
    }

    InfluencerRecordHandler(ElementResolver mapper, int kind, MetaClass externalCategory, MetaClass internalCategory, MetaClass impactCategory, ModelFactory modelFactory, ElementType assessmentType) {
        this.mapper = mapper;
        this.kind = kind;
        this.externalCategory = externalCategory;
        this.internalCategory = internalCategory;
        this.impactCategory = impactCategory;
        this.modelFactory = modelFactory;
        this.assessmentType = assessmentType;
    }

    public void importRecord(JsonElement jsonElement) {
        JsonObject o = jsonElement.getAsJsonObject();
        ModelElement influencer = this.mapper.resolve(this.kind == 0 ? this.externalCategory : this.internalCategory, JsonHelper.getString(o, this.kind == 0 ? "externalInfluencer" : "internalInfluencer"));
        String assessmentCategoryName = JsonHelper.getString(o, "assessmentCategory");
        String impactCategoryName = JsonHelper.getString(o, "impactCategory");
        String potentialImpactName = JsonHelper.getString(o, "potentialImpact");
        ModelElement potentialImpact = this.mapper.resolve(this.impactCategory, potentialImpactName);
        // A named impact that does not resolve is created as a BMMPotentialImpact and added to
        // impactCategory. A record with no "potentialImpact" name creates nothing.
        if (potentialImpact == null && potentialImpactName != null) {
            potentialImpact = this.modelFactory.create(ElementType.forName("BMMPotentialImpact"), null).element;
            potentialImpact.setNameForCreate(potentialImpactName);
            this.impactCategory.add(potentialImpact);
        }
        ModelElement assessment = this.modelFactory.create(this.assessmentType, null).element;
        // influencerType is written for every record: "External" when kind is 0, otherwise
        // "Internal". The other properties below are set only when their value is non-null.
        ModelProperties.set(assessment, "influencerType", this.kind == 0 ? "External" : "Internal", 0);
        if (influencer != null) {
            ModelProperties.set(assessment, this.kind == 0 ? "externalInfluencer" : "internalInfluencer", influencer);
        }
        if (assessmentCategoryName != null) {
            ModelProperties.set(assessment, "assessmentCategory", assessmentCategoryName, 4);
        }
        if (impactCategoryName != null) {
            ModelProperties.set(assessment, "impactCategory", impactCategoryName, 4);
        }
        if (potentialImpact != null) {
            // The impact is attached through ReferenceLinker as a one-element array, not through
            // ModelProperties.set like the other references.
            ReferenceLinker.link(new ModelElement[] { potentialImpact }, assessment, "potentialImpact");
        }
    }
}
