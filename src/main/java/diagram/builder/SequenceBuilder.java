package diagram.builder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.sourceforge.plantuml.sequencediagram.LifeEventType;
import net.sourceforge.plantuml.sequencediagram.LinkAnchor;
import net.sourceforge.plantuml.sequencediagram.MessageExoType;
import net.sourceforge.plantuml.sequencediagram.ParticipantType;

import app.account.validation.ActivationBox;
import app.account.validation.ArrowElement;
import app.account.validation.FragmentElement;
import app.account.validation.FrameElement;
import app.account.validation.GroupElement;
import app.account.validation.LifelineElement;
import app.account.validation.MessageTextElement;
import app.account.validation.ModelElement;
import app.account.validation.SkinParams;
import app.account.validation.TextBlockFactory;
import diagram.data.DataModel;
import app.diagram.layout.BoundsAccumulator;
import app.diagram.layout.LayoutSpacing;
import app.diagram.layout.ViewFitter;
import app.importer.SourceImporter;
import app.model.InteractionContainer;
import app.model.SequenceConverter;
import app.uml.FragmentLifelineAttacher;
import app.uml.InteractionDiagramBuilder;
import app.connector.ConnectionLink;
import diagram.connection.Connector;
import app.diagram.ComponentBase;
import app.model.DiagramElement;
import app.diagram.DiagramElement2;
import app.diagram.DiagramModel;
import app.diagram.ModelWithPages;
import diagram.model.DiagramNode;
import diagram.model.Link2;
import app.shape.ActivationElement;
import app.shape.ActorNode;
import app.shape.DiagramCanvas;
import diagram.nodes.DiagramLeaf;
import app.shape.DiagramViewport;
import app.shape.FrameNode;
import app.shape.LifelineNode;
import plantuml.bridge.ModelRelationFactory;
import sequence.model.ExoMessageElement;
import sequence.model.Fragment;
import sequence.model.FragmentBlock;
import sequence.model.LifeEventElement;
import sequence.model.NoteHolder;
import sequence.model.ReferenceHolder;
import sequence.model.SpaceElement;
import sequence.model.TextElement;

/**
 * Builds a SequenceDiagram from the source project.
 * This builder coordinates the creation of sequence diagrams with their messages,
 * fragments, and lifelines.
 */
public class SequenceBuilder {

  /**
   * Vertical step added after a row of notes placed side by side at one y offset (see addNotes).
   */
  private static final int ROW_GAP = 70;
  /**
   * Vertical step added after a self message; it moves the y offset, not an x position.
   */
  private static final int SELF_MESSAGE_GAP = 20;

  /** Cache for mapping source elements to diagram elements. */
  private final DiagramContext cache;

  /** Sequential model relation builder. */
  private ModelRelationFactory builder;

  /** Builder context. */
  private final DiagramSource context;

  /** Message builder. */
  private InteractionDiagramBuilder messageFactory;

  /** The root sequence diagram. */
  private DiagramModel sequenceDiagram;

  /** The current page to process. */
  private InteractionContainer currentPage;

  /** Number of pages to process (for multi-page diagrams). */
  private int pageCount;

  /** Page index. Starts from 0. */
  private int pageIndex;

  /**
   * Creates a new SequenceBuilder for the given context.
   *
   * @param context the source context
   */
  public SequenceBuilder(DiagramSource context) {
    this.context = context;
    // One cache for all pages, so element mappings made on one page stay findable on later pages.
    cache = new DiagramContext(getFactory());
  }

