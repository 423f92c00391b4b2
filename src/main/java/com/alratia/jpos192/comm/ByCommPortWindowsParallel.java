package com.alratia.jpos192.comm;

public class ByCommPortWindowsParallel
	extends ByCommPort
	implements ByICommPort
{
	static {
		// If loading fails, reportMissingLibrary(libraryName) runs and the load is tried once more.
		// A second failure, or any SecurityException, propagates out of class initialisation.
		String libraryName	= "ByCommPortWindowsParallelIO";
		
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
	
	public ByCommPortWindowsParallel(String portName, String parameters)
		throws BySharedPortException
	{
		super(portName, parameters);
		
		// The port is opened natively after the base constructor and before markPortOpen() runs.
		openPortJni(portName, parameters);
		
		// Loading status of port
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
		
		if (ret == 0 ) {
			setAcUnplugged(false);
			return 0;
		}
		
		// Any of the upper four bits of buf[3] gives 1: 0x10 gives 1, 0x0F gives 0. A zero native
		// return always gives 0.
		if ((buf[3] & 0xf0) != 0) {
			// Power Supply AC-Unplugged
			setAcUnplugged(true);
			return 1;
		}
		setAcUnplugged(false);
		return 0;
	}
	
	public native synchronized boolean writeToPortJni(int portIndex, byte[] buffer, int start, int size)
		throws BySharedPortException;
	
	public boolean writeToPort(byte[] buffer, int start, int size)
		throws BySharedPortException
	{
		// A false native result becomes an exception, so this never returns false.
		boolean	result	= writeToPortJni(getPortIndex(), buffer, start, size);
		
		if (!result) {
			throw new BySharedPortException("OutputError", 1);
		}
		return true;
	}
	
	public native synchronized boolean readFromPortJni(int portIndex, byte[] buffer, int nTimeout)
		throws BySharedPortException;
	
	public boolean readFromPort(byte[] buffer, int nTimeout)
		throws BySharedPortException
	{
		boolean ret = readFromPortJni(getPortIndex(), buffer, nTimeout);
		if (ret) {
			// The buffer goes to keepLastRead() only after a successful read.
			keepLastRead(buffer);
			return true;
		}
		return false;
	}
}
