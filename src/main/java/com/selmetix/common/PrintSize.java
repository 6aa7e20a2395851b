/*
 * Print sizes, each carrying a byte array. The two static methods convert between a constant and a
 * list position from 0 to 6, in declaration order. For those positions each method undoes the
 * other; any other position falls back to M.
 */
package com.selmetix.common;

public enum PrintSize {
    B(new byte[]{}),
    M(new byte[]{}),
    S(new byte[]{}),
    B2(new byte[]{}),
    M2(new byte[]{}),
    S2(new byte[]{}),
    M3(new byte[]{});

    private byte[] printSize;

    PrintSize(byte[] printSize) {
        this.printSize = printSize;
    }

    /**
     * Returns the stored array itself, so a caller that writes into it changes it for every later
     * user.
     */
    public byte[] getPrintSize() {
        return printSize;
    }

    /**
     * A null argument throws NullPointerException at the switch. The default branch, which returns
     * 1, runs only for a constant that has no case here.
     */
    public static int getPositionBySize(PrintSize p) {
        switch (p) {
            case B: return 0;
            case M: return 1;
            case S: return 2;
            case B2: return 3;
            case M2: return 4;
            case S2: return 5;
            case M3: return 6;
            default: return 1;
        }
    }

    /**
     * For any value outside 0 to 6, such as -1 or 7, this returns M, the constant whose position
     * is 1.
     */
    public static PrintSize getSizeByPosition(int position) {
        switch (position) {
            case 0: return B;
            case 1: return M;
            case 2: return S;
            case 3: return B2;
            case 4: return M2;
            case 5: return S2;
            case 6: return M3;
            default: return M;
        }
    }
}
