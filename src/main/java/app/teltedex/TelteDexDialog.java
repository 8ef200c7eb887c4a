/*
 * Dialog that collects a diagram type and its inputs, then generates a diagram with AI. buildPanel
 * creates DialogControls, lays them out in a GridBagLayout and prefills them from the request
 * given at construction, or otherwise from the last validated request. okPressed validates the
 * form in buildRequest, stores the result in the static lastRequest and runs generate on a new
 * thread. generate either has TelteDexGenerator produce diagram code and renders it, or hands the
 * work to DiagramExporter. Status text comes back through showStatus, and the dialog closes on
 * success or offers Retry after a failure.
 */
package app.teltedex;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.util.Optional;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import app.ai.diagram.TelteDexGenerator;
import app.ai.diagram.DiagramExporter;
import app.generation.ActivityDiagramSettings;
import app.generation.DiagramDescriptor;
import app.button.ColorButton;
import app.combo.DiagramTypeItem;
import app.debug.DebugMode;
import app.log.ErrorLog;
import app.diagram.DiagramModel;
import app.dialog.DialogBase;
import app.dialog.DialogHost;
import app.graphics.Colors;
import app.i18n.Localizer;
import app.diagram.parse.DiagramRegistry;
import app.diagram.parse.JsonHelper;
import diagram.data.DataModel;
import app.diagram.DiagramType;
import app.notation.JsonConverter;
import app.online.Session;
import app.layout.GridBagHelper;
import app.swing.Theme;
import v.captcha.CaptchaVerifier;

public class TelteDexDialog extends DialogBase {

    private JLabel diagramTypeLabel;

    /**
     * Package-private so FocusTask can reach the text areas; it is null until buildPanel runs.
     */
    DialogControls form;

    private DataModel project;
    /**
     * Set only for locked requests, and passed unchanged into every request that buildRequest
     * builds.
     */
    private DiagramModel context;
    private JTextArea statusArea;
    /**
     * Captured from the fresh status area so that showStatus can restore the normal color after a
     * red validation error.
     */
    private Color defaultColor;

    private TelteDexDialog(DataModel project, GenerationRequest requestSeed) {
        // The seed request travels through the Object array and is read back in initialize; it is
        // null when the dialog is opened through showDialog.
        super(null, null, DEFAULT_BUTTONS, new Object[] { requestSeed });

        this.project = project;
        setTitle(Localizer.translate("AI Diagram Generation"));
        setDialogSize(500, 300);
        setDialogStyle(2);
        // Deferred with invokeLater so the focus request runs after the current event-thread work,
        // not during construction.
        SwingUtilities.invokeLater(new FocusTask(this));
    }

    private GenerationRequest request;
    /**
     * Shared by all instances; it is replaced on each validated OK press. It prefills a dialog
     * opened without a request and supplies settings to showDialogWithDiagram.
     */
    private static GenerationRequest lastRequest;

    @Override
    protected void initialize(Object[] i) {
        super.initialize(i);

        request = (GenerationRequest) i[0];
    }

    public Component getEmptyView() {
        return null;
    }

