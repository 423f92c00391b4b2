package com.alratia.jposcommon.utility.portconfigdisplay;

/**
 * A settings panel for one kind of port.
 */
public interface PortConfigDisplay {

  /**
   * @return selected port name
   */
  String getPortName();

  /**
   * @return selected port settings
   */
  String getPortSettings();
}