  /**
   * Creates a sequence diagram for each page in the project and adds it to the model.
   * For simple projects, creates one page. For multi-page projects, creates multiple pages.
   */
  public void buildPages() {
    // Each page gets a fresh LayoutSpacing, so y offsets restart for every page.
    InteractionContainer[] interactionContainers = getPages();
    pageCount = interactionContainers.length;
    pageIndex = 0;
    for(InteractionContainer container : interactionContainers) {
      currentPage = container;
      body = new LayoutSpacing();
      // Participants, messages, activations and pending text belong to one page.
      participants.clear();
      anchors.clear();
      activations = new ActivationStack();
      pendingNote = null;
      // createDiagram reads pageCount and pageIndex, so both must be set before this call.
      sequenceDiagram = createDiagram("InteractionDiagram");
      ((ModelWithPages)sequenceDiagram).setPageMode(1);
      messageFactory = new InteractionDiagramBuilder(sequenceDiagram, getSkinParam());

      // Depends on this page's messageFactory, so it is rebuilt after it on every page.
      builder = new ModelRelationFactory(cache, messageFactory);
      // Participants come first because messages, notes, frames and life events look them up
      // through the cache.
      createParticipants();
      processElements();

      // Runs only after every element of the page has been placed.
      body.alignElements(participants.toArray(new DiagramLeaf[participants.size()]));
      // Layers run backwards in steps of 2: with three elements the last gets 0, the middle 2 and
      // the first 4, so earlier elements get higher layer numbers.
      int acc = 0;
      DiagramElement[] pageElems = sequenceDiagram.getElements();
      for(int i = pageElems.length-1; i >= 0; i--) {
          pageElems[i].setLayer(acc);
          acc += 2;
      }

      // Deferred note positioning reads sizes of shown elements, so it runs only after the page is
      // shown.
      cache.showDocument(sequenceDiagram);
      if (!deferredTasks.isEmpty()) {
        // Snapshot and clear before running, so a task that queues another does not change the
        // list being iterated; such a task waits for the next page.
        Runnable[] taskList = deferredTasks.toArray(new Runnable[deferredTasks.size()]);
        deferredTasks.clear();
        for (Runnable task : taskList) {
          task.run();
        }
      }
      // Incremented after the page is finished, so the next createDiagram labels the next page.
      pageIndex++;
    }

    // Runs once after all pages, so anchors from any page can be paired.
    linkMessages();
  }


  private void linkMessages() {

    // Pairs whose anchor names are not both known are skipped without a connector. Connectors are
    // created through the messageFactory of the last page built.
    for (LinkAnchor link : getPageData().getLinkAnchors()) {
      ConnectionLink anchor1 = anchorByName.get(link.getAnchor1());
      ConnectionLink anchor2 = anchorByName.get(link.getAnchor2());
      if ((anchor1 != null) && (anchor2 != null)) {
        Connector directLink = messageFactory.createDurationConnector(anchor1, anchor2);
        directLink.setStraight(true);
        ((MessageTextElement)directLink.getModel()).setText(
                TextBlockFactory.create(link.getMessage(), getSkinParam()));
      }
    }
  }

  /**
   * Use this for tasks that must run when the current page is displayed.
   */
  private final List<Runnable> deferredTasks = new ArrayList<>();

  private InteractionContainer[] getPages() {
    return getPageData().getContainers();
  }

  /**
   * Only a lifeline with an open activation gets a box assigned; actors and lifelines without an
   * activation are left unchanged.
   */
  private void applyBox(DiagramElement2 activation, Consumer<ActivationBox> consumer) {
    if (activation instanceof LifelineNode) {
      ActivationElement node = activations.peek((LifelineNode)activation);
      if (node != null) {
        // apply the action
        ActivationBox box = (ActivationBox)node.getModel();
        consumer.accept(box);
      }
    }
  }

  /**
   * All messages, consecutive in order.
   */
  private final List<ConnectionLink> anchors = new ArrayList<>();

  /**
   * Y offset of the last non-parallel message. A parallel message reuses it so it lines up with
   * that message; while null, a parallel message keeps the current offset.
   */
  private Integer parallelBase = null;

