package diagram.importer;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import app.account.validation.DocumentationProperty;
import app.account.validation.ModelElement;
import app.account.validation.ModelProperty;
import app.account.validation.ParentElement;
import app.account.validation.SkinParams;
import app.account.validation.Stereotype2;
import app.account.validation.StereotypeContainer;
import app.account.validation.StereotypeSupport;
import app.account.validation.TagDefinition;
import app.account.validation.TaggedValue;
import app.account.validation.TaggedValueContainer;
import app.diagram.parse.JsonHelper;
import app.diagram.parse.LabelParser;
import app.model.DiagramElement;
import app.diagram.DiagramElement2;
import app.diagram.DiagramModel;
import app.lookup.ModelLookup;
import diagram.util.StringMatcher;
import diagram.asm.BuildResult;
import diagram.asm.DiagramContext;
import diagram.asm.ElementMap;

/**
  Helper for model and graphics building.
*/
public abstract class ElementBuilder {

  /**
    The builder context.
  */
  protected final DiagramContext context;

  /**
    My parent builder, if linked to one.
  */
  private ElementBuilder parent = null;

  /**
    My salient graphic factory.
    This may actually be the diagram itself.
  */
  protected final DiagramModel graphicFactory;

  /**
    My salient model factory.
  */
  protected final SkinParams modelFactory;

  /**
    My JSON data.
  */
  public final JsonObject json;

  /**
    My lookup UID.
  */
  public final String uid;


  /**
    Build result of this builder.
  */
  private BuildResult result;


  /**
    Build a new element builder for the given JSON data and lookup UID.
  */
  public ElementBuilder (
    DiagramContext ctxt,
    JsonObject json, String uid
  )
  {
    // Both factories come from the context's model, so the context must carry a model before any
    // builder is constructed; a null model fails here.
    this.context = ctxt;
    this.graphicFactory = ctxt.model;
    this.modelFactory = ctxt.model.getModelFactory();
    this.json = json;
    this.uid = uid;
  }


  /**
    Flag: when set, the JSON stereotypes are not applied to the built model element.
    Default is false.
  */
  protected boolean deferred = false;

  /**
    Mark whether this shape is deferred or not.
    Convenience.
    @see #deferred
  */
  public ElementBuilder setDeferred(boolean flag)
  {
    // Read only by build(), so the flag must be set before build runs to have any effect.
    deferred = flag;
    return this;
  }


  /**
    JSON properties holding arrays of UID-s of elements
    that get this builder as their parent.
  */
  private String[] childPropertyNames;

  /**
    Set the JSON properties holding arrays of UID-s of elements
    that get this builder as their parent.
  */
  public ElementBuilder setChildProperties(String... names)
  {
    // These names are read by resolveLinks as JSON arrays of child UIDs, so they must be set
    // before resolveLinks; the array is kept as passed.
    childPropertyNames = names;
    return this;
  }


  /**
    JSON properties that contain the UID of this element's parent.
    If more than one, they are searched in the supplied order
    for the first UID of a known builder.
  */
  private String[] parentPropertyNames;

  /**
    Set the JSON properties that contain the UID of this element's parent.
    @see #resolveLinks
  */
  public ElementBuilder setParentProperties(String... names)
  {
    // Read by resolveLinks in the given order; the first property whose UID names a known builder
    // wins.
    parentPropertyNames = names;
    return this;
  }


  /**
    Set the model parent for this builder.
  */
  public void setParent(ElementBuilder parent)
  {
    // Overwrites any earlier parent. A child named both by its own parent properties and by
    // another builder's child list keeps whichever call ran last.
    this.parent = parent;
  }

  /**
    Get the model parent of this builder.
  */
  public ElementBuilder getParent2()
  {
    return parent;
  }


  /**
    Copy the source property to the destination property, if the latter is absent.
  */
  public static void copyProperty(
      JsonObject dest,
      String destProp,
      String sourceProp)
  {
    copyPropertyWithDefault(dest, destProp, sourceProp, null);
  }

