/*
 * Shows named items as check boxes, together with an All / None / Customized radio group and a
 * regex filter field, and returns the user's choice. The static show overloads fill in defaults
 * and end in one that builds the dialog and hands it to a DialogHost. After show() returns, that
 * overload reads the result only if onOk stored option 0. The constructor passes every setting in
 * a state array that restoreState unpacks by position. createSelectionPanel must build the radio
 * buttons before createListPanel selects one of them. The helper listener classes reach back into
 * package-private fields such as filterText, customizedButton and scrollPane.
 */
package app.ui.select;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import app.dialog.DialogBase;
import app.dialog.DialogHost;
import app.i18n.Messages;
import app.icons.CompositeIcon;
import app.icons.HAlign;
import app.icons.IconFactory;
import app.icons.IconSlot;
import app.icons.TextIcon;
import app.icons.VAlign;
import app.layout.GridBagHelper;
import app.metrics.Spacing;
import app.regex.RegexFactory;
import app.search.SearchField;

public class SelectionDialog extends DialogBase {
	
    /**
     * When set, this disables the OK, Select All and Deselect All buttons, the radio buttons and
     * every check box.
     */
    private boolean readOnly;
    
    /**
     * Chooses in refreshList between grid rows of an icon plus a check box and a plain vertical
     * list of check boxes.
     */
    private boolean gridLayout;
    
    /**
    * Nakijanje koji LabelProvider se koristi za naslove i ikonice
    * 
    */
    private LabelProvider labelProvider;
    
    /**
     * Current filter text. FilterChangeListener writes it, refreshList reads it, and show()
     * returns it in the SelectionResult. Null or empty means no filtering.
     */
    String filterText;
    
    /**
    * Ako nema cekiranih stavki, po defaultu se cekiraju sve stavke
    */
    private boolean preselectDefaults;
    
    /**
     * Known item keys; each gets a check box, which is checked when the key is in the initial
     * checked set.
     */
    private String[] allItems;
    
    /**
     * Keys to check at the start; keys missing from allItems still get a check box, added after
     * the known ones.
     */
    private String[] checkedItems;
    
    /**
     * Initial radio choice: selectAll wins over selectNone, and with neither set Customized is
     * selected.
     */
    private boolean selectAll;
    
    private boolean selectNone;
    
    private boolean hideAllOption;
    
    private boolean hideNoneOption;
    
    private JRadioButton allButton;
    
    private JRadioButton noneButton;
    
    /**
     * Package-private so that CustomizedSyncListener can switch to it when a check box changes.
     */
    JRadioButton customizedButton;
    
    /**
     * Package-private for ViewportColorListener; null until createListPanel has run.
     */
    JScrollPane scrollPane;
    
    private JPanel checkBoxPanel;
    
    /**
     * Every check box, including those the filter hides; refreshList chooses which of them go into
     * checkBoxPanel.
     */
    private Collection<JCheckBox> checkBoxes;
    
    /**
     * Maps each item key to its box. getSelectedItems and setAllChecked work from this map, while
     * refreshList uses namesByBox to match the filter against the key.
     */
    private Map<String, JCheckBox> boxesByName;
    
    private Map<JCheckBox, String> namesByBox;
    
    
//------------------------------------------------------ SelectionDialog ----------------------------------------------------
    
    public static SelectionResult show (
            final String title,
            final Component parent, 
            final String[] allItems,
            final String[] checkedItems,
            final boolean selectAll,
            final boolean selectNone) {

        // Shortest form: editable, vertical list, short labels, no filter, no preselection, and
        // both the All and None options shown.
        return show(title, parent, false,
                false, false, null,
                allItems, checkedItems, selectAll, selectNone, false, false);
    }

    public static SelectionResult show (
            final String title,
            final Component parent,
            final boolean readOnly,
            final boolean gridLayout,
            final boolean fullName,
            final String filterText,
            final String[] allItems,
            final String[] checkedItems,
            final boolean selectAll,
            final boolean selectNone,
            final boolean hideAllOption,
            final boolean hideNoneOption) {

        // Same as the next overload with preselectDefaults off.
        return show(title, parent, readOnly,
                gridLayout, fullName, filterText, false,
                allItems, checkedItems, selectAll, selectNone, hideAllOption, hideNoneOption);
    }

