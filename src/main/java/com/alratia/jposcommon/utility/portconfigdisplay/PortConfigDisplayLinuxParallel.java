/*
 * Shows a bordered Swing panel for picking one of nine Linux parallel device paths and reports the
 * choice through getPortName. The constructor builds the component tree in initComponents and only
 * then fills the combo box, so the box exists before items are added. getPortName reads the combo
 * box's current selection on every call. getPortSettings returns one fixed string whatever is
 * selected.
 */
package com.alratia.jposcommon.utility.portconfigdisplay;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

/**
 * The panel that represents the Linux Parallel port and settings.
 */
public class PortConfigDisplayLinuxParallel extends JPanel implements PortConfigDisplay {

  /**
   * Construct the object and populate the combo box with entries.
   * <p/>
   * This method will populate the combo box with default entries.
   */
  public PortConfigDisplayLinuxParallel() {
    super();
    initComponents();
    // Entries parport0 through parport8 are added in this order. These calls must stay after
    // initComponents, which creates portComboBox; before it the field is null and addItem would
    // throw NullPointerException.
    portComboBox.addItem("/dev/parport0");
    portComboBox.addItem("/dev/parport1");
    portComboBox.addItem("/dev/parport2");
    portComboBox.addItem("/dev/parport3");
    portComboBox.addItem("/dev/parport4");
    portComboBox.addItem("/dev/parport5");
    portComboBox.addItem("/dev/parport6");
    portComboBox.addItem("/dev/parport7");
    portComboBox.addItem("/dev/parport8");
    // Explicitly makes /dev/parport0 the starting choice, so getPortName returns a path before the
    // user touches the list.
    portComboBox.setSelectedIndex(0);
  }

  /**
   * Creates every child and nests them. contentPanel, in BorderLayout, gets four thin spacer
   * panels on its edges and centerPanel in the middle. centerPanel stacks the header (picture
   * label beside the title) above the port row.
   */
  private void initComponents() {
    contentPanel = new JPanel();
    westPanel = new JPanel();
    eastPanel = new JPanel();
    northPanel = new JPanel();
    southPanel = new JPanel();
    centerPanel = new JPanel();
    headerPanel = new JPanel();
    picturePanel = new JPanel();
    pictureLabel = new JLabel();
    titlePanel = new JPanel();
    titleLabel = new JLabel();
    portRowPanel = new JPanel();
    portLabel = new JLabel();
    portComboBox = new JComboBox();

    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

    setBorder(new EtchedBorder());
    contentPanel.setLayout(new BorderLayout());

    contentPanel.setMinimumSize(new Dimension(300, 200));
    contentPanel.setPreferredSize(new Dimension(300, 200));
    // BorderLayout gives WEST and EAST their preferred width and NORTH and SOUTH their preferred
    // height, so these spacers leave a 4-pixel margin on each side of centerPanel.
    westPanel.setMinimumSize(new Dimension(4, 10));
    westPanel.setPreferredSize(new Dimension(4, 10));
    contentPanel.add(westPanel, BorderLayout.WEST);

    eastPanel.setMinimumSize(new Dimension(4, 10));
    eastPanel.setPreferredSize(new Dimension(4, 10));
    contentPanel.add(eastPanel, BorderLayout.EAST);

    northPanel.setMinimumSize(new Dimension(10, 4));
    northPanel.setPreferredSize(new Dimension(10, 4));
    contentPanel.add(northPanel, BorderLayout.NORTH);

    southPanel.setMinimumSize(new Dimension(10, 4));
    southPanel.setPreferredSize(new Dimension(10, 4));
    contentPanel.add(southPanel, BorderLayout.SOUTH);

    centerPanel.setLayout(new BoxLayout(centerPanel, BoxLayout.Y_AXIS));

    headerPanel.setLayout(new BoxLayout(headerPanel, BoxLayout.X_AXIS));

    picturePanel.setLayout(new BorderLayout());

    pictureLabel.setText("picture");
    picturePanel.add(pictureLabel, BorderLayout.CENTER);

    headerPanel.add(picturePanel);

    titlePanel.setLayout(new BorderLayout());

    titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
    // Text starting with <html> is rendered as HTML by JLabel, so the title shows as two centered
    // lines.
    titleLabel.setText("<html><p align=\"center\">Parallel Port</p><p align=\"center\">Settings</p></html>");
    titlePanel.add(titleLabel, BorderLayout.CENTER);

    headerPanel.add(titlePanel);

    centerPanel.add(headerPanel);

    // One row of two cells: GridLayout gives the label and the combo box equal widths, half the
    // row each.
    portRowPanel.setLayout(new GridLayout(1, 2, 0, 2));

    portLabel.setText("Port");
    portRowPanel.add(portLabel);

    // Ten visible rows exceed the nine entries, so the drop-down shows every port without
    // scrolling.
    portComboBox.setMaximumRowCount(10);
    portRowPanel.add(portComboBox);

    centerPanel.add(portRowPanel);

    contentPanel.add(centerPanel, BorderLayout.CENTER);

    add(contentPanel);
  }

  /**
   * @return selected port name
   */
  public String getPortName() {
    // The cast holds because only String items are added. With no selection getSelectedItem
    // returns null, and so does this method.
    return (String) portComboBox.getSelectedItem();
  }

  /**
   * @return selected port settings (none)
   */
  public String getPortSettings() {
    // Constant, independent of the selected port.
    return "ns";
  }

  /**
   * These fields have no initializers, so the objects assigned in initComponents during
   * construction are not replaced afterwards.
   */
  private JPanel contentPanel;
  private JPanel westPanel;
  private JPanel eastPanel;
  private JPanel northPanel;
  private JPanel southPanel;
  private JPanel centerPanel;
  private JPanel headerPanel;
  private JPanel picturePanel;
  private JLabel pictureLabel;
  private JPanel titlePanel;
  private JLabel titleLabel;
  private JPanel portRowPanel;
  private JLabel portLabel;
  private JComboBox portComboBox;
}