  /**
    Copy the property if non-existent in dest, and available in source.
  */
  public static void copyPropertyWithDefault(JsonObject dest
                                              , String destProp
                                              , String sourceProp
                                              , String deft)
  {
    // An existing destination value is never overwritten, and nothing is written when the source
    // property is absent.
    if (!dest.has(destProp) && dest.has(sourceProp)) {
      String val = JsonHelper.getString(dest, sourceProp, deft);
      dest.addProperty(destProp, val);
    }
  }


  /**
    Link this builder to its parent and to its children by UID.
  */
  public void resolveLinks()
  {
    // build parent link...
    if (parentPropertyNames != null) {
      // Parent links must be resolved before build(), because buildResult and createElement place
      // the new element under the parent's model element.
      for (String pname : parentPropertyNames) {
        String puid = JsonHelper.getString(json, pname);
        // A property that is absent, or whose UID names no registered builder, is skipped and the
        // next property is tried.
        if (puid != null) {
          ElementBuilder parent = context.findElement(puid);
          if (parent != null) {
            setParent(parent);
            // Stop at the first match so later properties cannot replace it.
            break;
          }
        }
      }
    }

    // build child links...
    if (childPropertyNames != null) {
      for (String propertyName : childPropertyNames) {
        // Each array entry is a child UID; ParentLinker makes this builder that child's parent.
        JsonHelper.getArray(json, propertyName).forEach(new ParentLinker(this));
      }
    }
  }


  /**
    Build the model element.
    DO NOT OVERRIDE.
    Use createResult() to implement the builds.
  */
  public final void build()
  {
    // CREATE THE ELEMENT & GRAPHIC.
    result = createResult();

    // createResult must not return null, since its model element is read here; a result without a
    // model element skips stereotypes.
    if (result.modelElement == null) {
      // nothing...
    } else if (!deferred) {
      // Deferred builders skip the generic stereotype step and must apply their stereotypes
      // themselves.
      applyStereotypes(result.modelElement, json, modelFactory);
    }

  }


  /**
    Build and return my result.
  */
  protected abstract BuildResult createResult();


  /**
    Trigger - parent-model add at post-build, if required.
  */
  private boolean parentLookupMissed = false;

  /**
    Trigger - parent-graphic add at post-build, if required.
  */
  private boolean graphicLookupMissed = false;



  /**
    Create and return a custom-type model element.

    @param modelType name of metamodel element to build
    @param name name of element to build
  */
  @Deprecated
  protected final ModelElement createElement(String modelType, String name)
  {
    ModelElement mel = null;

    // if a parent has been declared and is yet to be built.
    if (parent != null) {
      // Builders can be built in any order, so the parent may not be built yet; the flag lets
      // postBuild add this element to the parent later, and meanwhile it goes under the root.
      mel = parent.getModelElement();
      if (mel == null) {
        // set up a post-build
        parentLookupMissed = true;
      }
    }

    // With no parent model element, the factory creates a root element of the project (a
    // diagram of this program lies in no model element).

    // child elements...
    ModelElement elementx;
    // Only a ParentElement creates owned children; any other owner falls back to the factory.
    if (mel!=null && (mel instanceof ParentElement)) {
      elementx = mel.createChild(modelType, name);
    }
    else {
      elementx = modelFactory.createElement(modelType, name);
    }
    return elementx;
  }


  /**
    Create-return a DiagramElement.
    Automatically ADDS the element to graphic parent, if needed.

    @param stereotype absolute name of a stereotype
  */
  @Deprecated
  protected final DiagramElement createGraphicNode(String stereotype)
  {
    DiagramElement elx = graphicFactory.createGraphic(stereotype);
    // Only a DiagramElement2 can be added to a parent graphic. If the parent graphic is not built
    // yet, postBuild adds it instead.
    if (parent!=null && (elx instanceof DiagramElement2)) {
      DiagramElement gp = parent.getGraphicNode();
      if (gp!=null) {
        gp.addChild((DiagramElement2)elx);
      }
      else {
        // set up a post-build
        graphicLookupMissed = true;
      }
    }
    return elx;
  }


  /**
    Locate or build a model elements as indicated.
    @return the build result, or a re-located duplicate
    if there is a previous build with same element type
    (and same name), otherwise a new one.
    @param modelType type of model element to locate or create
    @param modelName name if a model element is created
    @param stereotype name of salient graphic stereotype
  */
  protected final BuildResult
  buildResult(String modelType, String modelName, String stereotype)
  {
    return buildResult(modelType, modelName, stereotype, false);
  }

