/*
 * Accumulates print statistics for one station chosen by index. The index 0, 1 or 2 picks which
 * character, line and line-feed counters the station-dependent methods read and add to. Any other
 * index makes those methods read 0 and add nothing. The set methods add to counters rather than
 * replace them, and resetCountData zeroes them all. The stamp, bar code and station-0 paper cut
 * counters are read and added to whatever the station.
 */
package com.alratia.jpos192.statistics;

public class StatisticsPrintStruct {
    protected int m_iStationIndex = -1;
    protected int m_iRecCharPrintedCount = 0;
    protected int m_iRecLinePrintedCount = 0;
    protected int m_iRecLineFeedCount = 0;
    protected int m_iRecPaperCutCount = 0;
    protected int m_iSlpCharPrintedCount = 0;
    protected int m_iSlpLinePrintedCount = 0;
    protected int m_iSlpLineFeedCount = 0;
    protected int m_iJnlCharPrintedCount = 0;
    protected int m_iJnlLinePrintedCount = 0;
    protected int m_iStampFireCount = 0;
    protected int m_iBarCodePrintedCount = 0;

    public StatisticsPrintStruct(int stationIndex) {
        this.m_iStationIndex = stationIndex;
        this.resetCountData();
    }

    public int getStationIndex() {
        return this.m_iStationIndex;
    }

    public int getCharPrintedCount() {
        int count = 0;
        switch(this.m_iStationIndex) {
            case 0:
                count = this.m_iRecCharPrintedCount;
                break;
            case 1:
                count = this.m_iSlpCharPrintedCount;
                break;
            case 2:
                count = this.m_iJnlCharPrintedCount;
        }

        return count;
    }

    public int getLinePrintedCount() {
        int count = 0;
        switch(this.m_iStationIndex) {
            case 0:
                count = this.m_iRecLinePrintedCount;
                break;
            case 1:
                count = this.m_iSlpLinePrintedCount;
                break;
            case 2:
                count = this.m_iJnlLinePrintedCount;
        }

        return count;
    }

    /**
     * Only stations 0 and 1 keep line feeds, so station 2 reads 0.
     */
    public int getLineFeedCount() {
        int count = 0;
        switch(this.m_iStationIndex) {
            case 0:
                count = this.m_iRecLineFeedCount;
                break;
            case 1:
                count = this.m_iSlpLineFeedCount;
        }

        return count;
    }

    public int getRecPaperCutCount() {
        return this.m_iRecPaperCutCount;
    }

    public int getStampFireCount() {
        return this.m_iStampFireCount;
    }

    public int getBarCodePrintedCount() {
        return this.m_iBarCodePrintedCount;
    }

    public void setCharPrintedCount(int count) {
        switch(this.m_iStationIndex) {
            case 0:
                this.m_iRecCharPrintedCount += count;
                break;
            case 1:
                this.m_iSlpCharPrintedCount += count;
                break;
            case 2:
                this.m_iJnlCharPrintedCount += count;
        }

    }

    /**
     * Estimates text from a printed area: characters as the area over one character cell, and
     * lines and feeds as whole line heights, all truncated. For height 48, width 576, lineHeight
     * 24 and charWidth 12, that adds 96 characters and 2 lines. Station 2 adds no feeds, and a
     * zero lineHeight or charWidth throws ArithmeticException.
     */
    public void setCharPrintedCount(int height, int width, int lineHeight, int charWidth, int flags) {
        int charCount = height * width / (lineHeight * charWidth);
        int lineCount = height / lineHeight;
        int feedCount = height / lineHeight;
        switch(this.m_iStationIndex) {
            case 0:
                this.m_iRecCharPrintedCount += charCount;
                this.m_iRecLinePrintedCount += lineCount;
                this.m_iRecLineFeedCount += feedCount;
                break;
            case 1:
                this.m_iSlpCharPrintedCount += charCount;
                this.m_iSlpLinePrintedCount += lineCount;
                this.m_iSlpLineFeedCount += feedCount;
                break;
            case 2:
                this.m_iJnlCharPrintedCount += charCount;
                this.m_iJnlLinePrintedCount += lineCount;
        }

    }