    public static SelectionResult show (
            final String title, 
            final Component parent, 
            final boolean readOnly,
            final boolean gridLayout,
            final boolean fullName,
            final String filterText,
            final boolean preselectDefaults,
            final String[] allItems,
            final String[] checkedItems,
            final boolean selectAll,
            final boolean selectNone,
            final boolean hideAllOption,
            final boolean hideNoneOption) {

        // This provider is the only place the fullName flag reaches the labels.
        final DefaultLabelProvider labelProvider =
            new DefaultLabelProvider(fullName);

        return show(title, parent, readOnly, gridLayout, labelProvider,
                filterText, preselectDefaults,
                allItems, checkedItems, selectAll, selectNone, hideAllOption, hideNoneOption);
    }

    public static SelectionResult show (
            final String title,
            final Component parent,
            final boolean readOnly,
            final boolean gridLayout,
            final LabelProvider labelProvider,
            final String filterText,
            final boolean preselectDefaults,
            final String[] allItems,
            final String[] checkedItems,
            final boolean selectAll,
            final boolean selectNone,
            final boolean hideAllOption,
            final boolean hideNoneOption) {

        // The dialog is hosted in the top-level window that contains parent.
        DialogHost host = DialogHost.create (SwingUtilities.getRoot (parent), true, 4);
        SelectionDialog dlg = new SelectionDialog (readOnly, gridLayout, labelProvider, filterText,
                preselectDefaults, allItems, checkedItems, selectAll, selectNone, hideAllOption, hideNoneOption);
        host.setDialogTitle (title);
        host.setDialogContent (dlg);
        host.setInitialSize (500, 400);
        host.show();

        // onOk sets 0 and onCancel sets 2. Any option other than 0 makes this return null, so
        // callers must treat null as a cancel.
        if (dlg.getSelectedOption() == 0) {

            // The filter text as last edited is returned together with the selection.
            return new SelectionResult(
                dlg.isAllSelected(),
                dlg.isNoneSelected(),
                dlg.getSelectedItems(),
                dlg.filterText
            );
        }
        else {
            return null;
        }
    }

    private SelectionDialog (
            final boolean readOnly,
            final boolean gridLayout,
            final LabelProvider labelProvider,
            final String filterText,
            final boolean preselectDefaults,
            final String[] allItems,
            final String[] checkedItems,
            final boolean selectAll,
            final boolean selectNone,
            final boolean hideAllOption,
            final boolean hideNoneOption) {

        // The array order is the contract with restoreState, which reads index 0 as readOnly
        // through index 10 as hideNoneOption; reordering one side alone breaks the casts there.
        // The fields declare no initializers, so values set by restoreState while the base
        // constructor runs are not overwritten when super(...) returns.
        super (
            null,
            null,
            DEFAULT_FLAGS,
            new Object[] {
                Boolean.valueOf(readOnly),
                Boolean.valueOf(gridLayout),
                labelProvider,
                filterText,
                Boolean.valueOf(preselectDefaults),
                allItems,
                checkedItems,
                new Boolean(selectAll),
                new Boolean(selectNone),
                new Boolean(hideAllOption),
                new Boolean(hideNoneOption)
            }
        );

        // readOnly is assigned only in restoreState. This check therefore sees the value from the
        // state array only if the base constructor has already handed the array to restoreState.
        if (this.readOnly) {
            getOkButton().setEnabled (false);
        }
    }

    @Override
    protected void restoreState (final Object[] state) {
        // Each slot is cast to the type the constructor stored there; a null Boolean slot would
        // throw NullPointerException on booleanValue().
        super.restoreState (state);
        this.readOnly = ((Boolean) state[0]).booleanValue();
        this.gridLayout = ((Boolean) state[1]).booleanValue();
        this.labelProvider = (LabelProvider) state[2];
        this.filterText = (String) state[3];
        this.preselectDefaults = ((Boolean) state[4]).booleanValue();
        this.allItems = (String[]) state[5];
        this.checkedItems = (String[]) state[6];
        this.selectAll = ((Boolean) state[7]).booleanValue();
        this.selectNone = ((Boolean) state[8]).booleanValue();
        this.hideAllOption = ((Boolean) state[9]).booleanValue();
        this.hideNoneOption = ((Boolean) state[10]).booleanValue();
    }

