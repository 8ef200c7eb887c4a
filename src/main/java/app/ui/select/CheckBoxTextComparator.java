/*
 * Orders check boxes by their displayed text using String.compareTo. The comparison is
 * case-sensitive, so "Beta" sorts before "alpha". refreshList uses it to arrange the boxes.
 */
package app.ui.select;

import java.util.Comparator;

import javax.swing.JCheckBox;

class CheckBoxTextComparator implements Comparator {

    public int compareByText (JCheckBox o1, JCheckBox o2) {
        final JCheckBox checkBox1 = o1;
        final JCheckBox checkBox2 = o2;
        return checkBox1.getText().compareTo (checkBox2.getText());
    }

    @Override
    public int compare (Object o1, Object o2) {
        return compareByText((JCheckBox)o1, (JCheckBox)o2);
    }

}