    @Override
    public Component buildPanel() {
        statusArea = Theme.createMessageArea();
        // The default color is recorded before any status is set, so it is the theme's own message
        // color.
        defaultColor = statusArea.getForeground();

        diagramTypeLabel = new JLabel(Localizer.translate("Diagram type: "));
        form = new DialogControls();
        diagramTypeLabel.setDisplayedMnemonic('d');
        diagramTypeLabel.setLabelFor(form.diagramTypeCombo);

        form.topicLabel.setDisplayedMnemonic('t');
        form.topicLabel.setLabelFor(form.topicArea);
        form.systemNameLabel.setDisplayedMnemonic('t');
        form.systemNameLabel.setLabelFor(form.systemNameArea);

        final ColorButton settingButton = new ColorButton(Colors.createIcon(16, Color.gray, Color.gray));
        settingButton.setMinimumSize(settingButton.getPreferredSize());
        settingButton.addActionListener(new SettingsMenuListener(this, settingButton));

        JPanel entryForm = new JPanel();
        GridBagLayout layout = new GridBagLayout();
        entryForm.setLayout(layout);
        GridBagHelper gridHelper = new GridBagHelper();
        // Left column: one label per form row, given constraints in the same order as the controls
        // in the second column below.
        gridHelper.startColumn();
        layout.setConstraints(diagramTypeLabel, gridHelper.nextConstraints());
        // Row: Viewpoint
        layout.setConstraints(form.viewpointLabel, gridHelper.nextConstraints());
        // Row: Level
        layout.setConstraints(form.levelLabel, gridHelper.nextConstraints());
        // Row: Diagram
        layout.setConstraints(form.diagramLabel, gridHelper.nextConstraints());
        // 18 is GridBagConstraints.NORTHWEST, so the labels of the multi-line text areas sit at
        // the top-left of their rows.
        gridHelper.setAnchor(18);
        layout.setConstraints(form.topicLabel, gridHelper.nextConstraints());
        layout.setConstraints(form.systemNameLabel, gridHelper.nextConstraints());
        layout.setConstraints(form.processLabel, gridHelper.nextConstraints());
        layout.setConstraints(form.containerLabel, gridHelper.nextConstraints());
        layout.setConstraints(form.componentLabel, gridHelper.nextConstraints());
        gridHelper.startColumn();
        gridHelper.insets.setLeft(2);
        gridHelper.fillHorizontal();
        layout.setConstraints(settingButton, gridHelper.nextConstraints());
        gridHelper.setWeightX(1.0);
        gridHelper.setGridWidth(-1);
        layout.setConstraints(form.diagramTypeCombo, gridHelper.nextConstraints());
        gridHelper.fillHorizontal();
        gridHelper.insets.setTop(2);
        layout.setConstraints(form.viewpointCombo, gridHelper.nextConstraints());
        layout.setConstraints(form.levelCombo, gridHelper.nextConstraints());
        layout.setConstraints(form.diagramCombo, gridHelper.nextConstraints());
        gridHelper.setGridHeight(1);
        layout.setConstraints(form.includePoolsCheck, gridHelper.nextConstraints());
        // Only the text areas get vertical weight and fill both ways, so they take up any extra
        // height when the dialog grows.
        gridHelper.setWeightY(1.0);
        gridHelper.fillBoth();
        gridHelper.setAnchor(18);
        layout.setConstraints(form.topicScroll, gridHelper.nextConstraints());
        layout.setConstraints(form.systemNameScroll, gridHelper.nextConstraints());
        layout.setConstraints(form.processScroll, gridHelper.nextConstraints());
        layout.setConstraints(form.containerScroll, gridHelper.nextConstraints());
        layout.setConstraints(form.componentScroll, gridHelper.nextConstraints());
        // The status area gets its own row spanning the remaining columns, with 10 pixels of space
        // above it.
        gridHelper.startColumn();
        gridHelper.spanRemainder();
        gridHelper.setWeightY(0.0);
        gridHelper.insets.setLeft(0);
        gridHelper.insets.setTop(10);
        layout.setConstraints(statusArea, gridHelper.nextConstraints());

        entryForm.add(diagramTypeLabel);
        entryForm.add(form.diagramTypeCombo);
        entryForm.add(settingButton);

        entryForm.add(form.viewpointLabel);
        entryForm.add(form.viewpointCombo);
        entryForm.add(form.levelLabel);
        entryForm.add(form.levelCombo);
        entryForm.add(form.diagramLabel);
        entryForm.add(form.diagramCombo);
        entryForm.add(form.includePoolsCheck);
        entryForm.add(form.topicLabel);
        entryForm.add(form.topicScroll);
        entryForm.add(form.systemNameLabel);
        entryForm.add(form.systemNameScroll);
        entryForm.add(form.processLabel);
        entryForm.add(form.processScroll);
        entryForm.add(form.containerLabel);
        entryForm.add(form.containerScroll);
        entryForm.add(form.componentLabel);
        entryForm.add(form.componentScroll);

        entryForm.add(statusArea);

        // An explicit request takes precedence over lastRequest; when neither is set, the form
        // keeps its defaults.
        final GenerationRequest req = request != null ? request : lastRequest;
        if (req != null) {
            // Each prefill step has its own try block, so an exception in one step, such as null
            // settings, leaves the other steps to run.
            try {
                String topic = req.settings.getTopic();
                if (topic != null) {
                    form.topicArea.setText(topic);
                }

                String sn = req.settings.getSystemName();
                final String p = req.settings.getProcess();
                if (sn != null) {
                    form.systemNameArea.setText(sn);
                }
                if (p != null) {
                    form.processArea.setText(p);
                }
                final String container = req.settings.getContainer();
                if (container != null) {
                    form.containerArea.setText(container);
                }
                final String component = req.settings.getComponent();
                if (component != null) {
                    form.componentArea.setText(component);
                }

                final boolean includePools = req.settings.isIncludePools();
                form.includePoolsCheck.setSelected(includePools);
            } catch (Exception err) {
            }

            try {
                // Selects the first type item whose descriptor type equals the request's type;
                // with no match, the current selection stays.
                final String diagramTypeToSelect = req.descriptor.getType();
                final JComboBox diagramTypeCombo = form.diagramTypeCombo;
                for (int i = 0; i < diagramTypeCombo.getModel().getSize(); i++) {
                    DiagramTypeItem item = (DiagramTypeItem) diagramTypeCombo.getModel().getElementAt(i);
                    DiagramDescriptor descriptor = (DiagramDescriptor) item.getValue();
                    if (descriptor.getType().equals(diagramTypeToSelect)) {
                        diagramTypeCombo.setSelectedIndex(i);
                        break;
                    }
                }
            } catch (Exception err) {
            }

            try {
                // The command is looked for in all three option combos, and the null viewpoint
                // placeholder is skipped. For example, generateDFD_1 selects "First-Level" in the
                // level combo, and the other two combos stay as they are.
                final String viewpointToSelect = req.descriptor.getCommand();
                final JComboBox[] combos = new JComboBox[] { form.viewpointCombo, form.levelCombo,
                        form.diagramCombo };
                for (final JComboBox c : combos) {
                    for (int i = 0; i < c.getModel().getSize(); i++) {
                        GenerationOption item = (GenerationOption) c.getModel().getElementAt(i);
                        if (item == null) {
                            continue;
                        }
                        if (item.code.equals(viewpointToSelect)) {
                            c.setSelectedIndex(i);
                            break;
                        }
                    }
                }
            } catch (Exception err) {
            }

            try {
                // A locked request fixes the diagram type and C4 diagram choice and keeps its
                // context diagram for buildRequest.
                if (req.locked) {
                    this.context = req.contextDiagram;
                    final JComboBox[] combos = new JComboBox[] { form.diagramTypeCombo, form.diagramCombo };
                    for (final JComboBox combo : combos) {
                        combo.setEnabled(false);
                    }
                }
            } catch (Exception err) {
            }
        }

        return entryForm;
    }

