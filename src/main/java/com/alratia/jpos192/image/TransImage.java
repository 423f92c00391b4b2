/*
 * Reshapes 1-bit-per-pixel images, held as rows of bytes with the most significant bit as the
 * leftmost pixel. RasterToColumn regroups pixels into bands of eight vertical dots per byte. The
 * other methods shift each row right by a left margin under eight pixels, optionally turn the
 * image 180 degrees, and optionally scale it by integer factors. The conv methods hand off to the
 * unscaled ones when both factors are 1. All methods take srcImage[0].length as every row's byte
 * width.
 */
package com.alratia.jpos192.image;

public class TransImage {
    public TransImage() {
    }

    /**
     * Output row i holds source rows 8i to 8i+7, and byte j takes column j's pixel from each, with
     * the top row in the most significant bit. For imgHeight 20 there are 3 bands, and the last
     * reads only rows 16 to 19, so its four low bits stay clear.
     */
    public static byte[][] RasterToColumn(byte[][] srcImage, int imgWidth, int imgHeight) {
        if (srcImage == null) {
            return null;
        } else {
            int nDstHeight = (imgHeight + 7) / 8;
            byte[][] bDstImage = new byte[nDstHeight][imgWidth];
            byte ch = 0;
            int mask = 0;
            int row = 0;
            int n = 0;
            int i = 0;
            int j = 0;
            int[] tByte = new int[]{128, 64, 32, 16, 8, 4, 2, 1};

            for(i = 0; i < nDstHeight; ++i) {
                for(j = 0; j < imgWidth; ++j) {
                    ch = 0;
                    n = j / 8;
                    mask = tByte[j % 8];

                    for(row = 0; row < 8 && row < imgHeight - i * 8; ++row) {
                        if ((srcImage[row + i * 8][n] & mask) != 0) {
                            ch = (byte)(ch | tByte[row]);
                        }
                    }

                    bDstImage[i][j] = ch;
                }
            }

            return bDstImage;
        }
    }

    /**
     * Only margins 1 to 7 shift; any other value returns the same srcImage array. Each output byte
     * is the previous and current source bytes joined into 16 bits and shifted right by the
     * margin, so bits that fall off one byte reappear at the top of the next. For origWidth 16 and
     * margin 3, a row grows from 2 to 3 bytes.
     */
    public static byte[][] RasterWithinMargin(byte[][] srcImage, int origWidth, int leftMargin) {
        if (srcImage == null) {
            return null;
        } else if (leftMargin < 8 && leftMargin > 0) {
            byte[][] bDstImage = new byte[srcImage.length][(origWidth + leftMargin + 7) / 8];
            int tWord = 0;
            int i = 0;
            int j = 0;

            for(i = 0; i < bDstImage.length; ++i) {
                tWord = srcImage[i][0] & 255;
                bDstImage[i][0] = (byte)(tWord >> leftMargin & 255);

                for(j = 1; j < srcImage[0].length; ++j) {
                    tWord = 0xffff & (srcImage[i][j - 1] & 255) << 8 | srcImage[i][j] & 255;
                    bDstImage[i][j] = (byte)(tWord >> leftMargin & 255);
                }

                // When the shift needs one more byte, that byte takes the low bits of the last
                // source byte.
                if (srcImage[0].length != bDstImage[0].length) {
                    tWord = (srcImage[i][srcImage[0].length - 1] & 255) << 8;
                    bDstImage[i][bDstImage[0].length - 1] = (byte)(tWord >> leftMargin & 255);
                }
            }

            return bDstImage;
        } else {
            return srcImage;
        }
    }

