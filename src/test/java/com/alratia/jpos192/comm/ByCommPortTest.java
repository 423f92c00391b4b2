/*
 * Runs both Windows port classes through ByICommPort against a file-backed port: writes land in
 * the port file and reads come from its ".in" file. Opener lets one method run the same
 * write-and-read sequence with either constructor, and the other cases cover power status replies,
 * a short read, a write after close and a port that does not exist.
 */
package com.alratia.jpos192.comm;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the ports against the native stand-in in stubs/: the port is a file, its ".in" file what
 * the printer sends back.
 */
class ByCommPortTest
{
	/**
	 * Matches the port constructors' shape, so they can be passed as method references.
	 */
	interface Opener
	{
		ByICommPort open(String portName, String parameters)
			throws BySharedPortException;
	}
	
	@TempDir
	Path	dir;
	
	// an empty port file, with the printer's reply in its ".in" file
	private String portFile(String name, byte... reply)
		throws Exception
	{
		Path	port	= Files.createFile(dir.resolve(name));
		Files.write(dir.resolve(name + ".in"), reply);
		return port.toString();
	}
	
	private void writesAndReadsThroughThePortFile(Opener opener)
		throws Exception
	{
		String		name	= portFile("LPT1", (byte)1, (byte)2, (byte)3);
		ByICommPort	port	= opener.open(name, "ns");
		byte[]		read	= new byte[3];
		
		// Start 1 and size 2 send only 0x1B 0x40; the 9s on either side show up in the file if the
		// bounds are ignored.
		assertTrue(port.writeToPort(new byte[] {9, 0x1B, 0x40, 9}, 1, 2));
		assertTrue(port.writeToPort(new byte[] {0x0A}, 0, 1));
		assertTrue(port.readFromPort(read, 100));
		port.close();
		
		// The file holds both writes in call order, and nothing from the ".in" file.
		assertArrayEquals(new byte[] {0x1B, 0x40, 0x0A}, Files.readAllBytes(Path.of(name)));
		assertArrayEquals(new byte[] {1, 2, 3}, read);
	}
	
	@Test
	void parallelPortWritesAndReads()
		throws Exception
	{
		writesAndReadsThroughThePortFile(ByCommPortWindowsParallel::new);
	}
	
	@Test
	void usbPortWritesAndReads()
		throws Exception
	{
		writesAndReadsThroughThePortFile(ByCommPortWindowsUSB::new);
	}
	
	@Test
	void printerRepliesGivePowerStatusAndShortReadsFail()
		throws Exception
	{
		// two power status replies, then 2 bytes
		ByICommPort	port	= new ByCommPortWindowsParallel(portFile("LPT2", new byte[] {0, 0, 0, 0x10, 0, 0, 0, 0x0F, 5, 6}), "ns");
		
		assertEquals(1, port.getPowerStatus());
		assertEquals(0, port.getPowerStatus());
		// Only two reply bytes remain, so a three-byte read returns false rather than throwing.
		assertFalse(port.readFromPort(new byte[3], 100));
		// the printer sends nothing more
		assertEquals(0, port.getPowerStatus());
		port.close();
	}
	
	@Test
	void writeAfterCloseAndAMissingPortThrow()
		throws Exception
	{
		ByICommPort	port	= new ByCommPortWindowsUSB(portFile("USB"), "ns");
		port.close();
		
		BySharedPortException	ex	= assertThrows(BySharedPortException.class, () -> port.writeToPort(new byte[] {1}, 0, 1));
		assertEquals("OutputError", ex.getMessage());
		// No LPT9 file is created, so opening it must fail in the constructor.
		assertThrows(BySharedPortException.class, () -> new ByCommPortWindowsParallel(dir.resolve("LPT9").toString(), "ns"));
	}
}
