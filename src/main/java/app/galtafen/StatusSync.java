/*
 * Reads the server's status list as JSON and hands it to GaltaFenSyncer with a fresh Binder, then
 * reports what the Binder holds afterwards. show calls sync on the calling thread, so its dialog
 * appears only after the server has answered or failed, and any IOException turns into an error
 * message instead of a list.
 */
package app.galtafen;

import com.google.gson.Gson;
import com.vp.vpserver.shared.uexceler.GaltaFenDTO;

import java.awt.Component;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

import app.i18n.Localizer;
import app.schema.Entity;
import app.schema.ModelContext;
import app.schema.Status;
import app.sync.Binder;
import app.sync.ImportContext;
import app.sync.ListBase;
import diagram.data.DataModel;

/**
 * Brings the team server's user-story statuses into the project's store and lists them. The
 * server's address is the system property teamserver.url.
 */
public final class StatusSync {
    private StatusSync() {
    }

    /**
     * The property is read on every call, so a change takes effect at the next sync; when it is
     * unset, a built-in default is used.
     */
    static String address() {
        return System.getProperty("teamserver.url", "http://localhost:8093");
    }

    /**
     * The statuses the server lists, as the store now holds them, each with the names of the
     * fields the sync changed, or null for a new one.
     */
    public static Map<Status, Set<String>> sync(DataModel project) throws IOException {
        List<GaltaFenDTO> items;
        // Appends /statuses to the address and decodes the body as UTF-8; try-with-resources
        // closes the reader whether parsing succeeds or not.
        try (Reader reader = new InputStreamReader(URI.create(address() + "/statuses").toURL().openStream(), StandardCharsets.UTF_8)) {
            items = Arrays.asList(new Gson().fromJson(reader, GaltaFenDTO[].class));
        }
        Binder binder = new Binder();
        // The syncer leaves in the binder the entries read below, and its returned ListBase
        // answers getChanges for each of them.
        ListBase before = new GaltaFenSyncer().sync(ModelContext.forProject(project), items, new ImportContext(), binder);
        // A LinkedHashMap keeps the binder's entry order, which becomes the list's order in show.
        Map<Status, Set<String>> statuses = new LinkedHashMap<>();
        for (Entity entry : binder.getEntries()) {
            // Every entry is cast to Status, so a non-Status entry in the binder would throw
            // ClassCastException here.
            statuses.put((Status) entry, before.getChanges(entry));
        }
        return statuses;
    }

    /** Syncs and shows the statuses in their colours, each with what the sync did to it. */
    public static void show(Component parent, DataModel project) {
        String title = Localizer.translate("User Story Statuses");
        Map<Status, Set<String>> statuses;
        try {
            statuses = sync(project);
        } catch (IOException e) {
            // The exception's text is appended to the translated message, and no list is shown.
            JOptionPane.showMessageDialog(parent, Localizer.translate("The team server does not answer: ") + e, title, JOptionPane.ERROR_MESSAGE);
            return;
        }
        // The list takes the map's keys in the map's order, and the renderer keeps the map to look
        // up each status's changes.
        JList<Status> list = new JList<>(statuses.keySet().toArray(new Status[0]));
        list.setCellRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList<?> l, Object value, int index, boolean selected, boolean focus) {
                Status status = (Status) value;
                Set<String> changes = statuses.get(status);
                // For a status named Done: null changes show "Done (new)", an empty set just
                // "Done", and a set holding name shows "Done (changed: name)".
                String text = status.getName() + (changes == null ? " (new)" : changes.isEmpty() ? "" : " (changed: " + String.join(", ", changes) + ")");
                // The text goes to the superclass instead of the Status so the label shows it;
                // that call also sets the selection colours, which the status's own colours below
                // then override.
                super.getListCellRendererComponent(l, text, index, selected, focus);
                if (status.getBgColor() != null) {
                    setBackground(status.getBgColor());
                }
                if (status.getFgColor() != null) {
                    setForeground(status.getFgColor());
                }
                return this;
            }
        });
        // PLAIN_MESSAGE shows no icon, and the scroll pane keeps a long list inside the dialog.
        JOptionPane.showMessageDialog(parent, new JScrollPane(list), title, JOptionPane.PLAIN_MESSAGE);
    }
}
