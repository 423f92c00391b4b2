/*
 * Checks TransImage's raster transforms on small hand-built bitmaps whose rows hold one byte of 8
 * dots, bit 7 leftmost. The cases cover turning rows into column bands, shifting rows right behind
 * a blank margin, rotating by 180 degrees, and the scaled variants that repeat dots and rows, plus
 * margin 0 and negative scales.
 */
package com.alratia.jpos192.image;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class TransImageTest
{
	/**
	 * One byte per row, so each argument is a row of 8 dots.
	 */
	private static byte[][] rows(int... bytes)
	{
		byte[][]	image	= new byte[bytes.length][1];
		for (int i = 0; i < bytes.length; i++) {
			image[i][0]	= (byte)bytes[i];
		}
		return image;
	}
	
	@Test
	void rasterToColumnStacksRowsIntoBandsWithTheTopDotInBit7()
	{
		// 10 rows of 8 dots: dot 0 in rows 0 and 9, dot 7 in row 7
		byte[][]	src	= rows(0x80, 0, 0, 0, 0, 0, 0, 0x01, 0, 0x80);
		
		byte[][]	bands	= TransImage.RasterToColumn(src, 8, 10);
		
		// Band 0 holds rows 0 to 7 with one byte per dot column: column 0 has only row 0, giving
		// 0x80, and column 7 has only row 7, giving 0x01. Band 1 holds rows 8 and 9, so row 9's
		// dot 0 sits in bit 6 as 0x40.
		assertArrayEquals(new byte[] {(byte)0x80, 0, 0, 0, 0, 0, 0, 0x01}, bands[0]);
		assertArrayEquals(new byte[] {0x40, 0, 0, 0, 0, 0, 0, 0}, bands[1]);
		assertEquals(2, bands.length);
	}
	
	@Test
	void rasterWithinMarginShiftsRowsRightIntoOneMoreByte()
	{
		byte[][]	dst	= TransImage.RasterWithinMargin(rows(0xFF, 0x81), 8, 3);
		
		// 0xFF behind 3 blank dots is 00011111 11100000, and 0x81 becomes 00010000 00100000.
		assertArrayEquals(new byte[] {0x1F, (byte)0xE0}, dst[0]);
		assertArrayEquals(new byte[] {0x10, 0x20}, dst[1]);
	}
	
	@Test
	void scaledRasterWithinMarginRepeatsRowsAndDots()
	{
		// 11000001 becomes 11110000 00000011, then 3 blank dots at the left
		byte[][]	dst	= TransImage.convRasterWithinMargin(rows(0xC1), 8, 3, 2, 2);
		
		assertEquals(2, dst.length);
		// Three blank dots before 1111000000000011 give 00011110 00000000 01100000; the vertical
		// scale of 2 repeats that row.
		assertArrayEquals(new byte[] {0x1E, 0x00, 0x60}, dst[0]);
		assertArrayEquals(dst[0], dst[1]);
	}
	
	@Test
	void marginZeroGivesBackTheSameArray()
	{
		byte[][]	src	= rows(0xC1);
		
		// With margin 0 the input array itself comes back, so writing into the result changes the
		// source.
		assertSame(src, TransImage.RasterWithinMargin(src, 8, 0));
		assertSame(src, TransImage.convRasterWithinMargin(src, 8, 0, 1, 1));
	}
	
	@Test
	void rotate180ReversesRowsAndDotsBehindTheMargin()
	{
		byte[][]	dst	= TransImage.Rotate180WithinMargin(rows(0xC1, 0x80), 8, 3);
		
		// 10000011 and 00000001, each behind 3 blank dots, in reverse row order
		assertArrayEquals(new byte[] {0x00, 0x20}, dst[0]);
		assertArrayEquals(new byte[] {0x10, 0x60}, dst[1]);
	}
	
	@Test
	void scaledRotate180RepeatsRowsAndDots()
	{
		// 11110000 00000011 reversed is 11000000 00001111, behind 3 blank dots
		byte[][]	dst	= TransImage.convRotate180WithinMargin(rows(0xC1), 8, 3, 2, 2);
		
		assertEquals(2, dst.length);
		// 000 11000000 00001111 regrouped into bytes is 00011000 00000001 11100000.
		assertArrayEquals(new byte[] {0x18, 0x01, (byte)0xE0}, dst[0]);
		assertArrayEquals(dst[0], dst[1]);
	}
	
	@Test
	void negativeScaleGivesNull()
	{
		// A negative scale on either axis gives null rather than an exception.
		assertNull(TransImage.convRasterWithinMargin(rows(0xC1), 8, 3, -1, 2));
		assertNull(TransImage.convRotate180WithinMargin(rows(0xC1), 8, 3, 2, -1));
	}
}
