/*
 * Orders message JSON objects by their seqNo string using StringUtil.compareString.
 * CommunicationMessagesBuilder uses it to sort its messages.
 */
package diagram.importer;

import com.google.gson.JsonObject;

import java.util.Comparator;

import app.diagram.parse.JsonHelper;
import app.text.StringUtil;

/**
  Compares seqNo-attributes of two JSON objects.
*/
class SeqNoComparator
implements Comparator {

  final CommunicationMessagesBuilder owner;

  SeqNoComparator(CommunicationMessagesBuilder parent)
  {
    owner = parent;
  }


  public int compareSeqNo(JsonObject j1, JsonObject j2)
  {
    // An object with no seqNo is compared as "zzzzz".
    return StringUtil.compareString(
        JsonHelper.getString(j1, "seqNo", "zzzzz"),
        JsonHelper.getString(j2, "seqNo", "zzzzz")
    );
  }


  @Override
  public int compare(Object o1, Object o2) {
    return compareSeqNo((JsonObject) o1, (JsonObject) o2);
  }

}