  /**
   * Builds a sequence message between lifelines.
   * Delegates to specific builders for synchronous/asynchronous messages.
   *
   * @param messageData the message data to build
   * @return the created msg link or null
   */
  private ConnectionLink buildMessage(Link2 messageData) {

    // Relations that are not ConnectionLink yield null and are neither registered nor laid out.
    ComponentBase rel = builder.createRelation(messageData);
    if (!(rel instanceof ConnectionLink)) {
      return null;
    }
    ConnectionLink result = (ConnectionLink)rel;
    // Registered before the pending-text step below, which expects this message last in anchors
    // and the previous one at size()-2.
    registerAnchor(result);
    Object anchor = messageData.getProperty("anchor");
    if (anchor instanceof String) {
      anchorByName.put((String)anchor, result);
    }

    ArrowElement msgElement = (ArrowElement) result.getModel();
    applyBox(result.getSource(), msgElement::setSourceActivation);
    applyBox(result.getTarget(),  msgElement::setTargetActivation);

    result.setStraight(true);
    msgElement.setNameForCreate(messageData.getLabel());
    msgElement.setMessageNumber((String) messageData.getProperty("messageNumber"));
    if (Boolean.TRUE.equals(messageData.getProperty("dotted"))) {
      msgElement.setStyle(getSkinParam().getStyle("ActionTypeReturn", true));
    }

    // text between the previous and this message
    if (this.pendingNote != null && anchors.size() > 1) {
      // Text from the item just before this message is drawn between the previous message and this
      // one; it needs at least two registered messages.
      Connector r = messageFactory.createDurationConnector(
              anchors.get(anchors.size() - 2), result);
      ((MessageTextElement)r.getModel()).setText(
              TextBlockFactory.create(this.pendingNote, getSkinParam()));
      r.setStraight(true);
      // Extra vertical room for that text.
      body.shiftOffset(30);
    }

    // Create messages ignore any inclination and are always laid out straight.
    boolean isCreateMessage = Boolean.TRUE.equals(messageData.getProperty("isCreate"));

    int inclination = 0; // vertical drop of an inclined message, in pixels
    if (!isCreateMessage) {
      Object o = messageData.getProperty("inclination");
      if (o instanceof Integer) {
        inclination = (int)o;
      }
    }
    // Parallel messages move back to the base offset instead of starting below the previous
    // message.
    if (Boolean.TRUE.equals(messageData.getProperty("parallel"))) {
      if (parallelBase != null) {
        body.setCurrentOffset(parallelBase);
      }
    } else {
      parallelBase = body.getOffset();
    }

    // Self message: kind 3, drawn as a curve, then the offset advances by SELF_MESSAGE_GAP.
    if (result.getSource() == result.getTarget()) {
      msgElement.setKind(3);
      messageFactory.drawSelfMessage(result, body.getOffset());
      result.setStraight(false);
      result.setCurved(true);
      messageFactory.placeLabel(result);
      body.advanceOffset(SELF_MESSAGE_GAP);
    } else if (inclination > 0) {
      // The offset advances by the full inclination, so the next element starts below the lower
      // end.
      msgElement.setKind(1);
      msgElement.setInclination(inclination);
      messageFactory.placeMessageBetween(result, body.getOffset(), inclination);
      body.advanceOffset(inclination);
    } else {
      // place the message element and its label
      messageFactory.placeMessage(result, body.getOffset());
      body.resetOffset();
    }

    // create message: attach it to the created lifeline
    if (isCreateMessage) {
      // Kind 2 replaces any kind set above.
      msgElement.setKind(2);
      DiagramElement2 target = result.getTarget();
      if (target instanceof LifelineNode) {
        LifelineNode outerTarget = (LifelineNode)target;
        // Only a lifeline target has its end aligned with the create message.
        messageFactory.alignLifelineEnd(outerTarget, result);
      }
    }

    // create notes
    new NoteCreator(body, messageData, messageFactory, deferredTasks, result).createNotes();

    return result;
  }

