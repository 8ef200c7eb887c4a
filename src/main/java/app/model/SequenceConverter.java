/*
 * Converts a PlantUML sequence diagram into model objects. Participants become DiagramNode
 * elements in a repository. Each event becomes a message link, fragment, note, reference, text,
 * space, life event or exo message and is handed to the current target sink. The output is a list
 * of root containers, one per page, each holding its items in event order. The target starts at a
 * page's root container and moves into the innermost open fragment block while groups are open,
 * with blockStack tracking those blocks. convert registers participants before walking the events,
 * because events look their participants up by code and drop the ones that are not found.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Stack;

import net.sourceforge.plantuml.klimt.creole.Display;
import net.sourceforge.plantuml.sequencediagram.Delay;
import net.sourceforge.plantuml.sequencediagram.Event;
import net.sourceforge.plantuml.sequencediagram.Grouping;
import net.sourceforge.plantuml.sequencediagram.GroupingType;
import net.sourceforge.plantuml.sequencediagram.HSpace;
import net.sourceforge.plantuml.sequencediagram.LifeEvent;
import net.sourceforge.plantuml.sequencediagram.LinkAnchor;
import net.sourceforge.plantuml.sequencediagram.Message;
import net.sourceforge.plantuml.sequencediagram.MessageExo;
import net.sourceforge.plantuml.sequencediagram.Newpage;
import net.sourceforge.plantuml.sequencediagram.Note;
import net.sourceforge.plantuml.sequencediagram.Notes;
import net.sourceforge.plantuml.sequencediagram.Participant;
import net.sourceforge.plantuml.sequencediagram.ParticipantType;
import net.sourceforge.plantuml.sequencediagram.Reference;
import net.sourceforge.plantuml.sequencediagram.SequenceDiagram;
import net.sourceforge.plantuml.skin.PragmaKey;

import common.style.DefaultStyle;
import diagram.model.DiagramNode;
import diagram.model.Link2;
import plantuml.bridge.DiagramUtils;
import plantuml.bridge.ModelRepository;
import sequence.model.ExoMessageElement;
import sequence.model.Fragment;
import sequence.model.FragmentBlock;

public class SequenceConverter implements DiagramModel {

  /**
   * Source of the PlantUML diagram; it is cast to SequenceDiagram on each access.
   */
  private final DiagramContext context;
  /**
   * Holds the participant nodes; every lookup by code goes through findElement on it.
   */
  private final ModelRepository diagramModel = new ModelRepository();
  /**
   * One root container per page, in page order; startNewPage appends to it.
   */
  private final List<InteractionContainer> containers = new ArrayList<>();
  private boolean teozEnabled = false;

  /**
   * Property keys set on links and nodes by this converter and its helpers.
   */
  public static final String messageNumberKey = "messageNumber";
  public static final String dottedKey = "dotted";
  public static final String notesKey = "notes";
  public static final String positionKey = "position";
  public static final String participantElementsKey = "participantElements";
  public static final String isCreateKey = "isCreate";
  public static final String anchorKey = "anchor";
  public static final String inclinationKey = "inclination";
  public static final String parallelKey = "parallel";

  /**
   * Innermost open fragment block, or null when events go to the page root.
   */
  private FragmentBlock currentBlock;
  /**
   * Sink for the next converted event; package-visible so that NoteContext can add standalone
   * notes to it.
   */
  InteractionSink target;
  /**
   * Open blocks, innermost on top. An ELSE replaces the top entry instead of pushing, so the depth
   * equals the number of open fragments.
   */
  private final Stack<FragmentBlock> blockStack = new Stack<>();
  /**
   * Root container of the page currently being filled.
   */
  private InteractionContainer root;

  public SequenceConverter(DiagramContext context) {
    this.context = context;
  }

  public DiagramNode[] getParticipants() {
    return diagramModel.getElements();
  }

  private void linkParticipants(DiagramNode from, DiagramNode to) {
    diagramModel.addElementUnder(from, to);
  }

  public InteractionContainer[] getContainers() {
    return containers.toArray(new InteractionContainer[containers.size()]);
  }

  /**
   * Participants must be registered first, because event conversion resolves them by code. The
   * teoz flag is read last.
   */
  public void convert() {
    addParticipants();
    convertEvents();
    teozEnabled = getDiagram().getPragma().isTrue(PragmaKey.TEOZ);
  }

  public List<LinkAnchor> getLinkAnchors() {
    return getDiagram().getLinkAnchors();
  }

  public boolean isTeoz() {
    return teozEnabled;
  }

  /**
   * A message is skipped when either end's code has no participant node. Notes attached to the
   * message are stored on the link itself, not sent to the sink.
   */
  private void addMessage(Message message) {
    DiagramNode from = findParticipant(message.getParticipant1().getCode());
    DiagramNode to = findParticipant(message.getParticipant2().getCode());
    if (from == null || to == null) {
      return;
    }

    Link2 link = new Link2("Message", from, to);
    link.setLabel(DiagramUtils.messageLabel(message));
    link.setProperty(messageNumberKey, DiagramUtils.displayLabel(Display.create(message.getMessageNumber())));
    // The dotted and isCreate flags are set only when true, so the property is absent otherwise.
    if (message.getArrowConfiguration().isDotted()) {
      link.setProperty(dottedKey, Boolean.TRUE);
    }
    if (message.isCreate()) {
      link.setProperty(isCreateKey, Boolean.TRUE);
    }

    link.setProperty(anchorKey, message.getAnchor());

    link.setProperty(inclinationKey, message.getArrowConfiguration().getInclination2());
    link.setProperty(parallelKey, message.isParallel());

    // With no attached notes, the link gets no notes property at all.
    List<Note> noteOnMessages = message.getNoteOnMessages();
    if (!noteOnMessages.isEmpty()) {
      new MessageNotesConverter(noteOnMessages, link).convert();
    }

    target.addMessage(link);
  }

  /**
   * START and START_PARTITION open a fragment. ELSE adds a block only while a fragment is open.
   * END closes the innermost fragment. Other grouping types are ignored.
   */
  private void handleGrouping(Grouping grouping) {
    GroupingType type = grouping.getType();
    if ((type == GroupingType.START) || (type == GroupingType.START_PARTITION)) {
      startGroup(grouping);
    } else if (type == GroupingType.ELSE) {
      if (currentBlock != null) {
        startElse(grouping);
      }
    } else if (type == GroupingType.END) {
      endGroup(grouping);
    }
  }

  /**
   * Moves the target back to the enclosing block, or to the page root when no blocks remain. It
   * expects at least one open block, since pop on an empty Stack throws EmptyStackException.
   */
  private void endGroup(Grouping grouping) {
    blockStack.pop();
    currentBlock = (blockStack.isEmpty() ? null : blockStack.peek());
    target = currentBlock != null ? currentBlock : root;
  }

  /**
   * Adds another block to the current fragment, and the events that follow go into that block. The
   * new block takes the previous block's place on the stack, so END closes the whole fragment.
   */
  private void startElse(Grouping grouping) {
    Fragment fragment = currentBlock.getFragment();
    String comment = grouping.getComment();
    FragmentBlock block = new FragmentBlock(fragment, comment);

    fragment.addBlock(block);

    currentBlock = block;
    target = currentBlock;
    blockStack.pop();
    blockStack.push(currentBlock);
  }

  /**
   * The fragment is added to the current target before the target moves into its first block, so
   * nested fragments end up inside their parent block. Example: START A then START B puts fragment
   * A in the root and B in A's first block, leaving two blocks on the stack.
   */
  private void startGroup(Grouping grouping) {
    String title = grouping.getTitle();
    String comment = grouping.getComment();

    Fragment fragment = new Fragment(title);

    target.addFragment(fragment);

    FragmentBlock block = new FragmentBlock(fragment, comment);

    fragment.addBlock(block);

    currentBlock = block;
    target = currentBlock;
    blockStack.push(currentBlock);
  }

  /**
   * A first page is opened before the loop, so target is set before any event is handled, and each
   * Newpage starts another root container. Event types not matched below are ignored.
   */
  private void convertEvents() {
    startNewPage();
    for (Event event : getDiagram().events()) {
      if (event instanceof Message) {
        addMessage((Message) event);
      } else if (event instanceof Grouping) {
        handleGrouping((Grouping) event);
      } else if (event instanceof Newpage) {
        startNewPage();
      } else if (event instanceof Note) {
        // A null list means a standalone note, which goes straight to the current target.
        addNote((Note) event, null);
      } else if (event instanceof Notes) {
        addNotes((Notes) event);
      } else if (event instanceof Reference) {
        addReference((Reference) event);
      } else if (event instanceof Delay) {
        // A delay whose text is empty after trimming becomes a fixed 30-pixel space; otherwise its
        // trimmed text is added.
        String text = DiagramUtils.displayLabel(((Delay) event).getText()).trim();
        if (text.length() == 0) {
          int pixel = 30;
          target.addSpace(pixel);
        } else {
          target.addText(text);
        }
      } else if (event instanceof HSpace) {
        int pixel = ((HSpace) event).getPixel();
        target.addSpace(pixel);
      } else if (event instanceof LifeEvent) {
        LifeEvent lifeEvent = (LifeEvent) event;
        // Life events and exo messages whose participant code is not found are dropped.
        DiagramNode participant = findParticipant(lifeEvent.getParticipant().getCode());
        if (participant != null) {
          target.addLifeEvent(lifeEvent.getType(), participant);
        }
      } else if (event instanceof MessageExo) {
        MessageExo exo = (MessageExo) event;
        DiagramNode participant = findParticipant(exo.getParticipant().getCode());
        if (participant != null) {
          // The exo label is reduced to plain text by displayLabel and then passed through
          // stripMarkers.
          String label = DiagramUtils.stripMarkers(DiagramUtils.displayLabel(exo.getLabel()));
          target.addExoMessage(new ExoMessageElement(exo.getType(), participant, label, exo.getAnchor()));
        }
      }
    }
  }

  /**
   * Participants that are not found are left out, so the node may list fewer participants than the
   * reference names, possibly none. The reference is still added.
   */
  private void addReference(Reference reference) {
    DiagramNode node = new DiagramNode("InteractionOccurrence", DefaultStyle.create());
    node.setStereotype(DiagramUtils.displayLabel(reference.getStrings()));
    node.setProperty(participantElementsKey,
            reference
                    .getParticipant()
                    .stream()
                    .map(participant -> findParticipant(participant.getCode()))
                    .filter(Objects::nonNull)
                    .toArray(DiagramNode[]::new));
    target.addReference(node);
  }

  /**
   * Each note in the group is built into noteList instead of the target. The group is added as one
   * entry only if at least one note survived NoteBuilder's filtering, so a fully dropped group
   * adds nothing.
   */
  private void addNotes(Notes notes) {
    List list = notes.asList();

    List noteList = new ArrayList<DiagramNode>();
    for (Note note : (List<Note>) list) {
      addNote(note, noteList);
    }

    if (!noteList.isEmpty()) {
      DiagramNode[] array = (DiagramNode[]) noteList.toArray(new DiagramNode[noteList.size()]);
      target.addNotes(array);
    }
  }

  private void addNote(Note note, List<DiagramNode> list) {
    new NoteBuilder(new NoteContext(this, list), note).build();
  }

  /**
   * Only the target changes here. currentBlock and blockStack keep their state, so a later ELSE or
   * END still acts on blocks opened before the page break.
   */
  private void startNewPage() {
    containers.add((root = new RootContainer()));
    target = root;
  }

  /**
   * A context holding any other diagram type throws ClassCastException here.
   */
  private SequenceDiagram getDiagram() {
    return (SequenceDiagram) context.getDiagram();
  }

  /**
   * Package-visible for NoteContext. Callers check the result for null and skip or drop the item.
   */
  DiagramNode findParticipant(String code) {
    return diagramModel.findElement(code);
  }

  /**
   * Actors get the InteractionActor type and every other participant type gets
   * InteractionLifeLine. The PlantUML type is also kept as a property, and each node is added
   * through addElementUnder with null as the second argument.
   */
  private void addParticipants() {
    for (Participant participant : getDiagram().participants()) {
      DiagramNode node = DiagramNode.fromParticipant(participant,
              participant.getType() == ParticipantType.ACTOR
                      ? "InteractionActor"
                      : "InteractionLifeLine");
      node.setProperty(participantTypeKey, participant.getType());
      linkParticipants(node, null);
    }
  }

  /**
   * Property key for the participant's PlantUML type on participant nodes.
   */
  public static final String participantTypeKey = "participantType";
}