    /**
     * Source row i goes to row length-1-i, and each byte, bit-reversed, goes to the mirrored byte
     * position. Each window is first shifted right by margin, so pixel x lands at
     * origWidth+leftMargin-1-x and the left margin stays blank. For origWidth 12, margin 0 and
     * 2-byte rows, margin is 4 and pixel 0 ends at position 11.
     */
    public static byte[][] Rotate180WithinMargin(byte[][] srcImage, int origWidth, int leftMargin) {
        if (srcImage == null) {
            return null;
        } else {
            leftMargin = leftMargin < 8 ? leftMargin : 0;
            byte[][] bDstImage = new byte[srcImage.length][(origWidth + leftMargin + 7) / 8];
            int tWord = 0;
            byte t0Byte = 0;
            byte t1Byte = 0;
            int i = 0;
            int j = 0;
            int margin = srcImage[0].length * 8 - origWidth - leftMargin;
            // A negative value arises when origWidth plus the margin exceeds the source byte
            // width; adding 8 makes the shift non-negative.
            margin = margin < 0 ? margin + 8 : margin;

            for(i = 0; i < bDstImage.length; ++i) {
                tWord = 0;

                for(j = 0; j < srcImage[0].length; ++j) {
                    tWord = tWord << 8 | srcImage[i][j] & 255;
                    t1Byte = (byte)(tWord >> margin & 255);
                    t0Byte = 0;

                    // reverse the bit order of the byte
                    for(int k = 0; k < 8; ++k) {
                        t0Byte = (byte)(t0Byte | (t1Byte >> k & 1) << 7 - k);
                    }

                    bDstImage[bDstImage.length - 1 - i][bDstImage[0].length - 1 - j] = t0Byte;
                }

                // Runs when the output row is one byte longer than the source; the leftover bits
                // fill output byte 0.
                if (j < bDstImage[0].length) {
                    t1Byte = (byte)(tWord << 8 >> margin & 255);
                    t0Byte = 0;

                    for(int k = 0; k < 8; ++k) {
                        t0Byte = (byte)(t0Byte | (t1Byte >> k & 1) << 7 - k);
                    }

                    bDstImage[bDstImage.length - 1 - i][bDstImage[0].length - 1 - j] = t0Byte;
                }
            }

            return bDstImage;
        }
    }

    /**
     * twX repeats each row and twY widens each pixel. A negative factor gives null, and 1 by 1
     * defers to RasterWithinMargin. Here, margins outside 0 to 7 become 0.
     */
    public static byte[][] convRasterWithinMargin(byte[][] srcImage, int origWidth, int leftMargin, int twX, int twY) {
        if (srcImage == null) {
            return null;
        } else if (twX >= 0 && twY >= 0) {
            if (twX == 1 && twY == 1) {
                return RasterWithinMargin(srcImage, origWidth, leftMargin);
            } else {
                leftMargin = leftMargin < 8 && leftMargin >= 0 ? leftMargin : 0;
                byte[][] bDstImage = new byte[srcImage.length * twX][(origWidth * twY + leftMargin + 7) / 8];
                int tWord = 0;
                byte[] mByte = new byte[]{-128, 64, 32, 16, 8, 4, 2, 1};
                int tSrcBit = 0;
                int tBit = 0;
                int tDstdwiIndex = 0;
                int tDstY = 0;

                for(int i = 0; i < srcImage.length; ++i) {
                    tWord = 0;
                    tDstdwiIndex = 0;

                    for(int tSrcriIndex = 0; tSrcriIndex < srcImage[0].length; ++tSrcriIndex) {
                        tBit = 0;

                        // Each source byte expands into up to twY output bytes, stopping once the
                        // row is full. tWord keeps the previous byte in bits 8 to 15 for the
                        // margin shift.
                        for(int j = 0; j < twY && tDstdwiIndex < bDstImage[0].length; ++j) {
                            tWord <<= 8;

                            for(int k = 0; k < 8; ++k) {
                                // Output bit k of the j-th expanded byte copies source bit
                                // (8j+k)/twY. For twY 2, the first expanded byte takes source bits
                                // 0,0,1,1,2,2,3,3.
                                tSrcBit = (tBit + k) / twY;
                                if ((srcImage[i][tSrcriIndex] & mByte[tSrcBit]) != 0) {
                                    tWord |= mByte[k] & 255;
                                }
                            }

                            bDstImage[tDstY][tDstdwiIndex] = (byte)(tWord >> leftMargin & 255);
                            ++tDstdwiIndex;
                            tBit += 8;
                        }
                    }

                    if (tDstdwiIndex < bDstImage[0].length) {
                        bDstImage[tDstY][tDstdwiIndex] = (byte)(tWord << 8 >> leftMargin & 255);
                    }

                    // vertical scaling: repeat the row
                    for(int m = 1; m < twX; ++m) {
                        // Repeated rows share one array with the row they copy, so a write to any
                        // of them shows in all.
                        bDstImage[tDstY + m] = bDstImage[tDstY];
                    }

                    tDstY += twX;
                }

                return bDstImage;
            }
        } else {
            return null;
        }
    }

