/*
 * encode picks the smallest version whose data capacity fits the mode indicator, length field and
 * bytes. It then builds a matrix of that version in a fixed order: function patterns, data and
 * Reed-Solomon codewords, mask, then format bits. isFunction is shared by these steps and marks
 * every function module, so codeword placement and masking skip them. That is why function
 * patterns must be drawn first.
 */
package com.app.cab.utils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * QR code (ISO 18004) modules for a text, as BitmapUtils.createQrCode draws them: byte mode
 * (UTF-8), error correction level M, the smallest version that holds the text, mask 0.
 */
final class QrMatrix {
    // Level M, by version (index 0 unused).
    private static final int[] ECC_PER_BLOCK = {-1, 10, 16, 26, 18, 24, 16, 18, 22, 22, 26, 30, 22, 22, 24, 24, 28, 28,
            26, 26, 26, 26, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28, 28};
    /**
     * Error-correction blocks per version at level M. Together with ECC_PER_BLOCK it decides how
     * many of a version's codewords carry data.
     */
    private static final int[] BLOCKS = {-1, 1, 1, 1, 2, 2, 4, 4, 4, 5, 5, 5, 8, 9, 9, 10, 10, 11, 13, 14, 16, 17, 17,
            18, 20, 21, 23, 25, 26, 28, 29, 31, 33, 35, 37, 38, 40, 43, 45, 47, 49};
    private static final int FORMAT_BITS_M = 0;
    private static final int MASK = 0;

    final int size;
    final boolean[][] modules;
    /**
     * Set by set() for each function module; drawCodewords and applyMask leave those modules
     * untouched.
     */
    private final boolean[][] isFunction;
    private final int version;

    private QrMatrix(int version) {
        this.version = version;
        size = version * 4 + 17;
        modules = new boolean[size][size];
        isFunction = new boolean[size][size];
    }

    /** The modules of text; [y][x], true is dark. */
    static boolean[][] encode(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        int version = 1;
        while (true) {
            int countBits = version < 10 ? 8 : 16;
            // Capacity in bits, with an 8-bit count field below version 10 and a 16-bit one from
            // version 10. Version 1 holds 16 data codewords (128 bits), so a 14-byte text needs 4
            // + 8 + 112 = 124 bits and fits. A 15-byte text needs 132 bits and moves to version 2
            // (28 codewords).
            if (4 + countBits + bytes.length * 8 <= dataCodewords(version) * 8) {
                break;
            }
            if (++version > 40) {
                throw new IllegalArgumentException("text too long for a QR code");
            }
        }
        QrMatrix qr = new QrMatrix(version);
        qr.drawFunctionPatterns();
        qr.drawCodewords(qr.addEccAndInterleave(qr.dataBytes(bytes)));
        qr.applyMask();
        qr.drawFormatBits();
        return qr.modules;
    }

    private static int rawDataModules(int ver) {
        // Modules left for codewords after the function patterns. Version 1 gives 208; version 2
        // gives 384 minus one alignment pattern's 25, which is 359. From version 7 on, the 36
        // version-information modules are taken off too.
        int result = (16 * ver + 128) * ver + 64;
        if (ver >= 2) {
            int numAlign = ver / 7 + 2;
            result -= (25 * numAlign - 10) * numAlign - 55;
            if (ver >= 7) {
                result -= 36;
            }
        }
        return result;
    }

    private static int dataCodewords(int ver) {
        return rawDataModules(ver) / 8 - ECC_PER_BLOCK[ver] * BLOCKS[ver];
    }

    private byte[] dataBytes(byte[] text) {
        int capacity = dataCodewords(version) * 8;
        BitWriter bits = new BitWriter();
        bits.append(0x4, 4);
        bits.append(text.length, version < 10 ? 8 : 16);
        for (byte b : text) {
            bits.append(b & 0xFF, 8);
        }
        // The terminator is up to four zero bits, fewer when capacity is nearly reached.
        bits.append(0, Math.min(4, capacity - bits.length));
        bits.append(0, (8 - bits.length % 8) % 8);
        // Fills the remaining capacity with pad bytes; the XOR swaps pad between 0xEC and 0x11 on
        // each round.
        for (int pad = 0xEC; bits.length < capacity; pad ^= 0xEC ^ 0x11) {
            bits.append(pad, 8);
        }
        return bits.toBytes();
    }

