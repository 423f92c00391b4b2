/*
 * Checks that StatisticsPrintStruct adds each count call to a running total according to its
 * station, estimates character and line counts from a dot area and a cell size, and that clone
 * keeps the counts while resetCountData clears them. counted makes the same calls for every
 * station, so the station rules show up as differences in the totals.
 */
package com.alratia.jpos192.statistics;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class StatisticsPrintStructTest
{
	private static StatisticsPrintStruct counted(int station)
	{
		StatisticsPrintStruct	stats	= new StatisticsPrintStruct(station);
		stats.setCharPrintedCount(5);
		// Calls add rather than replace: 5 then 7 give 12.
		stats.setCharPrintedCount(7);
		stats.setLinePrintedCount(2);
		stats.setLineFeedCount(3);
		return stats;
	}
	
	@Test
	void countsAddPerStation()
	{
		// Stations 0 and 1 keep every count.
		for (int station = 0; station < 2; station++) {
			StatisticsPrintStruct	stats	= counted(station);
			assertEquals(12, stats.getCharPrintedCount());
			assertEquals(2, stats.getLinePrintedCount());
			assertEquals(3, stats.getLineFeedCount());
		}
		// the journal keeps no line feeds; another index keeps nothing
		StatisticsPrintStruct	journal	= counted(2);
		assertEquals(12, journal.getCharPrintedCount());
		assertEquals(0, journal.getLineFeedCount());
		StatisticsPrintStruct	other	= counted(5);
		assertEquals(0, other.getCharPrintedCount());
		assertEquals(0, other.getLinePrintedCount());
	}
	
	@Test
	void estimatesFromAreaAndFromAScaledImage()
	{
		// 240 x 576 dots in 24 x 12 cells: 10 lines of 48 characters
		StatisticsPrintStruct	area	= new StatisticsPrintStruct(0);
		area.setCharPrintedCount(240, 576, 24, 12, 0);
		assertEquals(480, area.getCharPrintedCount());
		assertEquals(10, area.getLinePrintedCount());
		// For station 0 the line feeds follow the estimated lines, 10.
		assertEquals(10, area.getLineFeedCount());
		
		StatisticsPrintStruct	kept	= new StatisticsPrintStruct(1);
		// With a negative first value the six-argument form gives the same 480 characters and 10
		// lines as the unscaled 576 by 240 area.
		kept.setCharPrintedCount(-11, 576, 240, 24, 12, 0);
		assertEquals(480, kept.getCharPrintedCount());
		assertEquals(10, kept.getLinePrintedCount());
		
		// 576 wide scaled to 384 turns 300 rows into 200: 200 * 384 / 288 characters, 8 lines
		StatisticsPrintStruct	scaled	= new StatisticsPrintStruct(0);
		scaled.setCharPrintedCount(384, 576, 300, 24, 12, 0);
		// Both quotients are cut down: 200 * 384 / 288 = 76800 / 288 is 266.67, and 200 / 24 is
		// 8.33.
		assertEquals(266, scaled.getCharPrintedCount());
		assertEquals(8, scaled.getLinePrintedCount());
	}
	
	@Test
	void cloneCopiesTheCountsAndResetClearsThem()
	{
		StatisticsPrintStruct	stats	= counted(0);
		stats.setRecPaperCutCount(1);
		stats.setStampFireCount(4);
		stats.setBarCodePrintedCount(6);
		
		StatisticsPrintStruct	copy	= (StatisticsPrintStruct)stats.clone();
		// Resetting after the clone shows the copy holds its own counts: the copy keeps its values
		// while the original drops to 0.
		stats.resetCountData();
		
		assertEquals(0, copy.getStationIndex());
		assertEquals(12, copy.getCharPrintedCount());
		assertEquals(2, copy.getLinePrintedCount());
		assertEquals(3, copy.getLineFeedCount());
		assertEquals(1, copy.getRecPaperCutCount());
		assertEquals(4, copy.getStampFireCount());
		assertEquals(6, copy.getBarCodePrintedCount());
		
		assertEquals(0, stats.getCharPrintedCount());
		assertEquals(0, stats.getLinePrintedCount());
		assertEquals(0, stats.getLineFeedCount());
		assertEquals(0, stats.getRecPaperCutCount());
		assertEquals(0, stats.getStampFireCount());
		assertEquals(0, stats.getBarCodePrintedCount());
	}
}
