package diagram.importer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Consumer;

import diagram.asm.DiagramContext;

/**
  Consumer for JSON-array diagram elements.
  Creates a builder for each element and adds it to the context.
*/
public abstract class ElementConsumer
implements Consumer
{

  /**
    The builder context.
  */
  protected final DiagramContext context;


  /**
    JSON properties holding UID-s of elements
      that get the created builder as their parent.
  */
  private String[] propertyNames;


  protected ElementConsumer (
    DiagramContext context)
  {
    this.context = context;
  }


  /**
    Set JSON properties holding UID-s of elements
      that get the created builder as their parent.
  */
  public ElementConsumer setPropertyNames(String... names)
  {
    propertyNames = names;
    return this;
  }



  /**
    Consume the next element.
  */
  public final void consume(JsonElement tx)
  {
    // Every array entry must be a JSON object; anything else throws here.
    JsonObject job = tx.getAsJsonObject();

    // build the builder...
    ElementBuilder bx = createBuilder(context, job);
    // A null builder is neither configured nor registered, but onBuilt is still called with null.
    if (bx != null) {
      // add the child-link properties...
      if (propertyNames != null) {
        // The created builder becomes parent of the UIDs listed under these properties once
        // resolveLinks runs.
        bx.setChildProperties(propertyNames);
      }

      // the element is then added to the system.
      context.addElement(bx);
    }

    // template method for derived types to add special code...
    onBuilt(bx);
  }



  /**
    Create and return the builder for the given JSON element,
    or null if none is to be built.
  */
  public abstract ElementBuilder createBuilder(DiagramContext context, JsonObject job);


  /**
    Template method called after each consumed element.
    @param bx the created builder, already added to the context,
      or null if none was built
  */
  public void onBuilt(ElementBuilder bx) {
  }



  /**
    Consume each next element demanded.
  */
  @Override
  public void accept(Object tx)
  {
    // Raw Consumer: entries that are not JsonElements fail with ClassCastException.
    consume((JsonElement) tx);
  }



}
