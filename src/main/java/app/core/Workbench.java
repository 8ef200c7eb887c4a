/*
 * Builds the frame once in its constructor: a File menu whose items each open a dialog or run a
 * job against the project, a single-selection diagram list kept in step with the project's diagram
 * factory, and a DiagramView of the selected diagram. Selecting in the list, or a "display" event
 * from the factory, sets the view; a "diagrams" event appends to the list. Renaming goes through
 * the name validator inside a model change scope.
 */
package app.core;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import app.aigen.DiagramRegistry;
import app.bmm.importer.TableImport;
import app.account.validation.ModelChangeScope;
import app.account.validation.UniqueNameValidator;
import app.diagram.DiagramModel;
import app.dialog.DialogHost;
import app.galtafen.StatusSync;
import app.i18n.Localizer;
import app.teltedex.TelteDexDialog;
import app.window.WindowManager;
import app.project.ProjectContext;
import app.diagram.icons.DiagramIconProvider;
import app.project.IconRegistry;
import app.stereotype.actions.StereotypeTarget;
import app.ui.icon.ResizableVectorIcon;
import diagram.data.DataModel;
import v.plantuml.ImportDialog;

/**
 * The main window: the project's diagrams in a list on the left, the open diagram on the right,
 * and the menu bar through which each job is started.
 */
public class Workbench extends JFrame {

    /**
     * Filled from the factory at construction and appended to by its events; nothing in this class
     * removes from it.
     */
    private final DefaultListModel<DiagramModel> diagrams = new DefaultListModel<>();
    private final JList<DiagramModel> diagramList = new JList<>(diagrams);
    private final DiagramView view = new DiagramView();
    private final JMenu fileMenu = new JMenu(Localizer.translate("File"));

