/*
 * Adds the text of each JSON element it accepts to the target collection; getStringArray passes it
 * to JsonArray.forEach to build string lists.
 */
package app.diagram.parse;

import com.google.gson.JsonElement;

import java.util.Collection;
import java.util.function.Consumer;

final class StringCollector implements Consumer<Object> {

  final Collection target;

  StringCollector(Collection target) {
    this.target = target;
  }

  public void addText(JsonElement element) {
    target.add(element.getAsString());
  }

  @Override
  public void accept(Object t) {
    addText((JsonElement) t);
  }

}
