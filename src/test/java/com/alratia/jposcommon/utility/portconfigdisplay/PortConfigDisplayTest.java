/*
 * Checks that each parallel and USB settings panel reports its default port, follows a change made
 * in its combo box, and gives "ns" as settings. Panels are cast to Container and searched depth
 * first for their first JComboBox, so a panel with several combo boxes would be changed through
 * whichever comes first.
 */
package com.alratia.jposcommon.utility.portconfigdisplay;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JComboBox;

import org.junit.jupiter.api.Test;

class PortConfigDisplayTest {

  // the panel's combo box, found as a user finds it
  private static JComboBox<?> comboBox(Container container) {
    for (Component child : container.getComponents()) {
      if (child instanceof JComboBox) {
        return (JComboBox<?>) child;
      }
      // Nested panels are searched in turn; a JComboBox is matched before this check, so its own
      // children are never searched.
      if (child instanceof Container) {
        JComboBox<?> found = comboBox((Container) child);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  @Test
  void parallelPanelsGiveTheChosenPort() {
    PortConfigDisplay windows = new PortConfigDisplayWindowsParallel();
    PortConfigDisplay linux = new PortConfigDisplayLinuxParallel();
    assertEquals("LPT1", windows.getPortName());
    assertEquals("/dev/parport0", linux.getPortName());

    comboBox((Container) windows).setSelectedItem("LPT3");
    // Index 8 must give /dev/parport8.
    comboBox((Container) linux).setSelectedIndex(8);

    assertEquals("LPT3", windows.getPortName());
    assertEquals("/dev/parport8", linux.getPortName());
    assertEquals("ns", windows.getPortSettings());
    assertEquals("ns", linux.getPortSettings());
  }

  @Test
  void usbPanelGivesTheUsbPort() {
    PortConfigDisplay usb = new PortConfigDisplayLinuxUSB();
    assertEquals("USB:", usb.getPortName());
    assertEquals("ns", usb.getPortSettings());
  }
}