    /**
     * Same estimate, after scaling the source height by the ratio of the target width to the
     * source width.
     */
    public void setCharPrintedCount(int targetWidth, int sourceWidth, int sourceHeight, int lineHeight, int charWidth, int flags) {
        int width = targetWidth;
        // -11 keeps the source width
        if(targetWidth == -11) {
            width = sourceWidth;
        }

        // For target 384 and source 576, the gcd is 192, giving the ratio 2 to 3. A sourceHeight
        // of 300 becomes 100 units and a scaled height of 200, adding 266 characters and 8 lines
        // at 24 by 12. The division truncates first, so 301 also gives 200. If both widths are 0,
        // the divisor is 0 and the division throws.
        int divisor = this.gcd(width, sourceWidth);
        int widthRatio = width / divisor;
        int sourceRatio = sourceWidth / divisor;
        int scaledUnits = sourceHeight / sourceRatio;
        int scaledHeight = widthRatio * scaledUnits;
        int charCount = scaledHeight * width / (lineHeight * charWidth);
        int lineCount = scaledHeight / lineHeight;
        int feedCount = scaledHeight / lineHeight;
        switch(this.m_iStationIndex) {
            case 0:
                this.m_iRecCharPrintedCount += charCount;
                this.m_iRecLinePrintedCount += lineCount;
                this.m_iRecLineFeedCount += feedCount;
                break;
            case 1:
                this.m_iSlpCharPrintedCount += charCount;
                this.m_iSlpLinePrintedCount += lineCount;
                this.m_iSlpLineFeedCount += feedCount;
                break;
            case 2:
                this.m_iJnlCharPrintedCount += charCount;
                this.m_iJnlLinePrintedCount += lineCount;
        }

    }

    public void setLinePrintedCount(int count) {
        switch(this.m_iStationIndex) {
            case 0:
                this.m_iRecLinePrintedCount += count;
                break;
            case 1:
                this.m_iSlpLinePrintedCount += count;
                break;
            case 2:
                this.m_iJnlLinePrintedCount += count;
        }

    }

    public void setLineFeedCount(int count) {
        switch(this.m_iStationIndex) {
            case 0:
                this.m_iRecLineFeedCount += count;
                break;
            case 1:
                this.m_iSlpLineFeedCount += count;
        }

    }

    public void setRecPaperCutCount(int count) {
        this.m_iRecPaperCutCount += count;
    }

    public void setStampFireCount(int count) {
        this.m_iStampFireCount += count;
    }

    public void setBarCodePrintedCount(int count) {
        this.m_iBarCodePrintedCount += count;
    }

    /**
     * Builds a fresh instance and copies only the counters its station reads, plus stamp and bar
     * code; the paper cut count is copied only for station 0, so for other stations the copy holds
     * 0 there. The setters add onto zeroed counters, so copied values come out equal.
     */
    public Object clone() {
        StatisticsPrintStruct copy = new StatisticsPrintStruct(this.m_iStationIndex);
        switch(this.m_iStationIndex) {
            case 0:
                copy.setCharPrintedCount(this.m_iRecCharPrintedCount);
                copy.setLinePrintedCount(this.m_iRecLinePrintedCount);
                copy.setLineFeedCount(this.m_iRecLineFeedCount);
                copy.setRecPaperCutCount(this.m_iRecPaperCutCount);
                break;
            case 1:
                copy.setCharPrintedCount(this.m_iSlpCharPrintedCount);
                copy.setLinePrintedCount(this.m_iSlpLinePrintedCount);
                copy.setLineFeedCount(this.m_iSlpLineFeedCount);
                break;
            case 2:
                copy.setCharPrintedCount(this.m_iJnlCharPrintedCount);
                copy.setLinePrintedCount(this.m_iJnlLinePrintedCount);
        }

        copy.setStampFireCount(this.m_iStampFireCount);
        copy.setBarCodePrintedCount(this.m_iBarCodePrintedCount);
        return copy;
    }

    /**
     * Clears counts only; the station index is kept.
     */
    public void resetCountData() {
        this.m_iRecCharPrintedCount = 0;
        this.m_iRecLinePrintedCount = 0;
        this.m_iRecLineFeedCount = 0;
        this.m_iRecPaperCutCount = 0;
        this.m_iSlpCharPrintedCount = 0;
        this.m_iSlpLinePrintedCount = 0;
        this.m_iSlpLineFeedCount = 0;
        this.m_iJnlCharPrintedCount = 0;
        this.m_iJnlLinePrintedCount = 0;
        this.m_iStampFireCount = 0;
        this.m_iBarCodePrintedCount = 0;
    }

    // Euclid's greatest common divisor
    protected int gcd(int first, int second) {
        int larger = 0;
        int smaller = 0;
        if(first > second) {
            larger = first;
            smaller = second;
        } else {
            larger = second;
            smaller = first;
        }

        // Each step replaces the pair with the smaller value and the remainder. For 384 and 576,
        // the pairs run 576,384 then 384,192 then 192,0, returning 192. With one argument 0 and
        // the other positive, the positive one is returned.
        while(smaller != 0) {
            int remainder = larger % smaller;
            larger = smaller;
            smaller = remainder;
        }

        return larger;
    }
}