    public Component createSelectionPanel() {
        final JRadioButton noneButton = new JRadioButton ("None");
        final JRadioButton allButton = new JRadioButton ("All");
        final JRadioButton customizedButton = new JRadioButton ("Customized");
        // Every edit in this field reaches FilterChangeListener, which updates filterText and
        // rebuilds the list.
        final SearchField searchField =
            new SearchField (new FilterChangeListener(this), "Filter");
        searchField.setText (filterText);
        // Enter is bound in the field's own maps to EnterKeyAction, which only logs, so the key is
        // handled inside the field.
        searchField.getInputMap().put (KeyStroke.getKeyStroke (KeyEvent.VK_ENTER, 0), "Enter");
        searchField.getActionMap().put ("Enter", new EnterKeyAction(this));
        final TextIcon txtIcon = new TextIcon (12);
        final JLabel iconLbl = new JLabel (new CompositeIcon (
            new IconSlot[] {
                new IconSlot (IconFactory.getIcon (16), 0.0F, 0.0F),
                new IconSlot (txtIcon, HAlign.center, VAlign.middle)
            }
        ));
        // The text icon's background is copied from the label, which is why this runs only after
        // the label exists.
        txtIcon.withForeground (Color.gray).withBackground (iconLbl.getBackground());

        if (readOnly) {
            noneButton.setEnabled (false);
            allButton.setEnabled (false);
            customizedButton.setEnabled (false);
        }

        // The group makes the three options mutually exclusive: selecting one deselects the others
        // and fires their item listeners.
        final ButtonGroup bg = new ButtonGroup();
        bg.add (noneButton);
        bg.add (allButton);
        bg.add (customizedButton);

        final JPanel rez = new JPanel();
        final GridBagLayout gbl = new GridBagLayout();
        rez.setLayout (gbl);

        final GridBagHelper gbh = new GridBagHelper();
        gbh.startRow();
        gbh.insets.setLeft (20);
        gbl.setConstraints (iconLbl, gbh.build());
        gbh.insets.setLeft (5);
        gbl.setConstraints (customizedButton, gbh.build());
        gbh.insets.setRight (5);

        gbh.commitInsets();
        gbl.setConstraints (noneButton, gbh.build());
        gbl.setConstraints (allButton, gbh.build());

        // Only the search field gets horizontal weight, so it absorbs any extra width; endRow
        // closes the row after it.
        gbh.setWeightX (1.0);
        gbh.endRow();
        gbl.setConstraints (searchField, gbh.build());

        rez.add (noneButton);
        rez.add (allButton);
        rez.add (customizedButton);
        rez.add (iconLbl);
        rez.add (searchField);

        // Hidden buttons stay in the group, so isAllSelected or isNoneSelected can still return
        // true when selectAll or selectNone was passed.
        if (hideAllOption) allButton.setVisible (false);
        if (hideNoneOption) noneButton.setVisible (false);

        // These fields must be set before createListPanel runs, because that method selects one of
        // the buttons.
        this.noneButton = noneButton;
        this.allButton = allButton;
        this.customizedButton = customizedButton;
        // Only customizedButton gets this listener, so the viewport color follows whether
        // Customized is selected.
        final ViewportColorListener viewportColorListener = new ViewportColorListener (this);
        customizedButton.addItemListener (viewportColorListener);
        return rez;
    }