  /**
   * position is a y value. Null lets NoteBuilder take y from the cursor and advance it; a value
   * pins y and leaves the cursor alone.
   */
  private void addNote(DiagramNode noteData, Integer position) {
    NoteBuilder factory = new NoteBuilder(messageFactory, noteData, body, cache, deferredTasks, participants);
    if (position != null) {
      factory.setFixedPosition(position);
    }
    factory.createNote();
  }


  /**
   * Builds a combined fragment (loop, alt, opt, etc.).
   *
   * @param fragment the fragment to build
   * @return the created fragment element
   */
  private DiagramCanvas buildFragment(Fragment fragment) {
    // Step 1: create the fragment container
    DiagramCanvas result = messageFactory.createCombinedFragment(fragment.getTitle());

   // Step 2: add it to the diagram directly
    messageFactory.addToDiagram(result.getModel());

    // Step 3: Position it at current y offset
    result.setY(body.getCurrentOffset());

    // Each operand is sized with the previous one passed in, so operands stack in order.
    FragmentBlock[] blocks = fragment.getBlocks();
    DiagramViewport lastOperand = null;
    for(FragmentBlock block : blocks) {
      DiagramViewport operand = messageFactory.createOperand(result,
              block.getComment());
      BoundsAccumulator sizeManager = new BoundsAccumulator(operand, lastOperand);

      // Add all items in this block (messages and nested fragments)
      body.increaseOffset();
      // Nested fragments recurse; their messages join anchors in document order like top-level
      // messages.
      for (Object item : block.getItems()) {
        if (item instanceof Link2) {
          ConnectionLink messageResult = buildMessage((Link2) item);
          if (messageResult != null) {
            // register the message with the operand
            FragmentElement meta = (FragmentElement)operand.getModel();
            meta.getMessages(true).add((ArrowElement) messageResult.getModel());

            sizeManager.addLinkBounds(messageResult);
          }
        } else if (item instanceof Fragment) {
          DiagramCanvas wrapper = buildFragment((Fragment)item);
          operand.getModel().addChild(wrapper.getModel());
          operand.addFragment(wrapper);
          sizeManager.addElement(wrapper);
        }
      }
      // Operands are widened to the outer participants only in teoz mode.
      if (isFramed()) {
        sizeManager.addSides(participants.toArray(new DiagramLeaf[participants.size()]));
      }
      sizeManager.applyToView();
      lastOperand = operand;
    }

    // Fitted after all operands are sized, so the container encloses every operand.
    new ViewFitter(result).fitToElements();

    FragmentLifelineAttacher anchor = new FragmentLifelineAttacher(result,
            participants.toArray(new DiagramLeaf[participants.size()]));
    anchor.attachLifelines();
    // The next element starts below the bottom of the fragment.
    body.setOffsetPadded(result.getY() + result.getHeight());
    return result;
  }

  /**
   * Tells whether fragment operands are widened to span all participants.
   *
   * @return true if the operands must span all participants
   */
  private boolean isFramed() {
    return getPageData().isTeoz();
  }

  private ActivationStack activations = new ActivationStack();

  /**
   * Text of the item processed just before; any other item clears it.
   */
  private String pendingNote = null;

  /**
   * Horizontal distance of an exo message's free end from the participant's center.
   */
  private static final int MESSAGE_OFFSET = 110;

