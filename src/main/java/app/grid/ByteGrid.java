/*
 * A fixed-size byte grid stored row by row, read and written by x then y, with a text dump of two
 * characters per cell.
 */
package app.grid;

public final class ByteGrid {
    /**
     * Indexed [y][x]: height rows of width bytes each; the public array can be written directly.
     */
    public final byte[][] cells;
    public final int width;
    public final int height;

    public ByteGrid(int w, int h) {
        cells = new byte[h][w];
        width = w;
        height = h;
    }

    // One line per row; cells holding 0 or 1 print as digits, anything else as blanks.
    @Override
    public final String toString() {
        // Two characters per cell plus two: a 3 by 2 grid reserves 14, which is exactly its two
        // rows of six characters and a newline each.
        StringBuilder stringBuilder0 = new StringBuilder((this.width * 2 * this.height) + 2);
        for(int v = 0; v < this.height; ++v) {
            byte[] arr_b = this.cells[v];
            for(int v1 = 0; v1 < this.width; ++v1) {
                switch(arr_b[v1]) {
                    case 0: {
                        stringBuilder0.append(" 0");
                        break;
                    }
                    case 1: {
                        stringBuilder0.append(" 1");
                        break;
                    }
                    default: {
                        stringBuilder0.append("  ");
                        break;
                    }
                }
            }
            stringBuilder0.append('\n');
        }
        String s = stringBuilder0.toString();
        return s;
    }

    public final byte get(int x, int y) {
        return this.cells[y][x];
    }

    public final void set(int x, int y, int v) {
        // The int keeps only its low 8 bits: 257 stores 1, while 255 stores -1 and so prints as a
        // blank.
        this.cells[y][x] = (byte)v;
    }

    public final void setFlag(int x, int y, boolean flag) {
        this.cells[y][x] = (byte)(flag ? 1 : 0);
    }
}
