package diagram.importer;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;

import app.diagram.parse.JsonHelper;
import app.diagram.parse.LabelParser;
import app.diagram.parse.TextBlock;
import diagram.asm.DiagramContext;

/**
  Creates one communication-diagram message per label paragraph of the link,
    between the link's two entities.
*/
public class CommunicationMessagesBuilder
extends LinkElement {

  public CommunicationMessagesBuilder(DiagramContext context, JsonObject job)
  {
    super(context, job,
        "InteractionLifeLineLink", "InteractionLifeLineLink", null
    );
  }


  /**
    Links my name to my nodes.
    Adds the message children.
  */
  @Override
  public void resolveLinks() {
    // Message builders are created here, during link resolution. Afterwards the link's own label
    // is set empty, leaving the text only on the messages.
    super.resolveLinks();

    String uidN = uid;
    String uid1 = sourceName;
    String uid2 = targetName;

    ArrayList<JsonObject> msgArray = new ArrayList<>();

    // one message per label paragraph...
    int ix = -1;
    // One message per label body line. ix counts every line, so message UIDs are uid-0, uid-1, …
    // in line order, fixed before sorting.
    for (TextBlock str : LabelParser.parseLabel(json).body.lines) {
      ix++;
      String seq = null;
      String msg = str.text;

      // decides direction
      boolean swap = false;
      // leading arrows
      if (msg.startsWith("\u25b6")) {
        msg = msg.substring("\u25b6".length()).trim();
      }
      else if (msg.startsWith("\u25c0")) {
        msg = msg.substring("\u25c0".length()).trim();
        swap = true;
      }

      JsonObject job = new JsonObject();

      // leading sequence-no
      int ddot = msg.indexOf(":");
      // Text before the first colon becomes seqNo and the rest the label, e.g. "1.2: ping()" gives
      // seqNo "1.2" and label "ping()". Later colons stay in the label; lines without a colon get
      // no seqNo.
      if (ddot>-1) {
        seq = msg.substring(0, ddot).trim();
        job.addProperty("seqNo", seq);
        msg = msg.substring(ddot + ":".length()).trim();
      }

      job.addProperty("label", msg);
      job.addProperty("uid", uidN + "-" + ix);
      job.addProperty("entity1Uid", uid1);
      job.addProperty("entity2Uid", uid2);
      job.addProperty("swap", swap);
      msgArray.add(job);
    }

    // re-order sequence nos...
    Collections.sort(msgArray, new SeqNoComparator(this));

    // build a message builder for each entry...
    ArrayList<LinkElement> msgList = new ArrayList<>();
    // Both lists are handed to every message builder while still being filled, and are complete by
    // the time postBuild runs.
    ArrayList<LinkElement> rlist = new ArrayList<>();
    for (JsonObject job : msgArray) {

      boolean swap = JsonHelper.getBoolean(job, "swap");
      String stype = swap ? "CommunicationReverseMessage" : "CommunicationMessage";

      // link an element unique to each node
      LinkElement linker = new CommunicationMessageBuilder(
          this,
          context,
          job, swap,
          "Message", stype,
          null,
          msgList, rlist);
      // Each message builder is registered, parented to this link and linked at once, because it
      // is created during link resolution.
      context.addElement(linker);
      linker.setParent(this);

      // link graphic nodes to model elements etc
      linker.resolveLinks();

      // collect by direction...
      if (swap) {
        // Lists are kept in sorted seqNo order, and the first entry of each list controls the
        // shared icon in postBuild.
        rlist.add(linker);
      } else {
        msgList.add(linker);
      }

    }

    // clear my own label
    json.addProperty("label", "");

  }

}
