/*
 * Supported board dimensions as rows then columns, so _5x4 has five rows of four columns.
 */
package com.ObdaNo.BoxPuzzle;

public enum BoardSize {
    _3x3(3, 3),
    _4x4(4, 4),
    _5x4(5, 4),
    _6x4(6, 4);

    public final int rows;
    public final int columns;

    BoardSize(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }
}