    /**
    * Pravi listu checkbox-ova. Cekirane su stavke iz checkedItems, a ako ih nema i ukljucen je
    * preselectDefaults, sve stavke. Cekirane stavke koje nisu u allItems se dodaju na kraj.
    */
    @Override
    public Component createListPanel() {
        boxesByName = new HashMap<>();
        namesByBox = new HashMap<>();
        // all_checked starts as the set of keys to check. createCheckBox removes each key it
        // builds, so after the allItems loop only checked keys absent from allItems remain.
        Collection all_checked = new HashSet<>();

        if (checkedItems != null && checkedItems.length > 0) {
            for (final String str : checkedItems){ 
              all_checked.add (str);
            }  
        }
        else if (preselectDefaults && allItems != null) {
        	for (final String str : allItems){ 
               all_checked.add (str);
           }  
        }
        
        final JPanel checkBoxPanel = new ListPanel(this);
        // The transparent panel and boxes let the viewport background set by ViewportColorListener
        // show through.
        checkBoxPanel.setOpaque (false);
        checkBoxPanel.setBorder (BorderFactory.createEmptyBorder (0, 10, 0, 0));
        final ItemListener aggregationListener = new CustomizedSyncListener(this);
        final Collection checkBoxes = new ArrayList<>();

        // Example: with allItems {a, b} and checkedItems {b, x, x}, all_checked is {b, x}. This
        // loop builds a unchecked and b checked, which leaves {x}.
        if (allItems != null) {
        	for (final String str : allItems){
                checkBoxes.add (
                    createCheckBox (str, all_checked.contains (str), all_checked, aggregationListener)
                );
           }
        }

        // Continuing the example, b is skipped, x gets a checked box and is removed, and the
        // second x is skipped, so each unknown key gets a single box.
        if (checkedItems != null) {
            for (final String str : checkedItems){
                if (all_checked.contains (str)) {
                    checkBoxes.add (
                        createCheckBox (str, true, all_checked, aggregationListener)
                    );
                }
           }
        }

        this.checkBoxPanel = checkBoxPanel;
        this.checkBoxes = checkBoxes;
        // refreshList needs checkBoxPanel and checkBoxes, which is why both fields are assigned
        // first.
        refreshList();
        final JScrollPane rez = new JScrollPane (checkBoxPanel);
        // scrollPane is assigned before a radio button is selected below, so ViewportColorListener
        // can color the viewport as soon as Customized is chosen.
        this.scrollPane = rez;

        // These buttons are null unless createSelectionPanel has already run.
        if (selectAll) {
            allButton.setSelected (true);
        }
        else if (selectNone) {
            noneButton.setSelected (true);
        }
        else {
            customizedButton.setSelected (true);
        }

        return rez;
    }

    /**
    * Ponovo slaze checkbox-ove u panel po abecedi, prikazujuci samo one koji odgovaraju filteru.
    */
    final void refreshList() {
        final Pattern pattern;
        final String filter = filterText;

        // With no filter text every check box is shown; otherwise RegexFactory compiles the text
        // into a pattern.
        if (filter == null || filter.length() == 0) {
            pattern = null;
        }
        else {
            pattern = RegexFactory.getInstance().compile (filter);
        }

        final JPanel pnl = checkBoxPanel;
        // The panel is emptied and refilled on each call, so calling this after every filter edit
        // does not duplicate boxes.
        pnl.removeAll();
        final Collection checkboxes = checkBoxes;
        final JCheckBox[] arr = new JCheckBox[checkboxes.size()];
        checkboxes.toArray (arr);
        // Sorting is by displayed label, not by key.
        Arrays.sort (arr, new CheckBoxTextComparator());

        if (gridLayout) {
            pnl.setLayout (new GridBagLayout());
            final GridBagConstraints lblCos = new GridBagConstraints();
            final GridBagConstraints checkBoxCos = new GridBagConstraints();
            // Each row holds an icon label in the next cell and a check box that ends the row,
            // takes the remaining width and sits at the left.
            checkBoxCos.insets.left = Spacing.GAP;
            checkBoxCos.gridwidth = GridBagConstraints.REMAINDER;
            checkBoxCos.weightx = 1.0;
            checkBoxCos.anchor = GridBagConstraints.WEST;

            for (final JCheckBox checkBox : arr) {
                final String name = namesByBox.get (checkBox);

                // find() matches anywhere in the string and is tried on both the key and the
                // label, so a match in either keeps the box.
                if (pattern == null ||
                    pattern.matcher (name).find() ||
                    pattern.matcher (checkBox.getText()).find()) {

                    // The icon is looked up by key, not by label.
                    final Icon ico = labelProvider.getIcon (name);
                    final JLabel lbl = new JLabel (ico);
                    pnl.add (lbl, lblCos);
                    pnl.add (checkBox, checkBoxCos);
                }
            }
        }
        else {
            pnl.setLayout (new BoxLayout (pnl, BoxLayout.Y_AXIS));

            for (final JCheckBox checkBox : arr) {
                final String name = namesByBox.get (checkBox);

                if (pattern == null ||
                    pattern.matcher (name).find() ||
                    pattern.matcher (checkBox.getText()).find()) {

                    pnl.add (checkBox);
                }
            }
        }

        // This covers the boxes the filter left out as well as the shown ones.
        if (readOnly) {
            for (final JCheckBox checkBox : arr){
                checkBox.setEnabled (false);
            }
        }

        // Needed because the panel's children change while it may already be on screen, as when
        // FilterChangeListener calls this method.
        pnl.revalidate();
        pnl.repaint();
    }

