/*
 * Checks where LayoutCalculator anchors a note attached to a connection with three points, and
 * that the result holds one rectangle. The connection's segments are 300 long and 20 long, so the
 * first segment is the one the anchor must use.
 */
package app.layout2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Point;

import org.junit.jupiter.api.Test;

import app.connections.AlvotorConnection;
import v.cpn.NoteNode;

class LayoutCalculatorTest {

    @Test
    void noteAnchorSitsOnLongestSegment() {
        AlvotorConnection connection = new AlvotorConnection("AlvoTorTriggering");
        connection.addPoint(300, 0);
        connection.addPoint(0, 0);
        connection.addPoint(0, 20);
        // The note's 40 by 20 size is what moves the anchor away from the segment's middle.
        NoteNode note = new NoteNode("NOTE");
        note.setBounds(0, 0, 40, 20);
        connection.addChildShape(note);

        LayoutResult result = new LayoutCalculator().layout(connection);

        // The first segment, 300 long leftwards, is horizontal: its middle (150,0) moves 20 left
        // and 40 up.
        assertEquals(new Point(130, -40), result.anchor);
        // With one child note, exactly one rectangle is expected.
        assertEquals(1, result.rectangles.size());
    }
}
