package app.core;

import java.beans.PropertyChangeEvent;

import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import app.aigen.DiagramRegistry;
import app.bmm.importer.TableImport;
import app.diagram.DiagramModel;
import app.dialog.DialogHost;
import app.galtafen.StatusSync;
import app.i18n.Localizer;
import app.teltedex.TelteDexDialog;
import app.window.WindowManager;
import diagram.data.DataModel;
import v.plantuml.ImportDialog;

/**
 * The main window: the project's diagrams in a list on the left, the open diagram on the right,
 * and the menu bar through which each job is started.
 */
public class Workbench extends JFrame {

    private final DefaultListModel<DiagramModel> diagrams = new DefaultListModel<>();
    private final JList<DiagramModel> diagramList = new JList<>(diagrams);
    private final DiagramView view = new DiagramView();
    private final JMenu fileMenu = new JMenu(Localizer.translate("File"));

    public Workbench(DataModel project) {
        super(Localizer.translate("Diagram Modeller"));
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

        JMenuItem importPlantUml = new JMenuItem(Localizer.translate("Import PlantUML..."));
        importPlantUml.addActionListener(e -> {
            DialogHost host = DialogHost.create(this, true, 2);
            host.setContent(new ImportDialog(project));
            host.display();
        });
        fileMenu.add(importPlantUml);

        JMenuItem syncStatuses = new JMenuItem(Localizer.translate("Sync User Story Statuses"));
        syncStatuses.addActionListener(e -> StatusSync.show(this, project));
        fileMenu.add(syncStatuses);
        JMenuItem importBmm = new JMenuItem(Localizer.translate("Import BMM Tables..."));
        importBmm.addActionListener(e -> TableImport.choose(this, project));
        fileMenu.add(importBmm);

        JMenuItem generate = new JMenuItem(Localizer.translate("AI Diagram Generation..."));
        generate.addActionListener(e -> TelteDexDialog.showDialog(this, project));
        fileMenu.add(generate);
        JMenuItem regenerate = new JMenuItem(Localizer.translate("Regenerate Diagram with AI..."));
        regenerate.addActionListener(e -> TelteDexDialog.showDialogWithDiagram(this, project, view.getDiagram(),
                DiagramRegistry.getInstance().getDescriptor(view.getDiagram().getDiagramType())));
        fileMenu.add(regenerate);
        fileMenu.addChangeListener(e -> regenerate.setEnabled(view.getDiagram() != null
                && DiagramRegistry.getInstance().getDescriptor(view.getDiagram().getDiagramType()) != null));

        JMenuBar menuBar = new JMenuBar();
        menuBar.add(fileMenu);
        setJMenuBar(menuBar);

        diagramList.setName("diagrams");
        diagramList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        diagramList.addListSelectionListener(e -> view.setDiagram(diagramList.getSelectedValue()));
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
            DiagramModel diagram = (DiagramModel) event.getNewValue();
            if ("diagrams".equals(event.getPropertyName())) {
                diagrams.addElement(diagram);
            } else if ("display".equals(event.getPropertyName())) {
                diagramList.setSelectedValue(diagram, true);
                view.setDiagram(diagram);
            }
        };
        if (SwingUtilities.isEventDispatchThread()) {
            change.run();
        } else {
            SwingUtilities.invokeLater(change);
        }
    }

    private final WindowManager windowManager = new WindowManager(this);

    /** The child windows of the workbench. */
    public WindowManager getWindowManager() {
        return windowManager;
    }
}
