package app.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import v.dialogs.BaseDialog;

/**
 * A dialog's content built from hooks: a header with its title and subtitle, the content, and a
 * button row. The constructor hands its parameters to loadItems (whose default hands them to
 * restoreState, then initialize, then init) and builds the button row; the header and content
 * follow in addNotify. OK and Cancel (okPressed, cancelPressed) set the dialog cancelled or not
 * and call onClose, which runs performOk or performCancel; these call onOk or onCancel, and
 * performCancel closes the dialog. A dialog confirmed by OK closes itself when its work is done.
 */
public abstract class DialogBase extends BaseDialog {

    private static final int OK = 1;
    private static final int CANCEL = 2;
    public static final int OK_CANCEL = OK | CANCEL;
    public static final int DEFAULT_FLAGS = OK_CANCEL;
    public static final DialogButton[] DEFAULT_BUTTONS = { DialogButton.OK, DialogButton.CANCEL };
    public static final int DEFAULT_TYPE = OK_CANCEL;

    private final String subtitle;
    private JButton okButton;
    private boolean cancelled = true;
    private boolean contentBuilt;

    protected DialogBase(String title, String subtitle, int flags, Object[] params) {
        this(title, subtitle, buttonsOf(flags), params);
    }

    protected DialogBase(String title, String subtitle, DialogButton[] buttons) {
        this(title, subtitle, buttons, new Object[0]);
    }

    protected DialogBase(String title, String subtitle, DialogButton[] buttons, Object[] params) {
        super.setTitle(title);
        this.subtitle = subtitle;
        setResult(CANCEL);
        loadItems(params);
        setLayout(new BorderLayout());
        add(createButtonRow(buttons), BorderLayout.SOUTH);
    }

    /**
     * The header and the content are built when the dialog first goes into its window, so that a
     * subclass's constructor has set what they show.
     */
    @Override
    public void addNotify() {
        buildContent();
        super.addNotify();
    }

    private void buildContent() {
        if (!contentBuilt) {
            contentBuilt = true;
            Component header = getHeader();
            if (header != null) {
                add(header, BorderLayout.NORTH);
            }
            add(createContent(), BorderLayout.CENTER);
        }
    }

    private static DialogButton[] buttonsOf(int flags) {
        if (flags == OK_CANCEL) {
            return DEFAULT_BUTTONS;
        }
        return flags == OK ? new DialogButton[] { DialogButton.OK }
                : flags == CANCEL ? new DialogButton[] { DialogButton.CANCEL } : new DialogButton[0];
    }

    /** Takes the constructor's parameters, before the dialog is built. */
    protected void loadItems(Object[] params) {
        restoreState(params);
    }

    protected void restoreState(Object[] params) {
        initialize(params);
    }

    protected void initialize(Object[] params) {
        init(params);
    }

    protected void init(Object[] params) {
    }

    /** The title and subtitle, with the type filter at the right; null when there is none. */
    public Component getHeader() {
        Component filter = createTypeFilter();
        if (getTitle() == null && subtitle == null && filter == null) {
            return null;
        }
        JPanel texts = new JPanel(new GridLayout(0, 1, 0, 2));
        if (getTitle() != null) {
            JLabel title = new JLabel(getTitle());
            title.setFont(title.getFont().deriveFont(Font.BOLD, title.getFont().getSize2D() + 2));
            texts.add(title);
        }
        if (subtitle != null) {
            texts.add(new JLabel(subtitle));
        }
        JPanel header = new JPanel(new BorderLayout());
        header.setBorder(BorderFactory.createEmptyBorder(8, 10, 8, 10));
        header.add(texts, BorderLayout.CENTER);
        if (filter != null) {
            header.add(filter, BorderLayout.EAST);
        }
        return header;
    }

    /** A control in the header that filters the content; none by default. */
    public Component createTypeFilter() {
        return null;
    }

