/*
 * A fixed set of input format options. Each constant carries five texts, set once in the
 * constructor and read through getTxt1 to getTxt5. There are no setters, so each constant's texts
 * stay the same for the life of the process.
 */
package com.selmetix.common;

public enum Informat {
    /**
     * valueOf, name() and ordinal() depend on these names and this order, so renaming or
     * reordering constants breaks any stored name or position that refers to them.
     */
    BS4AAC("", "", "", "", ""),
    BS4ACA("", "", "", "", ""),
    SB4AAC("", "", "", "", ""),
    SB4ACA("", "", "", "", ""),
    BSCA4A("", "", "", "", ""),
    SBCA4A("", "", "", "", ""),
    BSAC4A("", "", "", "", ""),
    SBAC4A("", "", "", "", "");

    private String txt1;
    private String txt2;
    private String txt3;
    private String txt4;
    private String txt5;

    Informat(String txt1, String txt2, String txt3, String txt4, String txt5) {
        this.txt1 = txt1;
        this.txt2 = txt2;
        this.txt3 = txt3;
        this.txt4 = txt4;
        this.txt5 = txt5;
    }

    public String getTxt1() {
        return txt1;
    }

    public String getTxt2() {
        return txt2;
    }

    public String getTxt3() {
        return txt3;
    }

    public String getTxt4() {
        return txt4;
    }

    public String getTxt5() {
        return txt5;
    }
}
