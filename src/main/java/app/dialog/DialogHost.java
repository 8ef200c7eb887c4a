/*
 * Wraps a JDialog around a BaseDialog. create builds the window and picks its owner; setContent
 * wires the title, modality, default button, Escape key and close handling; display sizes the
 * window, restores its bounds and shows it. setContent must come before display or getResult,
 * since both read the content without a null check. The size field lets setSize be called before
 * or after setContent, and either order leaves the content holding that size.
 */
package app.dialog;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import app.settings.WindowStateStore;
import v.dialogs.BaseDialog;

/**
 * The window that shows a dialog's content: its title, size, default button, Escape for its
 * cancel button, and the content's result once it closes.
 */
public class DialogHost {

    private final JDialog window;
    private BaseDialog content;

    private DialogHost(JDialog window) {
        this.window = window;
    }

    /**
     * A host over the parent's window. Every window kind (mode) is shown as a plain dialog.
     */
    public static DialogHost create(Component parent, boolean modal, int mode) {
        // A Window parent owns the dialog itself, any other component hands over its nearest
        // window ancestor, and a null parent gives an ownerless dialog.
        Window owner = parent instanceof Window ? (Window) parent
                : parent == null ? null : SwingUtilities.getWindowAncestor(parent);
        JDialog window = new JDialog(owner, modal ? Dialog.ModalityType.APPLICATION_MODAL
                : Dialog.ModalityType.MODELESS);
        // The close button does nothing on its own, so closing always runs through the
        // windowClosing handler added in setContent.
        window.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        return new DialogHost(window);
    }

    public void setContent(BaseDialog content) {
        this.content = content;
        content.setWindow(window);
        window.setContentPane(content);
        // A non-null content title replaces any title set earlier through setTitle.
        if (content.getTitle() != null) {
            window.setTitle(content.getTitle());
        }
        // Content can only raise the modality here; a modal host never becomes modeless.
        if (content.isModal()) {
            window.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
        }
        window.getRootPane().setDefaultButton(content.getDefaultButton());
        window.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
                .put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cancel");
        window.getRootPane().getActionMap().put("cancel", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Without a cancel button, Escape does nothing.
                if (content.getCancelButton() != null) {
                    content.getCancelButton().doClick();
                }
            }
        });
        window.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                // DialogBase content handles closing itself through onDismiss; any other content
                // records its close mode as the result and closes.
                if (content instanceof DialogBase) {
                    ((DialogBase) content).onDismiss();
                    return;
                }
                content.setResult(content.getCloseMode());
                content.close();
            }
        });
        // Applies a size that setSize stored before the content arrived.
        if (size != null) {
            content.setDialogSize(size.width, size.height);
        }
    }

    /**
     * Shows the window at the bounds the content had when last closed, else at the content's
     * size over its owner; a modal one returns once it is closed.
     */
    public void display() {
        // With no size from setSize or from the content, the packed size becomes the fallback
        // passed on below.
        if (content.getDialogSize() == null) {
            window.pack();
            content.setDialogSize(window.getWidth(), window.getHeight());
        }
        if (content instanceof DialogBase) {
            ((DialogBase) content).onShow();
        }
        // Remembered bounds are keyed by the content's class name, with the content's size as the
        // fallback width and height.
        WindowStateStore.restoreWindowBounds(content, content.getClass().getName(),
                content.getDialogSize().width, content.getDialogSize().height);
        // For a modal window this call blocks until the window closes, so getResult called
        // afterwards reads the final result.
        window.setVisible(true);
    }

    public int getResult() {
        return content.getResult();
    }

    private Dimension size;

    public void setTitle(String title) {
        window.setTitle(title);
    }

    public void setDialogTitle(String title) {
        setTitle(title);
    }

    public void setDialogContent(BaseDialog content) {
        setContent(content);
    }

    /** Makes the window displayable, so that its content can be attached and measured. */
    public void prepare() {
        window.addNotify();
    }

    /** Sets the size the window shows at. */
    public void setSize(int width, int height) {
        // Stored so that setContent can apply it if the content comes later.
        size = new Dimension(width, height);
        if (content != null) {
            content.setDialogSize(width, height);
        }
    }

    public void setInitialSize(int width, int height) {
        setSize(width, height);
    }

    public void showDialog() {
        display();
    }

    public void show() {
        display();
    }

    /** Shows the content in a modal window over the parent, titled and sized as given. */
    public static void show(DialogBase content, Component parent, String title, Dimension size) {
        DialogHost host = create(parent, true, 4);
        // The title is set before setContent, so the content's own title wins when it has one.
        host.setTitle(title);
        host.setContent(content);
        host.setSize(size.width, size.height);
        host.display();
    }

    public static DialogHost create(Component parent, boolean modal) {
        return create(parent, modal, 0);
    }

    public void setMinimumSize(Dimension size) {
        window.setMinimumSize(size);
    }

    /** Every window kind is shown as a plain dialog. */
    public void setMode(int mode) {
    }
}
