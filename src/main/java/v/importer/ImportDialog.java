/*
 * Shows a modal dialog of pipeline items as thumbnail cells and imports the chosen one into a
 * DataModel. loadItems takes the DataModel from the parameter array given to the base constructor.
 * It fetches items, keeps those whose vpDiagramType the registry supports, and collects the sorted
 * distinct types. createContent builds one DiagramPanel per kept item inside a wrapping,
 * scrollable panel with arrow-key navigation. createTypeFilter adds a filter button when any type
 * exists. selectedCell holds the selection: it drives whether OK is enabled and whether the extra
 * menu button that addComponent places after OK is shown. performOk renders the selected item's
 * JSON through DiagramRegistry.
 */
package v.importer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;

import app.core.ApplicationContext;
import app.button.ColorButton;
import app.diagram.parse.DiagramRegistry;
import app.diagram.parse.JsonHelper;
import app.dialog.DialogBase;
import app.dialog.DialogHost;
import app.i18n.Localizer;
import v.icons.ArrowDirection;
import v.icons.ArrowIcon;
import app.icons.HAlign;
import app.icons.IconFactory;
import app.icons.IconSlot;
import v.icons.IndicatorIcon;
import app.icons.CompositeIcon;
import app.icons.VAlign;
import app.image.ImageView;
import v.layout.WrapLayout;
import v.messages.MessageBox;
import diagram.data.DataModel;
import v.panel.ScrollablePanel;
import v.pipeline.ItemData;
import v.pipeline.PipelineItem;
import app.ui.select.SelectionResult;
import v.settings.DisplaySettings;
import v.swing.Borders;
import app.layout.GridBagHelper;
import app.log.ErrorLog;
import diagram.util.StringMatcher;
import app.util.ZoomScaler;

public class ImportDialog extends DialogBase
{
  /**
   * The panel whose children are the visible cells; applyTypeFilter rebuilds its children from
   * cells.
   */
  private JPanel contentPanel;

  /**
   * Target model for rendering an import; set in loadItems.
   */
  private DataModel dataModel;

  /**
   * Only items that passed the filters in loadItems, in load order; cells follows the same order.
   */
  private PipelineItem[] items;

  /**
   * Every cell, including ones the type filter hides; applyTypeFilter re-adds cells from this
   * array, so the original order is kept.
   */
  private DiagramPanel[] cells;

  /**
   * Sorted distinct diagram types of the kept items. It is empty after a load failure, and then
   * createTypeFilter returns null.
   */
  String[] diagramTypes;

  /**
   * Null when nothing is selected; while null, selectCell keeps the OK button disabled.
   */
  DiagramPanel selectedCell;

  SelectionResult typeFilter;

  /**
   * Created only when diagramTypes is non-empty; applyTypeFilter dereferences it unconditionally.
   */
  private IndicatorIcon filterIndicator;

  /**
   * Makes addComponent insert the menu button exactly once and shift the components added after
   * it.
   */
  private boolean alvoTorMenuButtonAdded;

  JButton alvoTorMenuButton;

  public static void show(Component owner, DataModel dataModel)
  {
    DialogHost dialog = DialogHost.create(owner, true, 4);
    dialog.setTitle(Localizer.translate("Import from Pipeline"));

    // The content object is built before prepare() and attached only after the size is set.
    ImportDialog content = new ImportDialog(dataModel);
    dialog.prepare();
    dialog.setSize(1000, 700);
    dialog.setContent(content);
    dialog.showDialog();
  }

  public ImportDialog(DataModel dataModel)
  {
    super(Localizer.translate("Import from Pipeline"),
        Localizer.translate("Import diagrams and other items sent to your Pipeline from apps such as AI Diagramming Chatbot and VPasCode."),
        OK_CANCEL, new Object[] { dataModel });
    getOkButton().setText(Localizer.translate("Import"));

    // selectCell(null) dereferences alvoTorMenuButton, so the OK button must already have been added
    // through addComponent here.
    selectCell((DiagramPanel) null);
  }