    @Override
    protected void okPressed() {
        super.okPressed();

        GenerationRequest newRequest = buildRequest();

        if (newRequest.errorMessage != null) {
            setStatus(newRequest.errorMessage, new Color(0xCC0000));
        } else {
            getOkButton().setEnabled(false);
            lastRequest = newRequest;
            new Thread(new GenerateTask(this, newRequest)).start();
        }
    }

    /**
     * Runs on the worker thread started by okPressed; descriptors whose generatesCode flag is set
     * go through AI code generation, and all others go through DiagramExporter.
     */
    final void generate(final DiagramDescriptor descriptor, final ActivityDiagramSettings settings,
            final DiagramModel contextDiagram) {
        Window window = getDialog().getOwner();
        if (descriptor.generatesCode) {
            generateDiagram(descriptor, settings, contextDiagram, window);
        } else {
            runGenerator(descriptor, settings, contextDiagram, window);
        }
    }

    /**
     * The exporter reports progress through a StatusListener; afterwards the dialog records result
     * 0 and closes.
     */
    private void runGenerator(final DiagramDescriptor descriptor, final ActivityDiagramSettings settings,
            DiagramModel contextDiagram, Component parentDialog) {
        DiagramExporter exporter = new DiagramExporter(project);
        exporter.generate(parentDialog, descriptor, settings, contextDiagram, null, new StatusListener(this));

        showStatus(Localizer.translate("Done"));
        setResult(0);

        closeDialog();
    }

