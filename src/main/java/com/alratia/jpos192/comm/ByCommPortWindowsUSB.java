/*
 * Manages a port through native methods, on top of ByCommPort. The constructor runs the base
 * constructor, opens the port natively with the same name and parameters, then calls
 * markPortOpen(). Close, power status, write and read each pass getPortIndex() to the matching
 * native method. A failed write throws, while a failed read returns false.
 */
package com.alratia.jpos192.comm;

public class ByCommPortWindowsUSB
	extends ByCommPort
	implements ByICommPort
{
	static {
		// Loads the native library the same way as the parallel port: one retry after
		// reportMissingLibrary(libraryName), then the error propagates.
		String libraryName	= "ByCommPortWindowsUSBIO";
		
		try {
			System.loadLibrary(libraryName);
		} catch (UnsatisfiedLinkError ex1) {
			reportMissingLibrary(libraryName);
			try {
				System.loadLibrary(libraryName);
			} catch (UnsatisfiedLinkError ex2) {
				throw ex2;
			} catch (SecurityException ex2) {
				throw ex2;
			}
		} catch (SecurityException ex1) {
			throw ex1;
		}
	}
	
	public ByCommPortWindowsUSB(String portName, String parameters)
		throws BySharedPortException
	{
		super(portName, parameters);
		
		openPortJni(portName, parameters);
		
		// Loading Status of Port
		markPortOpen();
	}
	
	public native synchronized void closePortJni(int portIndex)
		throws BySharedPortException;
	
	public void close()
		throws BySharedPortException
	{
		// JNI Port Close
		closePortJni(getPortIndex());
	}
	
	public native synchronized boolean openPortJni(String portName, String params)
		throws BySharedPortException;
	
	public native synchronized int getPowerStatusJni(int portIndex, byte[] pbuf)
		throws BySharedPortException;
	
	public int getPowerStatus()
		throws BySharedPortException
	{
		byte[]	buf	= new byte[4];
		
		int ret = getPowerStatusJni(getPortIndex(), buf);
		
		// A zero result from the native call clears the AC-unplugged flag and returns 0 without
		// looking at buf.
		if (ret == 0 ) {
			setAcUnplugged(false);
			return 0;
		}
		
		// Any set bit in the top four bits of buf[3] means AC unplugged. For example, buf[3] =
		// 0x20 gives 0x20 & 0xf0 = 0x20, so the method returns 1.
		if ((buf[3] & 0xf0) != 0) {
			setAcUnplugged(true);
			return 1;
		}
		
		setAcUnplugged(false);
		return 0;
	}
	
	public native synchronized boolean writeToPortJni(int portIndex, byte[] buffer, int start, int size)
		throws BySharedPortException;
	
	/**
	 * Never returns false: a false native result becomes BySharedPortException "OutputError" with
	 * code 1.
	 */
	public boolean writeToPort(byte[] buffer, int start, int size)
		throws BySharedPortException
	{
		boolean	result	= writeToPortJni(getPortIndex(), buffer, start, size);
		
		if (!result) {
			throw new BySharedPortException("OutputError", 1);
		}
		return true;
	}
	
	public native synchronized boolean readFromPortJni(int portIndex, byte[] buffer, int nTimeout)
		throws BySharedPortException;
	
	public boolean readFromPort(byte[] buffer, int timeout)
		throws BySharedPortException
	{
		boolean ret = readFromPortJni(getPortIndex(), buffer, timeout);
		if (ret) {
			// The buffer is passed to keepLastRead() only when the read succeeded.
			keepLastRead(buffer);
			return true;
		}
		return false;
	}
}