    private byte[] addEccAndInterleave(byte[] data) {
        int numBlocks = BLOCKS[version];
        int eccLen = ECC_PER_BLOCK[version];
        int rawCodewords = rawDataModules(version) / 8;
        // Blocks differ in length by at most one codeword. For example, version 8 has 242 raw
        // codewords in 4 blocks: 2 short blocks of 60 (38 data + 22 error correction) and 2 long
        // blocks of 61 (39 data). Each block array gets the long length, so a short block has an
        // unused slot at index 38.
        int numShortBlocks = numBlocks - rawCodewords % numBlocks;
        int shortBlockLen = rawCodewords / numBlocks;
        byte[] divisor = rsDivisor(eccLen);
        byte[][] blocks = new byte[numBlocks][];
        for (int i = 0, k = 0; i < numBlocks; i++) {
            int datLen = shortBlockLen - eccLen + (i < numShortBlocks ? 0 : 1);
            byte[] dat = new byte[datLen];
            System.arraycopy(data, k, dat, 0, datLen);
            k += datLen;
            byte[] block = new byte[shortBlockLen + 1];
            System.arraycopy(dat, 0, block, 0, datLen);
            System.arraycopy(rsRemainder(dat, divisor), 0, block, block.length - eccLen, eccLen);
            blocks[i] = block;
        }
        byte[] result = new byte[rawCodewords];
        for (int i = 0, k = 0; i < blocks[0].length; i++) {
            for (int j = 0; j < blocks.length; j++) {
                // Interleaves byte by byte across blocks and skips the unused slot of short
                // blocks, so exactly rawCodewords bytes come out.
                if (i != shortBlockLen - eccLen || j >= numShortBlocks) {
                    result[k++] = blocks[j][i];
                }
            }
        }
        return result;
    }

    private static byte[] rsDivisor(int degree) {
        byte[] result = new byte[degree];
        // Builds the generator polynomial, highest coefficient first with the leading 1 left out,
        // starting from the constant 1. Each round multiplies it by (x - r) for the next power r
        // of 2.
        result[degree - 1] = 1;
        int root = 1;
        for (int i = 0; i < degree; i++) {
            for (int j = 0; j < result.length; j++) {
                result[j] = (byte) gfMultiply(result[j] & 0xFF, root);
                if (j + 1 < result.length) {
                    result[j] ^= result[j + 1];
                }
            }
            root = gfMultiply(root, 0x02);
        }
        return result;
    }

    private static byte[] rsRemainder(byte[] data, byte[] divisor) {
        byte[] result = new byte[divisor.length];
        for (byte b : data) {
            int factor = (b ^ result[0]) & 0xFF;
            System.arraycopy(result, 1, result, 0, result.length - 1);
            result[result.length - 1] = 0;
            for (int i = 0; i < result.length; i++) {
                result[i] ^= gfMultiply(divisor[i] & 0xFF, factor);
            }
        }
        return result;
    }

    private static int gfMultiply(int x, int y) {
        int z = 0;
        for (int i = 7; i >= 0; i--) {
            // Shift-and-add multiplication in GF(256). z doubles at each step and is reduced by
            // 0x11D when it passes 8 bits. x is added for each set bit of y, starting from the top
            // bit.
            z = (z << 1) ^ ((z >>> 7) * 0x11D);
            z ^= ((y >>> i) & 1) * x;
        }
        return z;
    }

    private void set(int x, int y, boolean dark) {
        modules[y][x] = dark;
        isFunction[y][x] = true;
    }