  /**
    Locate or build a model elements as indicated.
    @return the build result, or a re-located duplicate
    if there is a previous build with same element type
    (and same name if requested), otherwise a new one.
    @param modelType type of model element to locate or create
    @param name name if a model element is created
    @param stereotype name of salient graphic stereotype
    @param reuse true to not add the graphic to the parent's graphic
  */
  protected final BuildResult
  buildResult(String modelType, String name, String stereotype, boolean reuse)
  {
    ModelElement mel = null;

    // if a parent has been declared and is yet to be built.
    if (parent != null) {
      // Same rule as createElement: a missing parent model element is recorded for postBuild and
      // the root is used meanwhile.
      mel = parent.getModelElement();
      if (mel == null) {
        // set up a post-build
        parentLookupMissed = true;
      }
    }


    DiagramElement gParent = null;
    // With reuse set, the graphic is never added to the parent's graphic.
    if (!reuse && parent!=null) {
      gParent = parent.getGraphicNode();
    }

    // The context's element map is searched under this builder's own uid, so a previous build with
    // this uid can be returned instead of a new one.
    BuildResult res = buildResultFor(uid, context.elementMap,
            mel, modelFactory, modelType, name,
            gParent, graphicFactory, stereotype
    );

    if (!reuse && parent!=null && gParent==null && (res.graphic instanceof DiagramElement2)) {
      // set up a post-build
      graphicLookupMissed = true;
    }

    return res;
  }


  /**
    Locate or build a model elements as requested.
    @return the build result, or a re-located duplicate
    if there is a previous build with same element type
    (and same name if requested), otherwise a new one.

    @param key UID of element
    @param excluder marks the element in the builder to prevent re-use
    @param parentElement parent for model-element if we build it
    @param modelType type of model element to locate or create
    @param name name if a model element is created
    @param gParent graphic-element parent for graphic-element
    @param stereotype name of salient graphic stereotype
  */
  public static final BuildResult buildResultFor(String key
                                                , ElementMap excluder
                                                , ModelElement parentElement
                                                , SkinParams modelFactory, String modelType, String name
                                                , DiagramElement gParent
                                                , DiagramModel graphicFactory, String stereotype)
  {
    // A previous result is reused only when its model type matches, or, for graphic-only builds,
    // its graphic stereotype matches. Otherwise a new pair is built even if a result exists under
    // the key.
    BuildResult b = excluder.getElement(key);
    if (b != null) {
      if (modelType != null) {
        // new is model.
        if (b.modelElement!=null && b.modelElement.getModelType().equals(modelType)) {
          // same on model modelType...
          // set name just in case
          b.modelElement.setName(name);
          // Reused results are recorded as excluded in the map.
          excluder.addExcluded(b);
          return b;
        }
      }
      else if (stereotype != null) {
        // new is graphic...
        if (b.graphic!=null && b.graphic.getStereotype().equals(stereotype)) {
          excluder.addExcluded(b);
          return b;
        }
      }
    }

    // BUILD the model element provided we know its type
    ModelElement melx = null;
    if (modelType==null) {
      // must not create a model element
    }
    else if (parentElement!=null && (parentElement instanceof ParentElement)) {
      melx = parentElement.createChild(modelType, name);
    }
    else {
      melx = modelFactory.createElement(modelType, name);
    }

    // BUILD the graphic node
    DiagramElement dEl = null;
    if (stereotype==null) {
      // must not create a graphic element
    }
    else {
      // The graphic is linked to the model element only when both were built; a graphic-only build
      // stays unlinked.
      dEl = graphicFactory.createGraphic(stereotype);
      // Update the graphic parent with the graphic element
      if (gParent!=null && (dEl instanceof DiagramElement2)) {
        gParent.addChild((DiagramElement2)dEl);
      }
      // Connect both elements
      if (melx!=null) dEl.setModelElement(melx);
    }

    return BuildResult.create(key, melx, dEl);
  }


  /**
    Getter for the build result.
    Null till build is done.
  */
  public final BuildResult getResult()
  {
    return result;
  }