  @Override
  protected void loadItems(Object[] parameters)
  {
    // The base class handles its parameters first; index 0 must be the DataModel passed by the
    // constructor.
    super.loadItems(parameters);
    this.dataModel = (DataModel) parameters[0];

    Collection<PipelineItem> collection = new ArrayList<PipelineItem>();
    try
    {
      DiagramRegistry registry = new DiagramRegistry();
      // Network load; any exception here, including a missing account variable, lands in the catch
      // below.
      final PipelineItem[] loadedItems = AppDataClient.loadDiagramItems();

      Set<String> set = new HashSet<String>();
      for (PipelineItem i : loadedItems)
      {
        final ItemData datum = i.getData();
        // An item is dropped if it has no data, has an empty or missing vpDiagramType, or has a
        // type the registry does not support. Such items never appear in the dialog, so later code
        // may assume getData() is non-null.
        if (datum == null)
          continue;

        final String diagramTypeText = datum.getString("vpDiagramType", (String) null);
        if (diagramTypeText == null || diagramTypeText.length() <= 0)
          continue;

        if (registry.isSupported(diagramTypeText))
        {
          // The set removes duplicate types: items of types B, A and B give diagramTypes [A, B]
          // after sorting.
          set.add(diagramTypeText);
          collection.add(i);
        }
      }

      this.diagramTypes = set.toArray(new String[set.size()]);
      if (this.diagramTypes.length > 1)
      {
        Arrays.sort(this.diagramTypes);
      }
    }
    catch(Exception e)
    {
      ErrorLog.logException(e);
      MessageBox.showMessage(this, e.toString(), "Error", JOptionPane.ERROR_MESSAGE);
      collection.clear();
      this.diagramTypes = new String[0];
    }
    this.items = collection.toArray(new PipelineItem[collection.size()]);

    // Reset so that addComponent creates the AlvoTor menu button once, right after the OK button.
    alvoTorMenuButtonAdded = false;
  }

  @Override
  protected void addComponent(Container container, Component component, int row, int col)
  {
    // Once the AlvoTor menu button has been inserted, every later component is added at row + 1.
    if (alvoTorMenuButtonAdded)
    {
      super.addComponent(container, component, row + 1, col);
    }
    else
    {
      super.addComponent(container, component, row, col);
      // When the OK button itself is added, a borderless down-arrow button is created in the OK
      // text colour and wired to AlvoTorMenuListener. It is placed with gridx row + 1 and ends the
      // row, and setting the flag moves every later component down.
      if (getOkButton() == component)
      {
        alvoTorMenuButtonAdded = true;

        alvoTorMenuButton = new JButton(new ArrowIcon(16, ArrowDirection.Down).withColor(component.getForeground()));
        alvoTorMenuButton.setMargin(new Insets(0, 0, 0, 0));
        alvoTorMenuButton.addActionListener(new AlvoTorMenuListener(this));

        GridBagHelper helper = new GridBagHelper();
        helper.setGridX(row + 1);
        helper.endRow();
        helper.fillVertical();
        container.add(alvoTorMenuButton, helper.build());

        // Registers a property-change listener built from this dialog and the OK button.
        component.addPropertyChangeListener(new EnabledSyncListener(this, component));
      }
    }
  }

  /**
   * Returns null when there are no types, so no filter header is shown. Otherwise it returns a
   * right-aligned header holding a button that combines a filter icon with a centered indicator.
   * The indicator starts with no fill, meaning no filter is active, and clicks run
   * DiagramTypeAction.
   */
  public Component createTypeFilter()
  {
    if (this.diagramTypes.length > 0)
    {
      this.filterIndicator = new IndicatorIcon(16);
      this.filterIndicator.setOutlineColor(new Color(0x404040));
      this.filterIndicator.showOutline();
      this.filterIndicator.setFillColor(new Color(0x4060f0));
      this.filterIndicator.clearFillLevel();

      final ColorButton colorButton = new ColorButton(
          new CompositeIcon(new IconSlot[] { new IconSlot(IconFactory.createFilterIcon(18), 0.0F, 0.0F),
              new IconSlot(filterIndicator, HAlign.center, VAlign.middle) }));

      colorButton.addActionListener(new DiagramTypeAction(this));

      JPanel header = new JPanel(new FlowLayout(FlowLayout.RIGHT));
      header.add(colorButton);

      return header;
    }
    else
    {
      return null;
    }
  }

