/*
 * Wraps a BMPImageProcessor failure code in the shared printer image exception; the tests see code
 * 2 for unreadable files.
 */
package com.alratia.jpos192.bmp;

import com.alratia.jpos192.image.PrinterImageException;

/**
 * Thrown by BMPImageProcessor; the code is read with getErrorCode().
 */
public class BMPImageProcessorException
	extends PrinterImageException
{
	public BMPImageProcessorException(int errorCode)
	{
		super(errorCode);
	}
}