    /** The content: the panel built whole, or the selection panel above the list panel, or the image. */
    public Component createContent() {
        Component built = buildPanel();
        if (built != null) {
            return built;
        }
        JPanel panel = new JPanel(new BorderLayout(0, 5));
        Component selection = createSelectionPanel();
        if (selection != null) {
            panel.add(selection, BorderLayout.NORTH);
        }
        Component list = createListPanel();
        Component center = list != null ? list : getImageComponent();
        if (center != null) {
            panel.add(center, BorderLayout.CENTER);
        }
        return panel;
    }

    /** The content built as one panel; none by default. */
    public Component buildPanel() {
        return null;
    }

    public Component createSelectionPanel() {
        return null;
    }

    public Component createListPanel() {
        return null;
    }

    public Component getImageComponent() {
        return null;
    }

    /** Shown at the left of the button row; none by default. */
    protected Component createHintLabel() {
        return null;
    }

    /** Buttons of the dialog's own, at the left of the button row; none by default. */
    protected Component createButtonPanel() {
        return null;
    }

    private Component createButtonRow(DialogButton[] buttons) {
        JPanel row = new JPanel(new GridBagLayout());
        row.setBorder(BorderFactory.createEmptyBorder(8, 10, 10, 10));
        JPanel left = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        Component hint = createHintLabel();
        if (hint != null) {
            left.add(hint);
        }
        Component own = createButtonPanel();
        if (own != null) {
            left.add(own);
        }
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 0;
        c.weightx = 1;
        c.anchor = GridBagConstraints.WEST;
        row.add(left, c);
        for (int i = 0; i < buttons.length; i++) {
            JButton button = new JButton(buttons[i].getLabel());
            if (buttons[i] == DialogButton.OK) {
                okButton = button;
                setDefaultButton(button);
                button.addActionListener(e -> okPressed());
            } else {
                setCancelButton(button);
                button.addActionListener(e -> cancelPressed());
            }
            addComponent(row, button, i + 1, 0);
        }
        return row;
    }

    /** Adds a button to the button row at column row (counted from the left) and line col. */
    protected void addComponent(Container container, Component component, int row, int col) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = row;
        c.gridy = col;
        c.insets.left = 5;
        container.add(component, c);
    }

    public JButton getOkButton() {
        return okButton;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /** Closes the dialog as confirmed or cancelled, as set last. */
    public void onClose() {
        if (cancelled) {
            performCancel();
        } else {
            performOk();
        }
    }

    /** The window is closed without a button: the dialog is cancelled. */
    protected void onDismiss() {
        setCancelled(true);
        onClose();
    }

    protected void okPressed() {
        setCancelled(false);
        onClose();
    }

    protected void cancelPressed() {
        setCancelled(true);
        onClose();
    }

    protected void performOk() {
        onOk();
    }

    protected void onOk() {
        setSelectedOption(0);
    }

    protected void performCancel() {
        onCancel();
        closeDialog();
    }

    protected void onCancel() {
        setSelectedOption(CANCEL);
    }

    public void closeDialog() {
        close();
    }

    /** The result the dialog closes with: 0 confirmed, 2 cancelled. */
    public void setSelectedOption(int option) {
        setResult(option);
    }

    public int getSelectedOption() {
        return getResult();
    }

    public JButton okButton() {
        return getOkButton();
    }

    public JButton cancelButton() {
        return getCancelButton();
    }

    /** The window the dialog is shown in, or null before it is shown. */
    public Window getDialog() {
        return SwingUtilities.getWindowAncestor(this);
    }

    /** Every window style is shown as a plain dialog. */
    public void setDialogStyle(int style) {
    }

    /** Runs as the window is about to show, sized to its content. */
    protected void onShow() {
    }

    /** Sizes the window to its content. */
    public void fitToContent() {
        Window window = getDialog();
        if (window != null) {
            window.pack();
        }
    }

    /** Builds the content if it is not built yet, and lays it out again, fitting a shown window. */
    public void refreshLayout() {
        buildContent();
        revalidate();
        repaint();
        if (isShowing()) {
            fitToContent();
        }
    }
}
