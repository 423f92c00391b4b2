// Prints a BMP file on a parallel port chosen in a dialog, joining the library's parts as a
// printer service would. Run after the build, as the README says.
import java.awt.Image;
import java.awt.image.PixelGrabber;

import javax.swing.JOptionPane;

import com.alratia.jpos192.bmp.BMPImageProcessor;
import com.alratia.jpos192.comm.ByCommPortWindowsParallel;
import com.alratia.jpos192.comm.ByICommPort;
import com.alratia.jpos192.image.TransImage;
import com.alratia.jpos192.statistics.StatisticsPrintStruct;
import com.alratia.jposcommon.utility.portconfigdisplay.PortConfigDisplayWindowsParallel;

public class PrintBitmap
{
	public static void main(String[] args)
		throws Exception
	{
		// A null image means a bit count other than 1, 8 or 24; a file that cannot be read throws
		// BMPImageProcessorException instead, which leaves main through its throws clause.
		Image	image	= BMPImageProcessor.getImageFromBMPFile(args[0]);
		if (image == null) {
			System.err.println(args[0] + " is not a 1-, 8- or 24-bit BMP file");
			System.exit(1);
		}
		// Width and height -1 grab the whole image, and forceRGB true makes getPixels an int[] of
		// default RGB values, one per pixel in row order.
		PixelGrabber	grabber	= new PixelGrabber(image, 0, 0, -1, -1, true);
		grabber.grabPixels();
		int		width	= grabber.getWidth();
		int		height	= grabber.getHeight();
		int[]	pixels	= (int[])grabber.getPixels();
		
		// 1-bit raster: a pixel darker than mid-grey is a dot, bit 7 the leftmost dot
		byte[][]	raster	= new byte[height][(width + 7) / 8];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int	rgb	= pixels[x + y * width];
				// Averaging the three channels: grey 0x7F7F7F averages 127 and prints, while
				// 0x808080 averages 128 and stays blank.
				if (((rgb >> 16 & 255) + (rgb >> 8 & 255) + (rgb & 255)) / 3 < 128) {
					// Pixel 9 lands in byte 1 as 128 >> 1, that is 0x40; a row of 13 pixels takes
					// (13 + 7) / 8 = 2 bytes, with the last 3 bits left blank.
					raster[y][x / 8]	|= 128 >> (x % 8);
				}
			}
		}
		// Every row moves 3 blank dots to the right before printing, which can add a byte per row.
		byte[][]	rows	= TransImage.RasterWithinMargin(raster, width, 3);
		
		PortConfigDisplayWindowsParallel	panel	= new PortConfigDisplayWindowsParallel();
		// Cancelling exits with status 0 before any port is opened.
		if (JOptionPane.showConfirmDialog(null, panel, "Printer port", JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
			System.exit(0);
		}
		ByICommPort	port	= new ByCommPortWindowsParallel(panel.getPortName(), panel.getPortSettings());
		StatisticsPrintStruct	statistics	= new StatisticsPrintStruct(0);
		for (byte[] row : rows) {
			port.writeToPort(row, 0, row.length);
			// Adds one printed line per row sent, so the final count equals rows.length.
			statistics.setLinePrintedCount(1);
		}
		System.out.println("Sent " + rows.length + " rows of " + rows[0].length + " bytes to " + panel.getPortName());
		System.out.println("Power status: " + port.getPowerStatus() + " (1: AC unplugged)");
		System.out.println("Rows printed at station 0: " + statistics.getLinePrintedCount());
		port.close();
		System.exit(0);
	}
}