    private void drawFunctionPatterns() {
        for (int i = 0; i < size; i++) {
            set(6, i, i % 2 == 0);
            set(i, 6, i % 2 == 0);
        }
        drawFinder(3, 3);
        drawFinder(size - 4, 3);
        drawFinder(3, size - 4);
        int[] align = alignmentPositions();
        int n = align.length;
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < n; j++) {
                // Skips the three grid corners, which fall on the finder patterns.
                if (!(i == 0 && j == 0 || i == 0 && j == n - 1 || i == n - 1 && j == 0)) {
                    for (int dy = -2; dy <= 2; dy++) {
                        for (int dx = -2; dx <= 2; dx++) {
                            set(align[i] + dx, align[j] + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
                        }
                    }
                }
            }
        }
        // Reserves the format-information modules now, so drawCodewords treats them as taken.
        drawFormatBits();
        if (version >= 7) {
            int rem = version;
            for (int i = 0; i < 12; i++) {
                rem = (rem << 1) ^ ((rem >>> 11) * 0x1F25);
            }
            int bits = version << 12 | rem;
            for (int i = 0; i < 18; i++) {
                boolean bit = ((bits >>> i) & 1) != 0;
                // Writes two copies of the 18 bits: a 3-wide, 6-tall block left of the top-right
                // finder, and its transpose above the bottom-left finder.
                int a = size - 11 + i % 3;
                int b = i / 3;
                set(a, b, bit);
                set(b, a, bit);
            }
        }
    }

    private void drawFinder(int x, int y) {
        for (int dy = -4; dy <= 4; dy++) {
            for (int dx = -4; dx <= 4; dx++) {
                int dist = Math.max(Math.abs(dx), Math.abs(dy));
                int xx = x + dx;
                int yy = y + dy;
                if (xx >= 0 && xx < size && yy >= 0 && yy < size) {
                    set(xx, yy, dist != 2 && dist != 4);
                }
            }
        }
    }

    private int[] alignmentPositions() {
        if (version == 1) {
            return new int[0];
        }
        int numAlign = version / 7 + 2;
        // The first centre is at 6 and the last at size - 7, with the others spaced by step back
        // from the last. For example, version 7 (size 45) gets step 16 and centres 6, 22 and 38.
        // Version 32 uses a fixed step of 26.
        int step = version == 32 ? 26 : (version * 4 + numAlign * 2 + 1) / (numAlign * 2 - 2) * 2;
        int[] result = new int[numAlign];
        result[0] = 6;
        for (int i = numAlign - 1, pos = size - 7; i >= 1; i--, pos -= step) {
            result[i] = pos;
        }
        return result;
    }

    private void drawFormatBits() {
        int data = FORMAT_BITS_M << 3 | MASK;
        int rem = data;
        for (int i = 0; i < 10; i++) {
            rem = (rem << 1) ^ ((rem >>> 9) * 0x537);
        }
        // Forms 15 bits: the five data bits followed by their 10-bit remainder, XORed with a
        // constant.
        int bits = (data << 10 | rem) ^ 0x5412;
        for (int i = 0; i <= 5; i++) {
            set(8, i, bit(bits, i));
        }
        set(8, 7, bit(bits, 6));
        set(8, 8, bit(bits, 7));
        set(7, 8, bit(bits, 8));
        for (int i = 9; i < 15; i++) {
            set(14 - i, 8, bit(bits, i));
        }
        // The second copy is split: bits 0-7 run along row 8 at the right edge, and bits 8-14 run
        // down column 8 at the bottom.
        for (int i = 0; i < 8; i++) {
            set(size - 1 - i, 8, bit(bits, i));
        }
        for (int i = 8; i < 15; i++) {
            set(8, size - 15 + i, bit(bits, i));
        }
        set(8, size - 8, true);
    }

    private static boolean bit(int x, int i) {
        return ((x >>> i) & 1) != 0;
    }

    private void drawCodewords(byte[] data) {
        int i = 0;
        // Fills two-column strips from the right edge leftward. Column 6 holds the vertical timing
        // pattern, so the strip that would include it shifts to columns 5 and 4.
        for (int right = size - 1; right >= 1; right -= 2) {
            if (right == 6) {
                right = 5;
            }
            for (int vert = 0; vert < size; vert++) {
                for (int j = 0; j < 2; j++) {
                    int x = right - j;
                    boolean upward = ((right + 1) & 2) == 0;
                    int y = upward ? size - 1 - vert : vert;
                    // Bits fill free modules most significant bit first. Free modules left after
                    // the last byte get no data bit.
                    if (!isFunction[y][x] && i < data.length * 8) {
                        modules[y][x] = bit(data[i >>> 3], 7 - (i & 7));
                        i++;
                    }
                }
            }
        }
    }

    private void applyMask() {
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Mask 0 flips free modules where x + y is even.
                if (!isFunction[y][x] && (x + y) % 2 == 0) {
                    modules[y][x] = !modules[y][x];
                }
            }
        }
    }

    /**
     * Collects bits most significant bit first into whole bytes. toBytes returns only completed
     * bytes, so dataBytes pads to a byte boundary before calling it.
     */
    private static final class BitWriter {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int current;
        int length;

        void append(int value, int count) {
            for (int i = count - 1; i >= 0; i--) {
                current = current << 1 | ((value >>> i) & 1);
                length++;
                if (length % 8 == 0) {
                    out.write(current);
                    current = 0;
                }
            }
        }

        byte[] toBytes() {
            return out.toByteArray();
        }
    }
}