    /**
     * Obtains a ticket, maps the diagram type, gets diagram code, converts it to JSON and renders
     * it into the project. Any exception is logged, shown in the status area and turns OK into a
     * re-enabled Retry button.
     */
    private void generateDiagram(final DiagramDescriptor descriptorParam,
            final ActivityDiagramSettings settings, DiagramModel contextDiagram, final Component parentDialog) {
        try {
            final String oldDiagramType = descriptorParam.getType();
            final DiagramType dType = DiagramType.of(oldDiagramType);

            // When verification is required, the ticket comes from a captcha; a null result means
            // no ticket, so OK is re-enabled and the method returns with the status unchanged.
            // Otherwise the account token is used.
            boolean required = Session.getInstance().getConfig().isVerificationRequired();
            final String ticket;
            if (required) {
                ticket = CaptchaVerifier.showCaptcha(parentDialog);
                if (ticket == null) {
                    getOkButton().setEnabled(true);
                    return;
                }
                showStatus(Localizer.translate("Generating code with AI..."));
            } else {
                showStatus(Localizer.translate("Generating code with AI..."));
                ticket = Session.getInstance().getAccount().getToken();
            }

            final String newType;
            // The three DFD notations are sent as DataFlowDiagram and AlvoTorNEXTDiagram as
            // AlvoTorDiagram. oldDiagramType keeps the original so it can be recorded below.
            if ("YourdonAndCoadDFD".equals(oldDiagramType) || "YourdonDeMarcoDFD".equals(oldDiagramType)
                    || "GaneSarsonDFD".equals(oldDiagramType)) {
                newType = "DataFlowDiagram";
            } else if ("AlvoTorNEXTDiagram".equals(oldDiagramType)) {
                newType = "AlvoTorDiagram";
            } else {
                newType = oldDiagramType;
            }

            String code = null;
            // Debug input bypasses generation: "debug@startuml…" drops only "debug" and keeps
            // "@startuml…", while "debug@graphvizdigraph{}" drops the whole prefix and leaves
            // "digraph{}". The topic is checked first and the system name only when the topic is
            // null.
            if (DebugMode.isEnabled()) {
                try {
                    String s = settings.getTopic();
                    if (s == null) {
                        s = settings.getSystemName();
                    }
                    if (s != null) {
                        if (s.startsWith("debug@startuml")) {
                            code = s.substring("debug".length());
                        } else if (s.startsWith("debug@graphviz")) {
                            code = s.substring("debug@graphviz".length());
                        }
                    }
                } catch (final Exception err) {
                    ErrorLog.logException(err);
                }
            }
            if (code == null) {
                code = new TelteDexGenerator().generate(descriptorParam.getCommand(), newType,
                        descriptorParam.getName(), dType, settings, ticket, required);
            }

            ErrorLog.logMessage("--- code [puml|graphviz|mermaid|markmap]: " + dType + " ---");
            ErrorLog.logMessage(code);

            // The JSON shape depends on dType, which comes from the original type rather than the
            // mapped one.
            JsonObject dv = JsonConverter.toJson(dType, code);

            ErrorLog.logMessage("--- code2json ---");
            ErrorLog.logJson(dv);

            // For example, GaneSarsonDFD is sent as DataFlowDiagram, and
            // vpdiagramtype=GaneSarsonDFD is written under skinParam.values, if that object
            // exists.
            if (oldDiagramType != null && !oldDiagramType.equals(newType)) {
                // Insert a new skinParam value 'vpdiagramtype' only if newType != oldType
                JsonObject values = JsonHelper.getObjectAt(dv,
                        new String[] { "skinParam", "values" });
                if (values != null) {
                    values.addProperty("vpdiagramtype", oldDiagramType);
                }
            }

            final DiagramRegistry holder = new DiagramRegistry();
            holder.render(dv, project, parentDialog);

            showStatus(Localizer.translate("Done"));
            setResult(0);
            closeDialog();
        } catch (final Exception err) {
            ErrorLog.logException(err);

            final String errMsg = err.getMessage();
            if (errMsg == null || errMsg.length() == 0) {
                showStatus(Localizer.translate("Error"));
            } else {
                showStatus(Localizer.translate("Error: ") + err.getMessage());
            }
            getOkButton().setText(Localizer.translate("Retry"));
            getOkButton().setEnabled(true);
        }
    }