    public Workbench(DataModel project) {
        super(Localizer.translate("Diagram Modeller"));
        // Closing exits the program; window listeners such as the settings saver run their
        // windowClosing first.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

        JMenuItem importPlantUml = new JMenuItem(Localizer.translate("Import PlantUML..."));
        importPlantUml.addActionListener(e -> {
            DialogHost host = DialogHost.create(this, true, 2);
            host.setContent(new ImportDialog(project));
            host.display();
        });
        ResizableVectorIcon importIcon = new ResizableVectorIcon();
        // A square of the diagram icon size, the same size as the list's icons.
        importIcon.setDimension(new Dimension(DiagramIconProvider.ICON_SIZE,
                DiagramIconProvider.ICON_SIZE));
        importPlantUml.setIcon(importIcon);
        fileMenu.add(importPlantUml);
        JMenuItem importPipeline = new JMenuItem(Localizer.translate("Import from Pipeline..."));
        importPipeline.addActionListener(e -> v.importer.ImportDialog.show(this, project));
        fileMenu.add(importPipeline);

        JMenuItem syncStatuses = new JMenuItem(Localizer.translate("Sync User Story Statuses"));
        syncStatuses.addActionListener(e -> StatusSync.show(this, project));
        fileMenu.add(syncStatuses);
        JMenuItem importBmm = new JMenuItem(Localizer.translate("Import BMM Tables..."));
        importBmm.addActionListener(e -> TableImport.choose(this, project));
        fileMenu.add(importBmm);
        JMenuItem rename = new JMenuItem(Localizer.translate("Rename..."));
        rename.addActionListener(e -> renameDiagram(project));
        fileMenu.add(rename);

        JMenuItem generate = new JMenuItem(Localizer.translate("AI Diagram Generation..."));
        generate.addActionListener(e -> TelteDexDialog.showDialog(this, project));
        fileMenu.add(generate);
        JMenuItem regenerate = new JMenuItem(Localizer.translate("Regenerate Diagram with AI..."));
        // Reads the shown diagram at click time; the menu listener below keeps this item disabled
        // unless a diagram is shown and its type has a descriptor.
        regenerate.addActionListener(e -> TelteDexDialog.showDialogWithDiagram(this, project, view.getDiagram(),
                DiagramRegistry.getInstance().getDescriptor(view.getDiagram().getDiagramType())));
        fileMenu.add(regenerate);
        // A JMenu's change listener fires when the menu is selected or deselected, so the enabled
        // state is worked out again each time the menu opens.
        fileMenu.addChangeListener(e -> regenerate.setEnabled(view.getDiagram() != null
                && DiagramRegistry.getInstance().getDescriptor(view.getDiagram().getDiagramType()) != null));

        JMenuBar menuBar = new JMenuBar();
        menuBar.add(fileMenu);
        setJMenuBar(menuBar);

        diagramList.setName("diagrams");
        diagramList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Selection drives the view; clearing the selection passes null and empties the view.
        diagramList.addListSelectionListener(e -> view.setDiagram(diagramList.getSelectedValue()));
        diagramList.setCellRenderer(new DiagramRenderer());
        // Shares the press-and-release hook of DiagramView, so the trigger works on platforms that
        // fire it on either.
        diagramList.addMouseListener(DiagramView.popupListener(this::showPopup));
        // Existing diagrams are copied in before listening, so later additions arrive only by
        // event.
        for (DiagramModel diagram : project.getDiagramFactory().getDiagrams()) {
            diagrams.addElement(diagram);
        }
        project.getDiagramFactory().addPropertyChangeListener(this::diagramsChanged);

        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
                new JScrollPane(diagramList), new JScrollPane(view));
        split.setDividerLocation(220);
        getContentPane().add(split);
        setSize(1000, 700);
        setLocationByPlatform(true);
    }

    public DiagramView getView() {
        return view;
    }

    /** Diagrams may be built off the Swing thread; the list changes on it. */
    private void diagramsChanged(PropertyChangeEvent event) {
        Runnable change = () -> {
            // The new value is read as the diagram for both events; other property names are
            // ignored.
            DiagramModel diagram = (DiagramModel) event.getNewValue();
            if ("diagrams".equals(event.getPropertyName())) {
                diagrams.addElement(diagram);
            } else if ("display".equals(event.getPropertyName())) {
                // Scrolls the list to the diagram; the view is also set directly, so it shows the
                // diagram whatever the selection does.
                diagramList.setSelectedValue(diagram, true);
                view.setDiagram(diagram);
            }
        };
        // On the event thread the change runs at once; from another thread it is queued, so list
        // and view are touched only on the event thread.
        if (SwingUtilities.isEventDispatchThread()) {
            change.run();
        } else {
            SwingUtilities.invokeLater(change);
        }
    }

    /**
     * Field initializers run before the constructor body, so the manager gets this frame before
     * its menus and list are built.
     */
    private final WindowManager windowManager = new WindowManager(this);

    /** The child windows of the workbench. */
    public WindowManager getWindowManager() {
        return windowManager;
    }

    /**
     * Renames the selected diagram to the name typed in, when the name validator accepts it
     * for a change of the model.
     */
    private void renameDiagram(DataModel project) {
        DiagramModel diagram = diagramList.getSelectedValue();
        if (diagram == null) {
            return;
        }
        String name = JOptionPane.showInputDialog(this, Localizer.translate("Name:"),
                diagram.getName());
        // Cancelling gives null and nothing changes; an empty string still goes to the validator.
        if (name == null) {
            return;
        }
        // begin and end are paired through finally, so the scope closes even when validation or
        // setName throws.
        ModelChangeScope.begin();
        try {
            // The validator sees the project and this diagram's id; only when it accepts is the
            // name set, and a refused name leaves the diagram as it was.
            if (new UniqueNameValidator(new ProjectContext(project, diagram.getId()))
                    .canSetName(name)) {
                diagram.setName(name);
                // Setting the element again makes the list measure its new name.
                diagrams.set(diagrams.indexOf(diagram), diagram);
            } else {
                JOptionPane.showMessageDialog(this,
                        Localizer.translate("The name cannot be used: ") + name,
                        Localizer.translate("Rename"), JOptionPane.WARNING_MESSAGE);
            }
        } finally {
            ModelChangeScope.end();
        }
    }

    /** The popup on a diagram of the list offers the stereotype menu of the diagram. */
    private void showPopup(MouseEvent e) {
        int index = diagramList.locationToIndex(e.getPoint());
        // locationToIndex gives the nearest cell, so a click below the last diagram targets that
        // one; -1 comes only from an empty list.
        if (e.isPopupTrigger() && index >= 0) {
            // The clicked diagram is selected first, which also shows it in the view, before its
            // menu opens.
            diagramList.setSelectedIndex(index);
            JPopupMenu popup = new JPopupMenu();
            popup.add(StereotypeTarget.menuFor(diagrams.get(index), false));
            popup.show(diagramList, e.getX(), e.getY());
        }
    }

    /** Shows each diagram of the list with the icon of its type. */
    private static class DiagramRenderer extends DefaultListCellRenderer {

        @Override
        public Component getListCellRendererComponent(JList<?> list, Object value, int index,
                boolean selected, boolean focused) {
            // The base renderer sets the text from the value's toString and the selection colours;
            // only the icon is replaced.
            super.getListCellRendererComponent(list, value, index, selected, focused);
            IconRegistry registry = IconRegistry.getInstance();
            // A fresh icon is made for each cell paint, looked up by the diagram's type.
            setIcon(IconRegistry.createIcon(registry.getDiagramIconClass(
                    ((DiagramModel) value).getDiagramType()), DiagramIconProvider.ICON_SIZE));
            return this;
        }
    }
}