  /**
   * Processes all elements (messages and fragments) in the current page.
   * Elements are processed in the order they appear.
   */
  private void processElements() {
    for (Object item : currentPage.getItems()) {
      if (item instanceof Link2) {
        buildMessage((Link2) item);
      } else if (item instanceof Fragment) {
        buildFragment((Fragment)item);
      } else if (item instanceof NoteHolder) {
        addNote(((NoteHolder)item).getParticipant(), null);
      } else if (item instanceof NoteHolder[]) {
        NoteHolder[] list = (NoteHolder[])item;
        // Notes from one holder array share one y offset.
        addNotes(NoteHolder.toParticipants(list));
      } else if (item instanceof ReferenceHolder) {
        ReferenceHolder frame = (ReferenceHolder)item;
        buildFrame(frame.getParticipant());
      } else if (item instanceof SpaceElement) {
        SpaceElement ds = (SpaceElement)item;
        int distance = ds.getPixel();
        body.shiftOffset(distance);
      } else if (item instanceof LifeEventElement) {
        LifeEventElement activationTag = (LifeEventElement)item;
        buildLifeEvent(activationTag);
      } else if (item instanceof ExoMessageElement) {
        ExoMessageElement gate = (ExoMessageElement)item;
        buildExoMessage(gate);
      }
      // Set after the item is handled, so the text applies only to the next item.
      if (item instanceof TextElement) {
        pendingNote = ((TextElement)item).getText();
      } else {
        pendingNote = null;
      }
    }
  }

  /**
   * Messages by anchor name, used to draw link anchors.
   */
  private final Map<String, ConnectionLink> anchorByName = new HashMap<>();

  /**
   * Page numbers start with one.
   */
  private static final int INITIAL_INDEX = 1;

  /**
   * Defines the y-axis (vertical) position of the elements.
   */
  private LayoutSpacing body;

  /**
   * Builds a found or lost message at the given participant.
   *
   * @param tag the exo message data
   */
  private void buildExoMessage(ExoMessageElement tag) {
    // Participants without a diagram leaf are skipped and no message is drawn.
    DiagramElement2 target = cache.findElement(tag.getParticipant());
    if (!(target instanceof DiagramLeaf)) {
      return;
    }
    DiagramLeaf node = (DiagramLeaf)target;

    MessageExoType type = tag.getType();
    String msg = tag.getLabel();

    // FROM_LEFT and FROM_RIGHT make a found message whose free end is the source; every other type
    // makes a lost message whose free end is the target.
    int arrowHorizontalAlignment =
            (type == MessageExoType.FROM_LEFT || type == MessageExoType.FROM_RIGHT)
            ? 1
            : 0;

    // there are endpoints on one side only.
    ConnectionLink messageResult = (arrowHorizontalAlignment != 0)
            ? messageFactory.createFoundMessage(node, msg)
            : messageFactory.createLostMessage(node, msg);
    messageResult.setStraight(true);

    registerAnchor(messageResult);

    ArrowElement lineArrow = (ArrowElement) messageResult.getModel();
    applyBox(messageResult.getSource(), lineArrow::setSourceActivation);
    applyBox(messageResult.getTarget(), lineArrow::setTargetActivation);

    String anchor = tag.getAnchor();
    if (anchor != null) {
      anchorByName.put(anchor, messageResult);
    }
    int msgPosition = body.getOffset();
    messageFactory.placeMessage(messageResult, msgPosition);

    // The free end, not the participant, is repositioned.
    DiagramElement2 anchorElement = arrowHorizontalAlignment != 0 ? messageResult.getSource() : messageResult.getTarget();
    // Centered vertically on the message's y.
    anchorElement.setY(msgPosition - anchorElement.getHeight()/2);

    // Example: participant at x 100 with width 40 has center 120; FROM_LEFT puts the free end's
    // center at 10, TO_RIGHT at 230.
    int offset = (type == MessageExoType.FROM_LEFT || type == MessageExoType.TO_LEFT) ? -MESSAGE_OFFSET : MESSAGE_OFFSET;
    anchorElement.setX(node.getX() + node.getWidth()/2 + offset - anchorElement.getWidth()/2);
    body.resetOffset();
  }

  /**
   * Records a message in creation order.
   * @param result to register
   */
  private void registerAnchor(ConnectionLink result) {
    anchors.add(result);
  }