    /**
     * These visibility checks select which branch buildRequest validates. The listeners in
     * DialogControls set the visibility.
     */
    private boolean isDiagramTypeVisible() {
        return form.viewpointCombo.isVisible();
    }

    final boolean isLevelVisible() {
        return form.levelCombo.isVisible();
    }

    private boolean isDiagramVisible() {
        return form.diagramCombo.isVisible();
    }

    private boolean isIncludePoolsVisible() {
        return form.includePoolsCheck.isVisible();
    }

    /**
     * Checks the branches in a fixed order: DFD level visible, then C4 diagram visible, then pools
     * visible, then plain topic. The first empty required field gets focus and its message comes
     * back as an error request. For example, a DFD type with level 2 and an empty process area
     * fails with "Please enter process / sub-process".
     */
    private GenerationRequest buildRequest() {
        Optional opt = form.getSelectedDiagramType();
        if (!opt.isPresent()) {
            form.diagramTypeCombo.requestFocus();
            return GenerationRequest.error(Localizer.translate("Please select diagram type"));
        }

        final ActivityDiagramSettings settings = new ActivityDiagramSettings();
        GenerationOption viewpoint = null;
        if (isLevelVisible()) {
            final String name = form.systemNameArea.getText().trim();
            if (name.length() == 0) {
                form.systemNameArea.requestFocus();
                return GenerationRequest.error(Localizer.translate("Please enter system name"));
            }
            settings.setSystemName(name);

            // The selected level's code becomes the descriptor command, so the level always
            // replaces the registry command.
            viewpoint = (GenerationOption) form.levelCombo.getSelectedItem();
            if (viewpoint.code.equals("generateDFD_2")) {
                final String p = form.processArea.getText().trim();
                if (p.length() == 0) {
                    form.processArea.requestFocus();
                    return GenerationRequest.error(Localizer.translate("Please enter process / sub-process"));
                }
                settings.setProcess(p);
            }
        } else if (isDiagramVisible()) {
            final String topic = form.topicArea.getText().trim();
            if (topic.length() == 0) {
                form.topicArea.requestFocus();
                return GenerationRequest.error(Localizer.translate("Please enter topic"));
            }
            settings.setTopic(topic);

            viewpoint = (GenerationOption) form.diagramCombo.getSelectedItem();
            if (viewpoint.code.equals("generateC4Model_Component")) {
                final String v = form.containerArea.getText().trim();
                if (v.length() == 0) {
                    form.containerArea.requestFocus();
                    return GenerationRequest.error(
                            Localizer.translate("Please enter container, which will be focused on the coming diagram."));
                }
                settings.setContainer(v);
            } else if (viewpoint.code.equals("generateC4Model_Code")) {
                final String v = form.componentArea.getText().trim();
                if (v.length() == 0) {
                    form.componentArea.requestFocus();
                    return GenerationRequest.error(
                            Localizer.translate("Please enter component, which will be focused on the coming diagram."));
                }
                settings.setComponent(v);
            }
        } else if (isIncludePoolsVisible()) {
            final String topic = form.topicArea.getText().trim();
            if (topic.length() == 0) {
                form.topicArea.requestFocus();
                return GenerationRequest.error(Localizer.translate("Please enter topic"));
            }
            settings.setTopic(topic);
            settings.setIncludePools(form.includePoolsCheck.isSelected());
        } else {
            final String topic = form.topicArea.getText().trim();
            if (topic.length() == 0) {
                form.topicArea.requestFocus();
                return GenerationRequest.error(Localizer.translate("Please enter topic"));
            }
            settings.setTopic(topic);

            // With the viewpoint combo hidden, or with the null placeholder selected, viewpoint
            // stays null and the registry descriptor is used as is.
            if (isDiagramTypeVisible()) {
                viewpoint = (GenerationOption) form.viewpointCombo.getSelectedItem();
            }
        }

        DiagramDescriptor original = (DiagramDescriptor) opt.get();
        DiagramDescriptor selection;
        // A chosen option keeps the descriptor's flag, name and type and swaps only the command.
        // For example, "Capability Map" gives the command
        // generateAlvoTorDiagram_viewpoint_CapabilityMap.
        if (viewpoint != null) {
            selection = new DiagramDescriptor(original.generatesCode, original.getName(), original.getType(),
                    viewpoint.code);
        } else {
            selection = original;
        }

        // context is null unless the dialog was opened with a locked request.
        return GenerationRequest.of(selection, settings, context);
    }

