package diagram.importer;

import com.google.gson.JsonObject;

import diagram.asm.DiagramContext;

/**
  Governs diagram load for an interaction link,
  which is then converted to
  simple communication message elements.
*/
public class InteractionLinkConsumer
extends ElementConsumer {

  public InteractionLinkConsumer (
    DiagramContext context)
  {
    super(context);
  }


  /**
    Create the builder for the link's messages.
  */
  @Override
  public ElementBuilder createBuilder(DiagramContext context, JsonObject job)
  {
    // Each interaction link becomes one builder, which creates a builder per message during
    // resolveLinks.
    return
        new CommunicationMessagesBuilder(context, job);
  }

}