  /**
    Getter for the built model element.
    Null till build is done.
  */
  public final ModelElement getModelElement()
  {
    return result == null ? null : result.modelElement;
  }

  /**
    Getter for the build graphic node.
    Null till build is done.
  */
  public final DiagramElement getGraphicNode()
  {
    return result == null ? null : result.graphic;
  }

  /**
    Test if my build was an existing element.
    False till build is done.
    @see BuildResult#existing
  */
  public final boolean isExisting() {
    return result == null ? false : result.existing;
  }


  /**
    Run any additional code that has to wait for the whole diagram to be imported.
    Template method.
  */
  public void postBuild() {

    // own parent
    if (parent!=null) {

      // parent model to me
      if (parentLookupMissed) {
        // Runs only if the parent model element was missing at build time; if it is still missing,
        // nothing is re-parented.
        ModelElement p = parent.getModelElement();
        if (p!=null) {
          p.addChild(getModelElement());
        }
      }

      // parent graphic to me
      if (graphicLookupMissed) {
        DiagramElement gp = parent.getGraphicNode();
        if (gp!=null) {
          // graphicLookupMissed is set only after the graphic passed the
          // DiagramElement2 check.
          gp.addChild((DiagramElement2)getGraphicNode());
        }
      }
    }


  }



  /**
    Add the named stereotype to the specified model element,
    together with its tagged values, and return it.
    Return null if no name is given or the element has no stereotype container.
  */
  public static Stereotype2
  getStereotype(ModelElement ux, String stereotype, SkinParams factory)
  {
    // A null name returns null and leaves the element untouched.
    if (stereotype != null) {
      Stereotype2 stx = null;
      ModelProperty up = ux.getModelPropertyByName("stereotypes");
      // Only elements whose "stereotypes" property is a StereotypeContainer can take stereotypes;
      // others yield null.
      if (up instanceof StereotypeContainer) {
        // aquire the stereotype
        StereotypeContainer uct = (StereotypeContainer)up;
        stx = (Stereotype2)uct.addStereotype(stereotype, factory);
        // Adds the stereotype's tagged values to the element itself, not only to the stereotype.
        StereotypeSupport.addTaggedValuesForStereotype(
          new ArrayList<>(),
          stx, true, ux
        );
        return stx;
      }
    }
    return null;
  }

  /**
    Same as getStereotype.
  */
  public static Stereotype2
  applyStereotype(ModelElement ux, String stereotype, SkinParams factory)
  {
    return getStereotype(ux, stereotype, factory);
  }

  /**
    Add specified stereotypes from the JSON.
  */
  private static void applyStereotypes(
      ModelElement ux,
      JsonObject json,
      SkinParams factory)
  {
    // add stereotypes...
    String[] stereotypes = JsonHelper.getStringArray(json, "stereotypes");
    for (String stereotypeName : stereotypes) {
      // The returned stereotype is ignored; elements without a stereotype container silently get
      // none.
      getStereotype(ux, stereotypeName, factory);
    }
  }


  /**
    Set the element's <code>documentation</code> attribute to the passed arg.
  */
  protected static void setDocumentation(ModelElement element, String doc)
  {
    // Null, empty or whitespace-only text leaves the documentation unchanged.
    if (doc!=null && doc.trim().length()>0) {
      ModelProperty mp = element.getModelPropertyByName("documentation");
      if (mp instanceof DocumentationProperty) {
        DocumentationProperty dp = (DocumentationProperty)mp;
        // The plain and HTML forms are set together from the same text, so they stay in step.
        dp.setText(doc);
        dp.setHtml("<html><body>" + doc + "</body></html>");
      }
    }
  }

  /**
    Create a new tagged-value with the given name and value,
    if the element supports tagged values.
  */
  static void setTaggedValue(ModelElement ux, String tagName, String tagValue)
  {
    // Elements without a "taggedValues" property are skipped; the container itself is created on
    // first use.
    if (ux.getModelPropertyByName("taggedValues") == null) {
      // no tagged values supported
      return;
    }

    TaggedValueContainer tvc = (TaggedValueContainer)ux.getModelPropertyAsCompositeMetaModelElement("taggedValues");
    if (tvc == null) {
      tvc = (TaggedValueContainer)ux.getModelRepository().create("TaggedValueContainer");
      ux.setModelPropertyAsCompositeMetaModelElement("taggedValues", tvc);
    }

    // This always adds a new tagged value, even when one with the same name exists;
    // getOrCreateTaggedValue reuses by name.
    TaggedValue tv = (TaggedValue)tvc.createChild("TaggedValue", tagName);
    tv.setValue(tagValue);
  }



