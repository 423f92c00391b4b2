/*
 * Checks the BMP reader and writer by writing pictures with ImageIO into a temporary folder,
 * editing header bytes where a case needs it, and comparing every pixel the reader returns against
 * the source picture. picture builds the source, bmpFile writes it and asserts that ImageIO had a
 * BMP writer, and assertSamePixels grabs the loaded image as RGB ints. The cases cover 1-, 8- and
 * 24-bit files, a zero image size field, a 124-byte info header, the writer's own output, an
 * unsupported bit count and failing reads.
 */
package com.alratia.jpos192.bmp;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.PixelGrabber;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BMPImageProcessorTest
{
	@TempDir
	Path	dir;
	
	// a picture of the given type whose colours change across and down
	private static BufferedImage picture(int type, int width, int height)
	{
		BufferedImage	image	= new BufferedImage(width, height, type);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Red steps by 19 across and green by 50 down, staying within a byte for these
				// sizes (12 * 19 = 228, 4 * 50 = 200), while blue cycles 0, 120 and 240. Binary
				// and indexed types store only the nearest colours they hold, and the expected
				// values come back through getRGB, so they are compared after that reduction.
				image.setRGB(x, y, (x * 19) << 16 | (y * 50) << 8 | (x + y) % 3 * 120);
			}
		}
		return image;
	}
	
	private String bmpFile(BufferedImage image, String name)
		throws Exception
	{
		File	file	= dir.resolve(name).toFile();
		// ImageIO.write returns false when no writer handles the format, so the assertion stops
		// the test before a missing file is read.
		assertTrue(ImageIO.write(image, "bmp", file));
		return file.getPath();
	}
	
	private static void assertSamePixels(BufferedImage expected, Image actual)
		throws Exception
	{
		PixelGrabber	grabber	= new PixelGrabber(actual, 0, 0, -1, -1, true);
		assertTrue(grabber.grabPixels());
		assertEquals(expected.getWidth(), grabber.getWidth());
		assertEquals(expected.getHeight(), grabber.getHeight());
		int[]	pixels	= (int[])grabber.getPixels();
		for (int y = 0; y < expected.getHeight(); y++) {
			for (int x = 0; x < expected.getWidth(); x++) {
				// The message names the pixel, so a failure shows where the images first differ.
				assertEquals(expected.getRGB(x, y), pixels[x + y * expected.getWidth()], "pixel " + x + "," + y);
			}
		}
	}
	
	@Test
	void readsOneEightAndTwentyFourBitFilesOfOddWidths()
		throws Exception
	{
		BufferedImage	mono	= picture(BufferedImage.TYPE_BYTE_BINARY, 13, 5);
		BufferedImage	indexed	= picture(BufferedImage.TYPE_BYTE_INDEXED, 10, 4);
		// Widths 13 and 10 give rows that are not a multiple of 4 bytes, so row padding is read:
		// 10 pixels at 24 bits are 30 bytes padded to 32, and 13 pixels at 1 bit are 2 bytes
		// padded to 4.
		BufferedImage	color	= picture(BufferedImage.TYPE_3BYTE_BGR, 10, 5);
		
		assertSamePixels(mono, BMPImageProcessor.getImageFromBMPFile(bmpFile(mono, "mono.bmp")));
		assertSamePixels(indexed, BMPImageProcessor.getImageFromBMPFile(bmpFile(indexed, "indexed.bmp")));
		assertSamePixels(color, BMPImageProcessor.getImageFromBMPFile(bmpFile(color, "color.bmp")));
	}
	
	@Test
	void twentyFourBitFileWithImageSizeZero()
		throws Exception
	{
		BufferedImage	color	= picture(BufferedImage.TYPE_3BYTE_BGR, 10, 5);
		Path			file	= Path.of(bmpFile(color, "nosize.bmp"));
		byte[]			bytes	= Files.readAllBytes(file);
		// the image size sits at byte 20 of the info header; 0 is allowed for uncompressed files
		Arrays.fill(bytes, 34, 38, (byte)0);
		Files.write(file, bytes);
		
		assertSamePixels(color, BMPImageProcessor.getImageFromBMPFile(file.toString()));
	}
	
	@Test
	void paletteAndPixelsFollowALargerInfoHeader()
		throws Exception
	{
		for (int type : new int[] {BufferedImage.TYPE_BYTE_BINARY, BufferedImage.TYPE_BYTE_INDEXED, BufferedImage.TYPE_3BYTE_BGR}) {
			BufferedImage	image	= picture(type, 10, 4);
			Path			file	= Path.of(bmpFile(image, "large" + type + ".bmp"));
			byte[]			bytes	= Files.readAllBytes(file);
			// a 124-byte info header: 84 more bytes after the first 40, and the pixel offset moved past them
			byte[]			larger	= new byte[bytes.length + 84];
			// The 54 bytes kept are the 14-byte file header and the 40-byte info header; the rest
			// moves to 138 = 54 + 84, and the 84 bytes between stay zero.
			System.arraycopy(bytes, 0, larger, 0, 54);
			System.arraycopy(bytes, 54, larger, 138, bytes.length - 54);
			ByteBuffer		header	= ByteBuffer.wrap(larger).order(ByteOrder.LITTLE_ENDIAN);
			// Offset 10 holds the pixel data offset, raised by 84, and offset 14 holds the info
			// header size, set to 124.
			header.putInt(10, header.getInt(10) + 84).putInt(14, 124);
			Files.write(file, larger);
			
			assertSamePixels(image, BMPImageProcessor.getImageFromBMPFile(file.toString()));
		}
	}
	
	@Test
	void writtenFileReadsBackWithTheSamePixels()
		throws Exception
	{
		BufferedImage	color	= picture(BufferedImage.TYPE_INT_RGB, 13, 5);
		String			file	= dir.resolve("written.bmp").toString();
		
		BMPImageProcessor.createBMPFileFromImage(color, file);
		
		assertSamePixels(color, BMPImageProcessor.getImageFromBMPFile(file));
		// 54 header bytes, then 5 rows of 39 pixel bytes padded to 40
		assertEquals(54 + 40 * 5, new File(file).length());
		assertSamePixels(color, ImageIO.read(new File(file)));
	}
	
	@Test
	void anotherBitCountGivesNull()
		throws Exception
	{
		Path	file	= Path.of(bmpFile(picture(BufferedImage.TYPE_3BYTE_BGR, 10, 5), "other.bmp"));
		byte[]	bytes	= Files.readAllBytes(file);
		// the bit count sits at byte 14 of the info header
		bytes[28]	= 16;
		Files.write(file, bytes);
		
		assertNull(BMPImageProcessor.getImageFromBMPFile(file.toString()));
	}
	
	@Test
	void failuresThrowCode2()
		throws Exception
	{
		Path	file	= Path.of(bmpFile(picture(BufferedImage.TYPE_3BYTE_BGR, 10, 5), "short.bmp"));
		byte[]	bytes	= Files.readAllBytes(file);
		// Cutting the last two bytes leaves the pixel data short, which must fail with the same
		// code as a missing file.
		Files.write(file, Arrays.copyOf(bytes, bytes.length - 2));
		
		BMPImageProcessorException	shortFile	= assertThrows(BMPImageProcessorException.class,
			() -> BMPImageProcessor.getImageFromBMPFile(file.toString()));
		BMPImageProcessorException	missing	= assertThrows(BMPImageProcessorException.class,
			() -> BMPImageProcessor.getImageFromBMPFile(dir.resolve("missing.bmp").toString()));
		
		assertEquals(2, shortFile.getErrorCode());
		assertEquals(2, missing.getErrorCode());
	}
}