  @Override
  public Component createContent()
  {
    // Cells flow left to right with 10-pixel gaps. The horizontal scrollbar is disabled, so the
    // layout takes its width from a provider bound to the scroll pane and wraps rows instead.
    WrapLayout flowLayout = new WrapLayout(FlowLayout.LEADING, 10, 10);
    JPanel panel = new ScrollablePanel(flowLayout);
    JScrollPane scrollPane = new JScrollPane(panel, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
        JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    flowLayout.setWidthProvider(
        new ViewportWidthProvider(this, scrollPane));

    Collection<DiagramPanel> cells = new ArrayList<DiagramPanel>();

    DiagramRegistry registry = new DiagramRegistry();
    for (PipelineItem item : items)
    {
      JComponent imageComponent;
      try
      {
        String dataUrl = item.getData().getImageData();

        // For a data URL the text after the first comma is decoded, so
        // "data:image/png;base64,AAAA" gives "AAAA". A value with no comma is decoded whole.
        String base64 = dataUrl == null ? null : dataUrl.contains(",") ? dataUrl.split(",")[1] : dataUrl;
        byte[] imageBytes = Base64.getDecoder().decode(base64);
        BufferedImage imageData = ImageIO.read(new ByteArrayInputStream(imageBytes));

        imageComponent = new ImageView(imageData).createComponent(true);
      }
      catch(IOException | RuntimeException e)
      {
        imageComponent = new JLabel("Failed on loading image");
        ErrorLog.logException(e);
      }

      final DiagramModel model = new DiagramModel(item, registry);
      final DiagramPanel cell = new DiagramPanel(model);
      cells.add(cell);

      // Title fallback order: the item title, then the data's "title" field, then the data's name.
      String titleString = item.getTitle();
      if (titleString == null || titleString.length() == 0)
        titleString = item.getData() == null ? null : item.getData().getString("title", (String) null);
      if (titleString == null || titleString.length() == 0)
        titleString = item.getData().getName();

      String dateString = "";
      String titleTipString = "";
      try
      {
        // The modified time is preferred, with the created time as fallback. It is parsed as a
        // zone-less local date-time. The tooltip shows date and time in the user's formats, and
        // the label shows the date only. Any parse or settings failure leaves both empty.
        String timestamp = item.getModifiedTime();
        if (timestamp == null || timestamp.length() == 0)
          timestamp = item.getCreatedTime();
        if (timestamp != null && timestamp.length() > 0)
        {
          Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(timestamp);
          DisplaySettings settings = ApplicationContext.getInstance().getSettings();
          titleTipString = new SimpleDateFormat(new StringBuffer(settings.getDateFormat()).append(' ').append(settings.getTimeFormat()).toString()).format(date);
          dateString = new SimpleDateFormat(settings.getDateFormat()).format(date);
        }
      }
      catch(Exception e) // NOSONAR
      {
        // ignore
      }

      final JLabel titleLabel = new JLabel(titleString);
      titleLabel.setToolTipText(titleString);
      // Width is capped at 170, the unscaled cell width, so long titles do not widen the cell.
      titleLabel.setMaximumSize(new Dimension(170, titleLabel.getPreferredSize().height));
      titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD));
      final JLabel dateLabel = new JLabel(dateString);
      dateLabel.setToolTipText(titleTipString);
      dateLabel.setMaximumSize(new Dimension(170, dateLabel.getPreferredSize().height));

      // The helper is changed step by step and each build() keeps all earlier settings. Title and
      // date both end a row, anchor west and have 10-pixel side insets, and the date adds a bottom
      // inset of 10. The image then resets the anchor, takes top 10 and bottom 4, and fills both
      // ways with weight 1. Rows follow add order, so the image sits above the title and the date.
      GridBagLayout layout = new GridBagLayout();
      cell.setLayout(layout);
      GridBagHelper helper = new GridBagHelper();
      helper.insets.setLeft(10);
      helper.insets.setRight(10);
      helper.endRow();
      helper.anchorWest();
      layout.setConstraints(titleLabel, helper.build());
      helper.insets.setBottom(10);
      layout.setConstraints(dateLabel, helper.build());

      helper.resetAnchor();
      helper.insets.setTop(10);
      helper.insets.setBottom(4);
      helper.setWeightX(1d);
      helper.setWeightY(1d);
      helper.fillBoth();
      layout.setConstraints(imageComponent, helper.build());

      cell.add(imageComponent);
      cell.add(titleLabel);
      cell.add(dateLabel);

      // Both sizes are scaled by the current zoom, keeping the 150 image inside the 170 cell.
      imageComponent.setPreferredSize(ZoomScaler.getInstance().scale(new Dimension(150, 150)));
      cell.setPreferredSize(ZoomScaler.getInstance().scale(new Dimension(170, 170)));
      cell.setOpaque(true);
      cell.setBackground(Color.white);
      cell.setBorder(Borders.createLine(Color.gray));
      panel.add(cell);

      // Place the cell's corner button at the top-right of the image
      imageComponent.add(cell.button);
      // The bounds use the image component's current width, which may not be final yet.
      // ResizeListener is registered to react to later size changes, and the button stays hidden
      // until selectCell shows it.
      cell.button.setBounds(imageComponent.getWidth() - cell.button.getWidth(), 0, cell.button.getWidth(),
          cell.button.getHeight());
      imageComponent.addComponentListener(new ResizeListener(this, cell));
      cell.button.setVisible(false);

      cell.addMouseListener(new DiagramClickAdapter(this, cell));
    }
    this.cells = cells.toArray(new DiagramPanel[cells.size()]);
    this.contentPanel = panel;

    // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes the arrow keys work while any component inside the
    // panel has focus.
    InputMap im = panel.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    im.put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), "Up");
    im.put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), "Down");
    im.put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0), "Left");
    im.put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0), "Right");

    ActionMap am = panel.getActionMap();
    am.put("Left", new SelectPreviousAction(this, panel));
    am.put("Right", new SelectNextAction(this, panel));
    am.put("Up", new SelectAboveAction(this, panel));
    am.put("Down", new SelectBelowAction(this, panel));

    return scrollPane;
  }

  /**
   * When all types are selected, the indicator fill is cleared and every cell is re-added.
   * Otherwise the indicator is filled to 0.75 and only cells whose diagramType matches the
   * selected values are added. removeAll runs first, so visible cells keep their original relative
   * order.
   */
  void applyTypeFilter(SelectionResult typeFilter)
  {
    this.typeFilter = typeFilter;
    if (typeFilter.allSelected)
    {
      this.filterIndicator.clearFillLevel();

      this.contentPanel.removeAll();
      for (DiagramPanel cell : cells)
      {
        this.contentPanel.add(cell);
      }
      this.contentPanel.revalidate();
      this.contentPanel.repaint();
    }
    else
    {
      this.filterIndicator.setFillLevel(0.75F);

      StringMatcher sm = new StringMatcher<>(typeFilter.selectedValues);
      this.contentPanel.removeAll();
      for (DiagramPanel cell : cells)
      {
        if (sm.matches(cell.model.diagramType))
        {
          this.contentPanel.add(cell);
        }
        else
        {
          this.contentPanel.remove(cell);
        }
      }
      this.contentPanel.revalidate();
      this.contentPanel.repaint();
    }
  }

  /**
   * A null cell disables OK, hides the menu button and clears the selection. The constructor
   * relies on this to start in the no-selection state.
   */
  void selectCell(DiagramPanel cell)
  {
    if (cell == null)
    {
      getOkButton().setEnabled(false);
      this.alvoTorMenuButton.setVisible(false);
      this.selectedCell = null;
      return;
    }

    // The old selection gets the plain gray border, white background and a hidden corner button
    // back before the new cell is styled.
    if (this.selectedCell != null)
    {
      this.selectedCell.setBorder(Borders.createLine(Color.gray));
      this.selectedCell.setBackground(Color.white);
      this.selectedCell.button.setVisible(false);
    }
    this.selectedCell = cell;
    // The AlvoTor menu button is offered only for AlvoTor diagrams.
    if ("AlvoTorDiagram".equals(cell.model.diagramType))
    {
      this.alvoTorMenuButton.setVisible(true);
    }
    else
    {
      this.alvoTorMenuButton.setVisible(false);
    }

    final DiagramStatus status = cell.model.getStatus();
    // OK is enabled only when the status is usable. The three missing or unsupported cases share
    // one border and background. Duplicated ids get a second scheme, and every other status gets
    // the selection scheme and a cleared tooltip.
    getOkButton().setEnabled(status.usable);
    switch(status)
    {
      case dataNotFound:
        this.selectedCell.setBorder(Borders.createLine(new Color(0xcc0000)));
        cell.setBackground(new Color(0xfff0e0));
        break;
      case missingDiagramType:
        this.selectedCell.setBorder(Borders.createLine(new Color(0xcc0000)));
        cell.setBackground(new Color(0xfff0e0));
        break;
      case unsupportedDiagramType:
        this.selectedCell.setBorder(Borders.createLine(new Color(0xcc0000)));
        cell.setBackground(new Color(0xfff0e0));
        break;
      case duplicatedIdDetected:
        this.selectedCell.setBorder(Borders.createLine(new Color(0xcca000)));
        cell.setBackground(new Color(0xf0f0e0));
        break;
      default:
        cell.setToolTipText(null);
        this.selectedCell.setBorder(Borders.createLine(new Color(0x6080e0)));
        cell.setBackground(new Color(0xe0f0ff));
    }
    cell.repaint();

    // The rectangle is in the cell's own coordinates and extends 10 pixels past each edge, so the
    // scrolled view keeps a margin around the cell.
    cell.scrollRectToVisible(
        new Rectangle(-10, -10, cell.getWidth() + 20, cell.getHeight() + 20));

    // The corner button is shown only for items that have an image URL.
    if (cell.model.imageUrl != null)
    {
      cell.button.setVisible(true);
    }
  }

  @Override
  protected void performOk()
  {
    // With a selection, OK imports through importItem without closing here. With no selection, it
    // falls back to the base OK handling and closes the dialog.
    if (this.selectedCell != null)
    {
      final DiagramModel dm = this.selectedCell.model;
      dm.getData();
      importItem(dm, null);
    }
    else
    {
      super.performOk();
      super.closeDialog();
    }
  }

  /**
   * OK is disabled and relabelled, and its preferred size is cleared so it can resize to the new
   * text. When a defaultDiagramType is given and differs from the data's own type, the JSON is
   * copied by serializing and reparsing it, and the copy gets skinParam.values.vpdiagramtype. The
   * model's object is left unchanged. If that fails, the original object is rendered. Rendering
   * reports back through RefreshListener.
   */
  void importItem(DiagramModel dm, String defaultDiagramType)
  {
    getOkButton().setEnabled(false);
    getOkButton().setText(Localizer.translate("Importing..."));
    getOkButton().setPreferredSize(null);
    final JsonObject diagramObject = dm.getData();
    JsonObject activeObject = diagramObject;
    if (defaultDiagramType != null && !defaultDiagramType.equals(DiagramRegistry.getDiagramType(diagramObject)))
    {
      try
      {
        activeObject = new JsonParser().parse(diagramObject.toString()).getAsJsonObject();

        JsonHelper.getObjectAt(activeObject, new String[] { "skinParam", "values" })
            .addProperty("vpdiagramtype", defaultDiagramType);
      }
      catch(Exception e) // NOSONAR
      {
        // ignore
      }
    }
    DiagramRegistry registry = new DiagramRegistry();
    registry.render(activeObject, dataModel, this, new RefreshListener(this));
  }

  @Override
  protected void performCancel()
  {
    super.performCancel();
    super.closeDialog();
  }

  /**
   * GETs the app data for the diagram's id and returns the first array element as an object. It
   * returns null on an empty array or on any IO or runtime failure, including a reply that is not
   * an array, because getAsJsonArray throws for it.
   */
  static JsonObject fetchFirstObject(DiagramModel dm)
  {
    try
    {
      JsonElement array = AppDataClient.fetchAppData(dm.diagram.getId());
      if (array.getAsJsonArray().size() > 0)
      {
        return array.getAsJsonArray().get(0).getAsJsonObject();
      }
      else
      {
        return null;
      }
    }
    catch(IOException | RuntimeException e)
    {
      ErrorLog.logException(e);
      return null;
    }
  }
}
