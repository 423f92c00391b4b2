/*
 * A port failure carrying a message and an int code, so callers can branch on the code without
 * parsing the text.
 */
package com.alratia.jpos192.comm;

/**
 * A port error with a message and an int code.
 */
public class BySharedPortException
	extends Exception
{
	private int	errorCode;
	
	public BySharedPortException(String message, int errorCode)
	{
		super(message);
		this.errorCode	= errorCode;
	}
	
	public int getErrorCode()
	{
		return errorCode;
	}
}