  /**
   * Applies an activate, deactivate or destroy event to a lifeline,
   * at the position of the last message.
   */
  private void buildLifeEvent(LifeEventElement tag) {
    DiagramElement2 target = cache.findElement(tag.getParticipant());
    if (!(target instanceof LifelineNode)) {
      return;
    }
    LifelineNode lifeline = (LifelineNode)target;

    // Life events before any message are ignored, since they take their y from the last message.
    if (anchors.isEmpty()) {
      return;
    }
    ConnectionLink last = anchors.get(anchors.size() - 1);

    LifeEventType type = tag.getType();
    if (type == LifeEventType.ACTIVATE) {
      // One pixel above the message start so the box begins at the arrow. The last message's
      // target activation becomes the new box.
      int startY = last.getStartY()-1;
      ActivationElement activation = messageFactory.createActivationOn(resolveActivation(lifeline), startY);
      ((ArrowElement)last.getModel()).setTargetActivation((ActivationBox)activation.getModel());
      activations.push(activation, lifeline);
    } else if (type == LifeEventType.DEACTIVATE || type == LifeEventType.DESTROY){
      // DESTROY closes the top activation just like DEACTIVATE; with no open activation nothing
      // happens.
      int endOffset = last.getEndY();
      activations.pop(lifeline, endOffset);
    }
  }

  /**
   * A new activation nests on the current top activation of the lifeline, or on the lifeline
   * itself when none is open.
   */
  private DiagramElement2 resolveActivation(LifelineNode lifeline) {
    ActivationElement activation = activations.peek(lifeline);
    if (activation != null) {
      return activation;
    }
    return lifeline;
  }

  /**
   * Builds a reference frame over its participants.
   */
  private void buildFrame(DiagramNode participantData) {
    FrameNode result = messageFactory.createOccurrence();
    result.setY(body.getOffset());
    String stereo = participantData.getStereotype();
    // Blank stereotypes leave the frame without a FrameElement.
    if (stereo!= null && stereo.trim().length()> 0) {
      String key = stereo.trim();
      ModelElement element = getSkinParam().findElement("Frame", key);
      if (!(element instanceof FrameElement)) {
        element = getSkinParam().findOrCreateElement("Frame", stereo, true);
      }

      ((GroupElement)result.getModel()).setFrame((FrameElement) element);
    }

    // Assign participants to the frame
    DiagramNode[] participants = (DiagramNode[])participantData.getProperty("participantElements");
    DiagramLeaf[] leaf = Arrays.stream(participants)
                                            .map(p -> cache.findElement(p))
                                            .filter(p -> p instanceof DiagramLeaf)
                                            .toArray(DiagramLeaf[]::new);

    // Default 90 by 50; with participants the width becomes at least wide enough to span them,
    // keeping 90 as a minimum.
    result.setWidth(90);
    result.setHeight(50);

    // Without resolvable participants the x position is not set here.
    if (leaf.length > 0) {
      ParticipantSpan adapter = new ParticipantSpan(leaf, result.getWidth());
      adapter.computeBounds();
      result.setX(adapter.getStart());
      result.setWidth(adapter.getWidth());
    }
    // The next element starts below the frame.
    body.setCurrentOffsetPadded(result.getY() + result.getHeight());
  }

  private void addNotes(DiagramNode[] list) {
    // All notes in the row share this y; the offset advances once by ROW_GAP for the whole row.
    Integer y = body.getOffset();
    for (DiagramNode noteData : list) {
      addNote(noteData, y);
    }
    body.setCurrentOffset(y + ROW_GAP);
  }

  /**
   * All participants, in creation order.
   */
  private final List<DiagramLeaf> participants = new ArrayList<>();

  /**
   * Creates lifelines and actors participants for this page.
   * Non-matching participant types are ignored.
   */
  private void createParticipants() {

    // The label acts as the participant type; other labels create no element.
    for (DiagramNode participant : getPageData().getParticipants()) {
      String type = participant.getType();
      if (type.equals("InteractionActor")) {
        buildActor(participant);
      } else if (type.equals("InteractionLifeLine")) {
        buildLifeline(participant);
      }
    }
  }

