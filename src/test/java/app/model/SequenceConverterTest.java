/*
 * Runs SequenceConverter on a two-page sequence diagram and checks the participants, the page
 * containers and their items. The items on a page are messages, fragments and note holders in
 * source order. A fragment holds one block per alt or else branch, and each block has its own
 * items.
 */
package app.model;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import net.sourceforge.plantuml.sequencediagram.NotePosition;
import org.junit.jupiter.api.Test;

import diagram.model.DiagramNode;
import diagram.model.Link2;
import sequence.model.Fragment;
import sequence.model.FragmentBlock;
import sequence.model.NoteHolder;

class SequenceConverterTest {

  @Test
  void convertsParticipantsMessagesAltElseNoteAndPages() {
    SequenceConverter converter = new SequenceConverter(PlantUml.context(
        "actor User",
        "participant \"Web Shop\" as Shop",
        "User -> Shop : **order**",
        "alt in stock",
        "  Shop --> User : ok",
        "else sold out",
        "  Shop --> User : sorry",
        "end",
        "note left of User : waits",
        "newpage",
        "User -> Shop : pay"));
    converter.convert();

    DiagramNode[] parts = converter.getParticipants();
    // The actor becomes an InteractionActor and the participant an InteractionLifeLine. The uid is
    // the alias, and getStereotype holds the quoted display name.
    assertEquals("InteractionActor User, InteractionLifeLine Shop Web Shop", parts[0].getType() + " "
        + parts[0].getUid() + ", " + parts[1].getType() + " " + parts[1].getUid() + " "
        + parts[1].getStereotype());
    InteractionContainer[] pages = converter.getContainers();
    assertEquals(2, pages.length);
    Object[] items = pages[0].getItems();
    // Page one holds the first message, the alt and the note; everything after newpage goes to the
    // second container.
    assertEquals(3, items.length);
    // The bold markup is stripped from the label, and the message end is shown by its display
    // name.
    assertEquals("Message User>Web Shop order", PlantUml.describe((Link2) items[0]));

    Fragment alt = (Fragment) items[1];
    assertEquals("alt", alt.getTitle());
    FragmentBlock[] blocks = alt.getBlocks();
    assertEquals(2, blocks.length);
    for (int i = 0; i < 2; i++) {
      Link2 reply = (Link2) blocks[i].getItems()[0];
      // Each block's comment is its guard text, and its only item is the reply.
      assertEquals(new String[] {"in stock ok", "sold out sorry"}[i],
          blocks[i].getComment() + " " + reply.getLabel());
      assertEquals(1, blocks[i].getItems().length);
      // Replies drawn with --> are marked through the dottedKey property.
      assertEquals(true, reply.getProperty(SequenceConverter.dottedKey));
    }

    // After "end" the note lands on the page again, not in the alt.
    DiagramNode note = ((NoteHolder) items[2]).getParticipant();
    assertEquals("waits", note.getStereotype());
    assertEquals(NotePosition.LEFT, note.getProperty(SequenceConverter.positionKey));
    // The note lists the participant nodes it is attached to, here only User.
    assertArrayEquals(new DiagramNode[] {parts[0]},
        (DiagramNode[]) note.getProperty(SequenceConverter.participantElementsKey));
    assertEquals("Message User>Web Shop pay", PlantUml.describe((Link2) pages[1].getItems()[0]));
  }
}
