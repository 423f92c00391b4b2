/*
 * Shows a bordered Swing panel for a Linux USB port with a title and a message in place of any
 * input control. Because there is nothing to choose, getPortName always returns the PORT_NAME
 * constant and getPortSettings a fixed string, and neither reads component state. initComponents
 * only builds the layout, which matches the parallel-port panels except that a centered message
 * row replaces the port selector.
 */
package com.alratia.jposcommon.utility.portconfigdisplay;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

/**
 * The panel that represents the Linux USB port and settings.
 */
public class PortConfigDisplayLinuxUSB extends JPanel implements PortConfigDisplay {
  // the port name for a Linux USB port
  private static final String PORT_NAME = "USB:";

  /**
   * Construct the object.
   */
  public PortConfigDisplayLinuxUSB() {
    super();
    // This is the only setup step; no list is filled because this panel offers no selection.
    initComponents();
  }

  /**
   * Builds the component tree. contentPanel, in BorderLayout, holds four thin spacer panels on its
   * edges and centerPanel in the middle, which stacks the header above the message row.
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
    messagePanel = new JPanel();
    messageLabel = new JLabel();

    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

    setBorder(new EtchedBorder());
    contentPanel.setLayout(new BorderLayout());

    contentPanel.setMinimumSize(new Dimension(300, 200));
    contentPanel.setPreferredSize(new Dimension(300, 200));
    // With BorderLayout these 4-pixel preferred sizes become the margin widths on the west, east,
    // north and south sides.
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
    // The <html> prefix makes JLabel render the two paragraphs as centered lines.
    titleLabel.setText("<html><p align=\"center\">USB Port</p><p align=\"center\">Settings</p></html>");
    titlePanel.add(titleLabel, BorderLayout.CENTER);

    headerPanel.add(titlePanel);

    centerPanel.add(headerPanel);

    // A 1x1 grid stretches the message label across the whole row, so its centered alignment
    // centers the text across the panel.
    messagePanel.setLayout(new GridLayout(1, 1, 0, 2));

    messageLabel.setHorizontalAlignment(SwingConstants.CENTER);
    messageLabel.setText("Linux USB ports require no settings.");
    messagePanel.add(messageLabel);

    centerPanel.add(messagePanel);

    contentPanel.add(centerPanel, BorderLayout.CENTER);

    add(contentPanel);
  }

  /**
   * @return selected port name
   */
  public String getPortName() {
    // Returned unchanged on every call, whatever the user does in the panel.
    return PORT_NAME;
  }

  /**
   * @return selected port settings (none)
   */
  public String getPortSettings() {
    // Same fixed value the parallel panels return.
    return "ns";
  }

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
  private JPanel messagePanel;
  private JLabel messageLabel;
}
