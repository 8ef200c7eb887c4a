/*
 * Checks which inputs of the generation form are visible for each diagram type and each choice
 * within a type. Changing a combo selection on the event thread must update visibility at once.
 * The test reads the result through a helper that writes the visible inputs as a space-separated
 * list of fixed names and compares it with the expected list. The first diagram type and its
 * inputs are checked before any selection is made.
 */
package app.teltedex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import app.combo.DiagramTypeItem;

class DialogControlsTest {

    /**
     * Matches on the shown label: diagram types are read through DiagramTypeItem, other entries
     * are cast to GenerationOption, and null items never match. A missing label fails with that
     * label as the message.
     */
    private static void select(JComboBox<?> combo, String label) {
        for (int i = 0; i < combo.getItemCount(); i++) {
            Object item = combo.getItemAt(i);
            String text = item instanceof DiagramTypeItem ? ((DiagramTypeItem) item).getLabel()
                    : item == null ? null : ((GenerationOption) item).label;
            if (label.equals(text)) {
                combo.setSelectedIndex(i);
                return;
            }
        }
        throw new AssertionError(label);
    }

    /**
     * Names follow the fixed order of this array, not the order on screen, so the expected strings
     * must use this order; trim drops the trailing space.
     */
    private static String shown(DialogControls form) {
        StringBuilder shown = new StringBuilder();
        Component[] inputs = {form.viewpointCombo, form.levelCombo, form.diagramCombo, form.includePoolsCheck,
                form.topicScroll, form.systemNameScroll, form.processScroll, form.containerScroll};
        String[] names = {"viewpoint", "level", "diagram", "pools", "topic", "system", "process", "container"};
        for (int i = 0; i < inputs.length; i++) {
            shown.append(inputs[i].isVisible() ? names[i] + " " : "");
        }
        return shown.toString().trim();
    }

    @Test
    void eachDiagramTypeShowsTheInputsItTakes() throws Exception {
        // Components are built and changed on the event thread; a failed assertion inside still
        // fails the test, because invokeAndWait rethrows it wrapped in an exception.
        SwingUtilities.invokeAndWait(() -> {
            DialogControls form = new DialogControls();
            assertEquals("AlvoTor", ((DiagramTypeItem) form.diagramTypeCombo.getItemAt(0)).getLabel());
            assertEquals("viewpoint topic", shown(form));
            select(form.diagramTypeCombo, "Class");
            assertEquals("topic", shown(form));
            select(form.diagramTypeCombo, "Data Flow (Gane and Sarson)");
            assertEquals("level system", shown(form));
            // Choosing a lower level adds the process input next to level and system.
            select(form.levelCombo, "Lower-Level (level 2 or beyond)");
            assertEquals("level system process", shown(form));
            select(form.diagramTypeCombo, "C4 Model");
            select(form.diagramCombo, "Components");
            assertEquals("diagram topic container", shown(form));
            select(form.diagramTypeCombo, "Business Process");
            assertEquals("pools topic", shown(form));
        });
    }
}
