/*
 * Lets callers write, read, query power and close any printer port alike; every call may fail with
 * BySharedPortException.
 */
package com.alratia.jpos192.comm;

/**
 * A printer port as its callers use it.
 */
public interface ByICommPort
{
	public void close()
		throws BySharedPortException;
	
	public int getPowerStatus()
		throws BySharedPortException;
	
	public boolean writeToPort(byte[] buffer, int start, int size)
		throws BySharedPortException;
	
	public boolean readFromPort(byte[] buffer, int nTimeout)
		throws BySharedPortException;
}
