/*
 * Pairs an invNo string with a text string; both stay null until set.
 */
package com.selmetix.common;

public class ResultInfo {
    private String invNo;
    private String text;

    public String getInvNo() {
        return invNo;
    }

    public void setInvNo(String invNo) {
        this.invNo = invNo;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