    @Override
    protected void cancelPressed() {
        super.cancelPressed();
        // Result 2 marks cancellation; both generation paths set 0 on success.
        setResult(2);
        closeDialog();
    }

    /**
     * Sets the foreground before the text, so the new message appears in the given color.
     */
    private void setStatus(String text, Color color) {
        statusArea.setForeground(color);
        statusArea.setText(text);
    }

    void showStatus(String text) {
        setStatus(text, defaultColor);
    }

    /**
     * Opens the dialog with no seed request, so buildPanel prefills from lastRequest when one
     * exists. It returns the dialog's result after showDialog returns.
     */
    public static int showDialog(final Component source, final DataModel project) {
        DialogHost host = DialogHost.create(source, true);
        TelteDexDialog telteDexDialog = new TelteDexDialog(project, null);
        host.setContent(telteDexDialog);
        host.showDialog();
        return telteDexDialog.getResult();
    }

    public static int showDialogWithDiagram(final Component source, final DataModel project,
            DiagramModel contextDiagram,
            DiagramDescriptor descriptor) {
        // Reuse the previous settings when the diagram type matches the last request
        ActivityDiagramSettings settings = new ActivityDiagramSettings();
        // The match compares descriptor types only, and the previous settings object is reused,
        // not copied. Any exception falls back to fresh, empty settings.
        try {
            if (lastRequest != null) {
                final String lastDiagramType = lastRequest.descriptor.getType();
                if (lastDiagramType.equals(descriptor.getType())) {
                    settings = lastRequest.settings;
                }
            }
        } catch (Exception err) {
        }

        DialogHost host = DialogHost.create(source, true);
        // The request goes through lock(), and buildPanel disables the type and C4 diagram combos
        // when a request's locked flag is set.
        TelteDexDialog telteDexDialog = new TelteDexDialog(project,
                GenerationRequest.of(descriptor, settings, contextDiagram)
                        .lock());
        host.setContent(telteDexDialog);
        host.showDialog();
        return telteDexDialog.getResult();
    }
}
