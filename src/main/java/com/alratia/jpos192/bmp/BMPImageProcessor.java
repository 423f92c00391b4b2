package com.alratia.jpos192.bmp;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads a BMP file of 1, 8 or 24 bits per pixel into an AWT Image, and writes an Image as a 24-bit
 * BMP file. Every pixel read gets alpha 255, so the image is fully opaque.
 */
public class BMPImageProcessor
{
	/**
	 * Create Image Object from a BMP File.
	 * 
	 * @param	filename String that specifies a BMP File.
	 * @return	Image in Java Object that is delivered from the BMP File, or null for an unsupported bit count.
	 * @exception BMPImageProcessorException if Error Occurs.
	 */
	public static Image getImageFromBMPFile(String filename)
		throws BMPImageProcessorException
	{
		Image	image = null;
		
		try (FileInputStream fileinputstream = new FileInputStream(filename)) {
			
			byte[]			bmpfileheader	= new byte[14]; //bmp File header = 14byte
			byte[]			bmpinfoheader	= new byte[40]; //bmp Info header = 40byte
			// The first 40 bytes of the info header hold every field read here. A larger header is
			// skipped below, and the pixels are read from the offset in the file header.
			fileinputstream.read(bmpfileheader, 0, 14);
			fileinputstream.read(bmpinfoheader, 0, 40);
			
			// read BMP file header
			int	bitmapfileOffset	= (bmpfileheader[13] & 0xff) << 24 | (bmpfileheader[12] & 0xff) << 16 | (bmpfileheader[11] & 0xff) << 8 | (bmpfileheader[10] & 0xff);
			
			// read BMP info header
			int	bitmapinfoHeadersize	= (bmpinfoheader[ 3] & 0xff) << 24 | (bmpinfoheader[ 2] & 0xff) << 16 | (bmpinfoheader[ 1] & 0xff) << 8 | (bmpinfoheader[ 0] & 0xff);
			// Fields are little-endian, with the lowest index least significant. For example,
			// bytes 80 02 00 00 give a width of 0x280 = 640.
			int	bitmapinfoWidth		= (bmpinfoheader[ 7] & 0xff) << 24 | (bmpinfoheader[ 6] & 0xff) << 16 | (bmpinfoheader[ 5] & 0xff) << 8 | (bmpinfoheader[ 4] & 0xff);
			int	bitmapinfoHeight	= (bmpinfoheader[11] & 0xff) << 24 | (bmpinfoheader[10] & 0xff) << 16 | (bmpinfoheader[ 9] & 0xff) << 8 | (bmpinfoheader[ 8] & 0xff);
			int	bitmapinfoPlanes	= (bmpinfoheader[13] & 0xff) << 8 | (bmpinfoheader[12] & 0xff);
			int	bitmapinfoBitcount	= (bmpinfoheader[15] & 0xff) << 8 | (bmpinfoheader[14] & 0xff);
			int	bitmapinfoCompress	= bmpinfoheader[19] << 24 | bmpinfoheader[18] << 16 | bmpinfoheader[17] << 8 | bmpinfoheader[16];
			int	bitmapinfoImagesize	= (bmpinfoheader[23] & 0xff) << 24 | (bmpinfoheader[22] & 0xff) << 16 | (bmpinfoheader[21] & 0xff) << 8 | (bmpinfoheader[20] & 0xff);
			int	bitmapinfoXpels		= (bmpinfoheader[27] & 0xff) << 24 | (bmpinfoheader[26] & 0xff) << 16 | (bmpinfoheader[25] & 0xff) << 8 | (bmpinfoheader[24] & 0xff);
			int	bitmapinfoYpels		= (bmpinfoheader[31] & 0xff) << 24 | (bmpinfoheader[30] & 0xff) << 16 | (bmpinfoheader[29] & 0xff) << 8 | (bmpinfoheader[28] & 0xff);
			int	bitmapinfoColors	= (bmpinfoheader[35] & 0xff) << 24 | (bmpinfoheader[34] & 0xff) << 16 | (bmpinfoheader[33] & 0xff) << 8 | (bmpinfoheader[32] & 0xff);
			int	bitmapinfoImportant	= (bmpinfoheader[39] & 0xff) << 24 | (bmpinfoheader[38] & 0xff) << 16 | (bmpinfoheader[37] & 0xff) << 8 | (bmpinfoheader[36] & 0xff);
			
			// bytes left in the file after both headers, where the palette starts
			long	remaining	= Math.max(0L, fileinputstream.getChannel().size() - 14 - bitmapinfoHeadersize);
			fileinputstream.getChannel().position(14L + bitmapinfoHeadersize);
			
			
			if (bitmapinfoBitcount == 24) {
				//24 bits Color BMP image read proccess.
				checkDimensions(bitmapinfoWidth, bitmapinfoHeight);
				if (bitmapinfoImagesize == 0) {
					bitmapinfoImagesize	= (((((bitmapinfoBitcount * bitmapinfoWidth + 31) & ~31) >> 3) * bitmapinfoHeight));
				}
				// Padding bytes per row, taken from the stored image size. A width of 10 gives 30
				// pixel bytes, padded to 32, so an image size of 32 × height gives 2. A zero
				// height throws ArithmeticException here, and the catch turns it into error 2.
				int		rowPadding	= bitmapinfoImagesize / bitmapinfoHeight - bitmapinfoWidth * 3;
				// A header claiming more pixel data than the file holds after the offset is rejected
				// before any array is allocated.
				fileinputstream.getChannel().position(bitmapfileOffset);
				remaining	= Math.max(0L, fileinputstream.getChannel().size() - bitmapfileOffset);
				checkSize((long)bitmapinfoWidth * bitmapinfoHeight * 3, remaining);
				checkSize(((long)bitmapinfoWidth * 3 + rowPadding) * bitmapinfoHeight, remaining);
				int[]	pixels		= new int[bitmapinfoHeight * bitmapinfoWidth];
				byte[]	src			= new byte[(bitmapinfoWidth * 3 + rowPadding) * bitmapinfoHeight];
				
				fileinputstream.read(src, 0, (bitmapinfoWidth * 3 + rowPadding) * bitmapinfoHeight);
				
				int		index	= 0;
				
				for (int y = 0; y < bitmapinfoHeight; y++) {
					for (int x = 0; x < bitmapinfoWidth; x++) {
						// Rows are stored bottom-up, so the first row read fills the last image
						// row. Each pixel is stored as blue, green, red bytes.
						pixels[x + bitmapinfoWidth * (bitmapinfoHeight - y - 1)]
							= ((255 << 24) | ((src[index + 2] & 0xff) << 16) | ((src[index + 1] & 0xff) << 8) | (src[index] & 0xff));
						index	+= 3;
					}
					index += rowPadding;
				}
				
				Toolkit tk = Toolkit.getDefaultToolkit();
				image = tk.createImage(new MemoryImageSource(bitmapinfoWidth, bitmapinfoHeight, pixels, 0, bitmapinfoWidth));
			} else if (bitmapinfoBitcount == 8) {
				//256 colors Bitmap Image read proccess.(Index Color)
				checkDimensions(bitmapinfoWidth, bitmapinfoHeight);
				int			numOfPalette;
				
				if (bitmapinfoColors > 0) {
					numOfPalette	= bitmapinfoColors;
				}else{
					// A colour count of 0 means a full palette: 1 << 8 = 256 entries.
					numOfPalette	= 1 << bitmapinfoBitcount;
				}
				if (bitmapinfoImagesize == 0) {
					// Rows are padded to 32 bits. A width of 10 gives (80 + 31) & ~31 = 96 bits,
					// which is 12 bytes per row.
					bitmapinfoImagesize	= (((((bitmapinfoBitcount * bitmapinfoWidth + 31) & ~31) >> 3) * bitmapinfoHeight));
				}
				
				checkSize((long)numOfPalette * 4, remaining);
				// The pixel checks count only what follows the offset of the pixels.
				remaining	= Math.max(0L, fileinputstream.getChannel().size() - bitmapfileOffset);
				
				int[]	palette	= new int[numOfPalette];
				byte[]	src		= new byte[numOfPalette * 4];
				
				fileinputstream.read(src, 0, numOfPalette * 4);
				
				int		index	= 0;
				
				for (int i = 0; i < numOfPalette; i++) {
					// Each palette entry is 4 bytes: blue, green, red, then a byte that is
					// ignored.
					palette[i]	= ((255 << 24) | ((src[index + 2] & 0xff) << 16) | ((src[index + 1] & 0xff) <<  8) | (src[index] & 0xff));
					index	+= 4;
				}
				
				int		rowPadding	= bitmapinfoImagesize / bitmapinfoHeight - bitmapinfoWidth;
				fileinputstream.getChannel().position(bitmapfileOffset);
				checkSize((long)bitmapinfoWidth * bitmapinfoHeight, remaining);
				checkSize(((long)bitmapinfoWidth + rowPadding) * bitmapinfoHeight, remaining);
				int[]	pixels		= new int[bitmapinfoWidth * bitmapinfoHeight];
				byte[]	pixelData	= new byte[(bitmapinfoWidth + rowPadding) * bitmapinfoHeight];
				
				fileinputstream.read(pixelData, 0, (bitmapinfoWidth + rowPadding) * bitmapinfoHeight);
				index	= 0;
				
				for (int y = 0; y < bitmapinfoHeight; y++) {
					for (int x = 0; x < bitmapinfoWidth; x++) {
						// Rows are bottom-up, as in the 24-bit case. A pixel byte at or beyond
						// numOfPalette throws, and the catch reports it as error 2.
						pixels[x + bitmapinfoWidth * (bitmapinfoHeight - y - 1)]
							= palette[pixelData[index] & 0xff];
						index++;
					}
					index	+= rowPadding;
				}
				
				Toolkit	tk	= Toolkit.getDefaultToolkit();
				image	= tk.createImage(new MemoryImageSource(bitmapinfoWidth, bitmapinfoHeight, pixels, 0, bitmapinfoWidth));
			} else if (bitmapinfoBitcount == 1) {
				//Monochrome Bitmap Image read process.
				checkDimensions(bitmapinfoWidth, bitmapinfoHeight);
				int		numOfPalette;
				int		rowPadding	= 0;
				
				if (bitmapinfoColors > 0) {
					numOfPalette	= bitmapinfoColors;
				} else {
					numOfPalette	= 1 << bitmapinfoBitcount;
				}
				
				checkSize((long)numOfPalette * 4, remaining);
				remaining	= Math.max(0L, fileinputstream.getChannel().size() - bitmapfileOffset);
				
				int[]		palette	= new int[numOfPalette];
				byte[]		src		= new byte[numOfPalette * 4];
				
				fileinputstream.read(src, 0, numOfPalette * 4);
				
				int		index	= 0;
				
				for (int i = 0; i < numOfPalette; i++) {
					palette[i]	= ((255 << 24) | ((src[index + 2] & 0xff) << 16) | ((src[index + 1] & 0xff) << 8) | (src[index] & 0xff));
					index	+= 4;
				}
				
				// bytes needed for one row of pixels
				int		rowBytes	= bitmapinfoWidth / 8;
				// This rounds up: a width of 10 needs 2 bytes.
				if ((bitmapinfoWidth % 8 != 0)) {
					rowBytes++;
				}
				
				// padding bytes up to a 4-byte row boundary
				if (((rowBytes + 3) % 4) == 0) {
					rowPadding	= 3;
				}else if (((rowBytes + 2) % 4) == 0) {
					rowPadding	= 2;
				}else if (((rowBytes + 1) % 4) == 0) {
					rowPadding	= 1;
				}else{
					rowPadding	= 0;
				}
				
				// With a width of 10, rowBytes is 2 and the padding is 2, so each stored row is 4
				// bytes and rowStride is 4.
				checkSize(((long)rowBytes + rowPadding) * bitmapinfoHeight, remaining);
				fileinputstream.getChannel().position(bitmapfileOffset);
				
				int[]	pixels	= new int[bitmapinfoWidth * bitmapinfoHeight];
				byte[]	pixelData	= new byte[(rowBytes + rowPadding) * bitmapinfoHeight];
				
				fileinputstream.read(pixelData, 0, (rowBytes + rowPadding) * bitmapinfoHeight);
				index	= 0;
				
				int rowStride = rowBytes + rowPadding;
				
				for (int y = 0; y < bitmapinfoHeight; y++) {
					for (int x = 0; x < bitmapinfoWidth; x++) {
						// The byte is recomputed for every pixel from the flipped row. Bit 7 is
						// the leftmost pixel (128 >> 0). A set bit selects palette[1], so a
						// palette of one entry throws, which surfaces as error 2.
						index	= x / 8 + (bitmapinfoHeight - y - 1) * rowStride;
						pixels[x + y * bitmapinfoWidth]
							= palette[(pixelData[index] & (128 >> (x % 8))) == 0 ? 0 : 1];
					}
				}
				
				Toolkit tk = Toolkit.getDefaultToolkit();
				image = tk.createImage(new MemoryImageSource(bitmapinfoWidth, bitmapinfoHeight, pixels, 0, bitmapinfoWidth));
			}
		} catch (Exception ex) {
			// Every failure ends here with code 2, including a missing file, a short read or a
			// failed size check. The cause is not kept.
			throw new BMPImageProcessorException(2);
		}
		
		// null unless the bit count is 1, 8 or 24.
		return image;
	}
	
