package diagram.importer;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;

import app.account.validation.ArrowElement;
import app.diagram.parse.JsonHelper;
import app.model.DiagramElement;
import app.nodes.ConnectorNode;
import app.nodes.SequenceLinkNode;
import app.log.ErrorLog;
import diagram.asm.BuildResult;
import diagram.asm.DiagramContext;

/**
  Builder for a single communication message,
    i.e. a line between participants.
*/
class CommunicationMessageBuilder
extends LinkElement {

  CommunicationMessagesBuilder parentBuilder;

  // defines dirn
  ArrayList messageList;
  ArrayList reverseList;

  CommunicationMessageBuilder(CommunicationMessagesBuilder parent,
                                DiagramContext context,
                                JsonObject job, boolean reversed,
                                String modelElementType, String graphicFactoryType
  , String salientName
  , ArrayList messageList
  , ArrayList reverseList
  )
  {
    super(context, job, reversed, modelElementType, graphicFactoryType, salientName);
    this.parentBuilder = parent;
    this.messageList = messageList;
    this.reverseList = reverseList;
  }


  /**
    Build me and set my sequence number.
  */
  @Override
  protected BuildResult createResult()
  {
    BuildResult br = super.createResult();

    // make the LINK...
    ArrowElement arc = (ArrowElement) br.modelElement;
    String seqNo = JsonHelper.getString(json, "seqNo");
    // With no seqNo, the sequence number is left unset.
    if (seqNo != null) {
      arc.setSequenceNumber(seqNo);
    }

    return br;
  }


  /**
    Do a post-build - update the icon with its associated arrows.
  */
  @Override
  public void postBuild() {
    super.postBuild();

    DiagramElement dx = getGraphicNode();
    // A SequenceLinkNode graphic belongs to the forward list; any other graphic belongs to the
    // reverse list.
    ArrayList mlist = dx instanceof SequenceLinkNode ? messageList : reverseList;

    try {
      // only update details once - for the operative icon...
      LinkElement lx0 = (LinkElement)mlist.get(0);
      if (lx0.getGraphicNode() == dx) {

        // collect all dependees...
        Collection<String> idList = new ArrayList<>();
        for (LinkElement lx : (ArrayList<LinkElement>)mlist) {
          // this is the controlling guy - no need
          if (lx.getGraphicNode() == dx) continue;
          // Collects the other graphics of the same direction. For forward messages A, B, C, A's
          // icon gets the ids of B and C.
          idList.add(lx.getGraphicNode().getId());
        }

        // add them...
        ConnectorNode icon = (ConnectorNode)dx;
        // Requires the controlling graphic to be a ConnectorNode; any failure is logged, not
        // rethrown.
        icon.setLinkedIds(idList.toArray(new String[idList.size()]));
      }
    } catch (Exception ex) {
      ErrorLog.log(ex);
    }


  }


}
