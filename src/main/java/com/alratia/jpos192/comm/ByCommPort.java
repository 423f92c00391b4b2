/*
 * Holds the state every native printer port shares: each instance takes the next index from a
 * class-wide counter that only grows, so indexes stay unique within the process. Subclasses record
 * the open status, a copy of the last bytes read and the AC-unplugged flag through the protected
 * setters.
 */
package com.alratia.jpos192.comm;

/**
 * Base of the native ports: keeps the port's name, parameters, index and last known state.
 */
public abstract class ByCommPort
{
	// the index given to the next port
	private static int	portCount	= 0;
	
	private String	portName;
	private String	parameters;
	private int		portIndex;
	private boolean	portOpen		= false;
	private byte[]	lastRead		= null;
	private boolean	acUnplugged		= false;
	
	public ByCommPort(String portName, String parameters)
	{
		this.portName	= portName;
		this.parameters	= parameters;
		// Locking on the class keeps two ports built on different threads from reading the same
		// counter value and sharing an index.
		synchronized (ByCommPort.class) {
			this.portIndex	= portCount++;
		}
	}
	
	/**
	 * The index that every native call takes.
	 */
	public int getPortIndex()
	{
		return portIndex;
	}
	
	/**
	 * Reports a native library that could not be loaded.
	 */
	protected static void reportMissingLibrary(String libraryName)
	{
		System.err.println("Native library " + System.mapLibraryName(libraryName)
			+ " not found in java.library.path: " + System.getProperty("java.library.path"));
	}
	
	// Loading status of port
	protected void markPortOpen()
	{
		portOpen	= true;
	}
	
	// keeps the bytes last read
	protected void keepLastRead(byte[] buffer)
	{
		// A copy is kept, so later writes by the caller into its buffer leave the stored bytes
		// unchanged.
		lastRead	= buffer.clone();
	}
	
	// Power Supply AC-Unplugged
	protected void setAcUnplugged(boolean unplugged)
	{
		acUnplugged	= unplugged;
	}
}
