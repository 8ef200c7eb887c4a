package app.search;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A text field for filter text: it shows its placeholder while empty and tells its listener of
 * each change the user makes. Text set by setText is not told.
 */
public class SearchField extends JTextField implements DocumentListener {

    private final FilterListener listener;
    private final String placeholder;
    private boolean settingText;

    public SearchField(FilterListener listener, String placeholder) {
        this.listener = listener;
        this.placeholder = placeholder;
        getDocument().addDocumentListener(this);
    }

    @Override
    public void setText(String text) {
        settingText = true;
        try {
            super.setText(text);
        } finally {
            settingText = false;
        }
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (getDocument().getLength() == 0 && placeholder != null) {
            Insets insets = getInsets();
            g.setColor(Color.gray);
            g.drawString(placeholder, insets.left,
                    insets.top + g.getFontMetrics().getAscent());
        }
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        changed();
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        changed();
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        changed();
    }

    private void changed() {
        if (!settingText) {
            listener.onFilterChanged(getText());
        }
    }
}