  /**
   * Getter.
   * @return the source data project
   */
  private SequenceConverter getPageData() {
    return (SequenceConverter) context.getProject();
  }

  /**
   * Creates and adds a lifeline to this page.
   * A lifeline is a vertical line representing a participant in the sequence.
   *
   * @param participant the lifeline data
   */
  private void buildLifeline(DiagramNode participant) {
    LifelineNode lifeline = messageFactory.createLifeline(participant.getStereotype());
    registerParticipant(lifeline);
    // Participants are placed left to right in creation order; each one pushes the x offset by its
    // own width.
    lifeline.setX(body.getPrimaryOffset());
    lifeline.setWidth(body.getDefaultExtent());
    body.growPrimaryOffset(lifeline.getWidth());

    bindElement(participant, lifeline);

    LifelineElement meta = (LifelineElement)lifeline.getModel();
    Object oParticipantType = participant.getProperty("participantType");
    if  (oParticipantType instanceof ParticipantType) {
      ParticipantType type = (ParticipantType)oParticipantType;
      if (type == ParticipantType.BOUNDARY) {
        meta
                .getStereotypes(true)
                .ensureHasStereotype("boundary", getSkinParam());
      } else if (type == ParticipantType.CONTROL) {
        meta
                .getStereotypes(true)
                .ensureHasStereotype("control", getSkinParam());
      } else if (type == ParticipantType.ENTITY) {
        meta
                .getStereotypes(true)
                .ensureHasStereotype("entity", getSkinParam());
      }
    }

    // Runs after the type-based stereotype above.
    StereotypeApplier.applyStereotypes(participant, meta, getSkinParam());
  }

  /**
   * Creates and adds an actor to this page.
   * Actors represent external entities interacting with the system.
   *
   * @param participant the actor data
   */
  private void buildActor(DiagramNode participant) {
    ActorNode result = messageFactory.createInteractionActor(participant.getStereotype());
    registerParticipant(result);
    result.setX(body.getPrimaryOffset());
    // Actors take the default spacing as width, lifelines the default extent.
    result.setWidth(body.getDefaultSpacing());

    body.growPrimaryOffset(result.getWidth());

    bindElement(participant, result);
    StereotypeApplier.applyStereotypes(participant, result.getModel(), getSkinParam());
  }

  /**
   * Adds a participant to the list of participants.
   * @param leaf the participant to add
   * @return the result of adding it to the list
   */
  private boolean registerParticipant(DiagramLeaf leaf) {
    return participants.add(leaf);
  }

  /**
   * Utility method to retrieve the Skin params being used.
   *
   * @return the skin params of this context
   */
  private SkinParams getSkinParam() {
    return getFactory().getSkinParams();
  }

  /**
   * Utility method to retrieve the factory being used.
   *
   * @return the model factory of this context
   */
  private DataModel getFactory() {
    return context.getModel();
  }


  /**
   * Utility method to correspond source to diagram elements.
   *
   * @param diagramNode the source element
   * @param element     the diagram element
   */
  private void bindElement(DiagramNode diagramNode, DiagramElement2 element) {
    cache.mapElement(diagramNode, element);
  }

  /**
   * Creates a new diagram for the given type.
   *
   * @param type the type of diagram
   * @return the new diagram
   */
  private DiagramModel createDiagram(String type) {
    String baseName = getDiagramName();
    // Only multi-page projects get a page label, numbered from 1: pageIndex 0 gives page 1.
    if (pageCount > 1) {
      baseName = SourceImporter.pageLabel(pageIndex + INITIAL_INDEX, baseName);
    }
    return cache.createDocument(type, baseName);
  }

  /**
   * Utility method to retrieve the sequence diagram name.
   *
   * @return the diagram name
   */
  private String getDiagramName() {
    return context.getDiagramName();
  }

}