    /**
     * Combines the scaling of convRasterWithinMargin with the 180-degree turn. Rows are filled
     * from the bottom up, twX at a time, and bytes from the right end leftward.
     */
    public static byte[][] convRotate180WithinMargin(byte[][] srcImage, int origWidth, int leftMargin, int twX, int twY) {
        if (srcImage == null) {
            return null;
        } else if (twX >= 0 && twY >= 0) {
            if (twX == 1 && twY == 1) {
                return Rotate180WithinMargin(srcImage, origWidth, leftMargin);
            } else {
                leftMargin = leftMargin < 8 ? leftMargin : 0;
                byte[][] bDstImage = new byte[srcImage.length * twX][(origWidth * twY + leftMargin + 7) / 8];
                int tWord = 0;
                byte[] mByte = new byte[]{-128, 64, 32, 16, 8, 4, 2, 1};
                // bByte[k] is bit 24+k, so the first stretched pixel lands in the lowest bit of
                // the top byte, which reverses pixel order within each output byte.
                int[] bByte = new int[]{16777216, 33554432, 67108864, 134217728, 268435456, 536870912, 1073741824, Integer.MIN_VALUE};
                int tSrcBit = 0;
                int tBit = 0;
                int tDstdwiIndex = 0;
                int tDstY = bDstImage.length - 1;
                // Shifting left by this pulls that many bits of the previous output byte, held in
                // bits 16 to 23, into the byte read from bits 24 to 31.
                int margin = bDstImage[0].length * 8 - origWidth * twY - leftMargin;
                margin = margin < 0 ? margin + 8 : margin;

                for(int i = 0; i < srcImage.length; ++i) {
                    tWord = 0;
                    tDstdwiIndex = bDstImage[tDstY].length - 1;

                    for(int tSrcriIndex = 0; tSrcriIndex < srcImage[0].length; ++tSrcriIndex) {
                        tBit = 0;

                        for(int j = 0; j < twY && tDstdwiIndex >= 0; ++j) {
                            // The mask clears the sign bits that the arithmetic shift copies in
                            // when bit 31 was set.
                            tWord = tWord >> 8 & 0xffffff;

                            for(int k = 0; k < 8; ++k) {
                                tSrcBit = (tBit + k) / twY;
                                if ((srcImage[i][tSrcriIndex] & mByte[tSrcBit]) != 0) {
                                    tWord |= bByte[k];
                                }
                            }

                            bDstImage[tDstY][tDstdwiIndex] = (byte)(tWord << margin >> 24 & 255);
                            --tDstdwiIndex;
                            tBit += 8;
                        }
                    }

                    if (tDstdwiIndex >= 0) {
                        bDstImage[tDstY][tDstdwiIndex] = (byte)((tWord >> 8 & 0xffffff) << margin >> 24 & 255);
                    }

                    // vertical scaling: repeat the row
                    for(int m = 1; m < twX; ++m) {
                        bDstImage[tDstY - m] = bDstImage[tDstY];
                    }

                    tDstY -= twX;
                }

                return bDstImage;
            }
        } else {
            return null;
        }
    }
}
