package diagram.importer;

import com.google.gson.JsonElement;

import java.util.function.Consumer;

/**
  Makes the owner the parent of each element whose UID is consumed.
*/
class ParentLinker implements Consumer {

  final ElementBuilder owner;

  ParentLinker(ElementBuilder parent)
  {
    owner = parent;
  }


  /**
    Set the owner as parent of the builder with the indicated UID.
  */
  public void linkParent(JsonElement elx)
  {
    // Each entry must be a JSON primitive holding a UID; UIDs with no registered builder are
    // ignored.
    String puid = elx.getAsString();
    ElementBuilder b = owner.context.findElement(puid);
    if (b != null) {
      b.setParent(owner);
    }
  }

  @Override
  public void accept(Object elx)
  {
    // Raw Consumer: an entry that is not a JsonElement fails with ClassCastException.
    linkParent((JsonElement) elx);
  }

}