    private JCheckBox createCheckBox (
            final String str,
            final boolean isChecked,
            final Collection toRemove,
            final ItemListener aggregationListener) {

        JCheckBox rez = new JCheckBox (
            labelProvider.getLabel (str), isChecked
        );
        // Both maps use the item key, not the displayed label.
        boxesByName.put (str, rez);
        namesByBox.put (rez, str);
        // Posto sad u listi ostaju samo nepoznati predmeti, njih
        // naknadno zelimo ugraditi u rezultujuci panel. Zbog toga uklanjamo
        // iz pomocne kolekcije sve sto je u okviru zajednickog skupa.
        toRemove.remove (str);

        // The listener is attached after the box is built with its initial state, so the initial
        // checks do not switch the radio group to Customized.
        rez.addItemListener (aggregationListener);
        rez.setOpaque (false);
        return rez;
    }

    @Override
    protected Component createButtonPanel() {
        Messages msg = Messages.getInstance();
        final JPanel rez = new JPanel (new FlowLayout (FlowLayout.LEFT));
        // Labels go through Messages for translation; each button calls setAllChecked on this
        // dialog.
        final JButton selectAllButton = new JButton (msg.translate ("Select All"));
        final JButton deselectAllButton = new JButton (msg.translate ("Deselect All"));
        rez.add (selectAllButton);
        rez.add (deselectAllButton);
        selectAllButton.addActionListener (new SelectAllListener(this));
        deselectAllButton.addActionListener (new DeselectAllListener(this));

        if (readOnly) {
            selectAllButton.setEnabled (false);
            deselectAllButton.setEnabled (false);
        }

        return rez;
    }

    @Override
    protected void onOk() {
        super.onOk();
        // 0 is the value show() checks before building a result.
        setSelectedOption(0);
        closeDialog();
    }

    @Override
    protected void onCancel() {
        super.onCancel();
        // Any value other than 0 makes show() return null.
        setSelectedOption(2);
        closeDialog();
    }

    /**
     * Reflects the radio button, not the check boxes: every box may be checked while this returns
     * false.
     */
    public boolean isAllSelected() {
        return allButton.isSelected();
    }

    public boolean isNoneSelected() {
        return noneButton.isSelected();
    }

    /**
     * Walks every box in boxesByName, so checked items hidden by the filter are included. Because
     * of HashMap order, the result follows neither allItems nor the display order.
     */
    public String[] getSelectedItems() {
        Collection rez = new ArrayList<>();
        final Collection names = boxesByName.keySet();

        for (final Iterator it = names.iterator(); it.hasNext();) {
            final String name = (String) it.next();
            final JCheckBox checkBox = boxesByName.get (name);

            if (checkBox.isSelected()) {
                rez.add (name);
            }
        }

        final String[] rezArr = new String[rez.size()];
        rez.toArray (rezArr);
        return rezArr;
    }

    /**
     * Any box whose state actually changes fires its CustomizedSyncListener. These buttons
     * therefore select Customized, never the All or None option.
     */
    void setAllChecked (final boolean checked) {
        final JCheckBox[] checkBoxes = getCheckBoxes();

        if (checkBoxes != null) {
        	for (final JCheckBox item : checkBoxes) {
        		item.setSelected (checked);
            }  
        }
    }

    /**
     * Returns a new array holding every box, shown or filtered out.
     */
    private JCheckBox[] getCheckBoxes() {
        return
            boxesByName.values().toArray(
            new JCheckBox[boxesByName.values().size()]);
    }

}