	/**
	 * Width, height and their product must each lie between 0 and Integer.MAX_VALUE, so width *
	 * height fits as an array length. Negative heights are rejected.
	 */
	private static void checkDimensions(int width, int height)
		throws BMPImageProcessorException
	{
		checkSize(width, Integer.MAX_VALUE);
		checkSize(height, Integer.MAX_VALUE);
		checkSize((long)width * height, Integer.MAX_VALUE);
	}
	
	/**
	 * A negative value comes from a negative header field or a product that went below zero. It is
	 * rejected just like an oversize request.
	 */
	private static void checkSize(long required, long available)
		throws BMPImageProcessorException
	{
		if (required < 0 || required > available) {
			throw new BMPImageProcessorException(2);
		}
	}
	
	/**
	 * Create a 24-bit Bitmap Image File from a Java Image Object: the 14-byte file header, the
	 * 40-byte info header, then the rows bottom-up, each pixel blue, green, red, each row padded
	 * to 4 bytes.
	 * 
	 * @param	image Java Image Object.
	 * @param	filename Bitmap Image Filename.
	 * @exception BMPImageProcessorException if Error Occurs, with code 2.
	 */
	public static void createBMPFileFromImage(Image image, String filename)
		throws BMPImageProcessorException
	{
		try{
			PixelGrabber	grabber	= new PixelGrabber(image, 0, 0, -1, -1, true);
			
			if (!grabber.grabPixels()) {
				throw new BMPImageProcessorException(2);
			}
			
			int		width		= grabber.getWidth();
			int		height		= grabber.getHeight();
			int[]	pixels		= (int[])grabber.getPixels();
			int		rowBytes	= (width * 3 + 3) & ~3;
			int		imagesize	= rowBytes * height;
			
			ByteBuffer	bmp	= ByteBuffer.allocate(54 + imagesize).order(ByteOrder.LITTLE_ENDIAN);
			
			// bmp File header: type, file size, reserved, offset of the pixels
			bmp.put((byte)'B').put((byte)'M').putInt(54 + imagesize).putInt(0).putInt(54);
			// bmp Info header: size, width, height, planes, bit count, compression, image size,
			// then resolution and colour counts left 0
			bmp.putInt(40).putInt(width).putInt(height).putShort((short)1).putShort((short)24).putInt(0).putInt(imagesize);
			bmp.putInt(0).putInt(0).putInt(0).putInt(0);
			
			for (int y = height - 1; y >= 0; y--) {
				for (int x = 0; x < width; x++) {
					int	pixel	= pixels[x + width * y];
					bmp.put((byte)pixel).put((byte)(pixel >> 8)).put((byte)(pixel >> 16));
				}
				// the padding bytes stay 0
				bmp.position(bmp.position() + rowBytes - width * 3);
			}
			
			try (FileOutputStream fileoutputstream = new FileOutputStream(filename)) {
				fileoutputstream.write(bmp.array());
			}
		} catch (Exception ex) {
			throw new BMPImageProcessorException(2);
		}
	}
}