  /**
    Get my tag element,
    or define a new one with the given name, and set its value.
    A tag without definition takes over the definition
    of the same name from the given stereotype.
  */
  protected final TaggedValue getOrCreateTaggedValue(
    ModelElement ux,
    String tagName,
    String tagVal,
    Stereotype2 stereo
  )
  {
    TaggedValueContainer tvc = (TaggedValueContainer) ux.getModelPropertyAsCompositeMetaModelElement("taggedValues");
    if (tvc == null) {
      tvc = (TaggedValueContainer) ux.getModelRepository().create("TaggedValueContainer");
      ux.setModelPropertyAsCompositeMetaModelElement("taggedValues", tvc);
    }

    // An existing tag with this name is reused, so repeated calls update it instead of adding
    // duplicates.
    TaggedValue tv = (TaggedValue) ModelLookup.findByName(tvc, tagName);
    if (tv == null) {
      tv = (TaggedValue)tvc.createChild("TaggedValue", tagName);
    }

    // properties...
    if (tv.getDefinition()==null && stereo!=null && stereo.getTagDefinitions()!=null) {
      // get the default info...
      TagDefinition td2 = (TagDefinition)ModelLookup.findByName(stereo.getTagDefinitions(), tagName);
      if (td2!=null) {
        tv.setDefinition(td2);
        tv.setType(td2.getType());
      }
    }

    // The value is overwritten on every call, for new and reused tags alike.
    tv.setValue(tagVal);
    return tv;
  }


  /**
    Null-safe element delete.
  */
  public static void deleteElements(ModelElement melx, DiagramElement dx)
  {
    if (melx!=null) {
      melx.delete(null);
    }
    if (dx!=null && dx.getDiagram()!=null) {
      // The graphic is taken off its diagram.
      dx.getDiagram().removeElement(dx);
    }
  }


  /**
    Return the first of the names that matches one of the tests,
    or null if none does.
  */
  public static String findFirstMatch(
      String[] tests, String[] names)
  {
    // Null or empty tests return null without reading names; with tests present, names must be
    // non-null. The result is the first matching candidate name in names order, not the test
    // string.
    if (tests!=null && tests.length>0) {
      StringMatcher sm = new StringMatcher<String>(tests);
      for (String name : names) {
        if (sm.matches(name)) {
          return name;
        }
      }
    }
    return null;
  }


  /**
    Get any symbol name matching the candidates given.
  */
  public static String findMatchingShapeName(JsonObject job, String... names)
  {
    // Tests come from the nested "uSymbol"/"sNames" array of the JSON object.
    String[] shapeNames = JsonHelper.getStringArrayAt(job, new String[] {"uSymbol", "sNames"});
    return findFirstMatch(shapeNames, names);
  }


  /**
    Get any stereotype matching the candidates given.
  */
  public static String findMatchingStereotype(JsonObject job, String... names)
  {
    String[] stypes = JsonHelper.getStringArray(job, "stereotypes");
    return findFirstMatch(stypes, names);
  }


  /**
    Get any label entry matching the candidates given.
  */
  public static String findMatchingEntry(JsonObject job, String... names)
  {
    // Tests are the parsed label lines of the element.
    String[] sLab = LabelParser.parseLabel(job).labels;
    return findFirstMatch(sLab, names);
  }


  /**
    Get the model parent of this builder.
    @see #getParent2
  */
  public ElementBuilder getParentBuilder()
  {
    return getParent2();
  }


  /**
    Locate or build a model element; the graphic is not added to the parent's graphic.
    @see #buildResult(String, String, String, boolean)
  */
  protected final BuildResult
  buildResultOrReuse(String modelType, String name, String stereotype, boolean reuse)
  {
    return buildResult(modelType, name, stereotype, reuse);
  }


}
