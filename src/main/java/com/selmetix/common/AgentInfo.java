/*
 * Holds one agent account's settings: login details, name, order type, informat, domain, print
 * size, logo id, game type, and a second login pair with the gd prefix. Storage comes in two
 * separate sets. The public static fields are shared process-wide, and TaskSubmitOrder reads
 * AgentInfo.LOGIN_ID from them. The private instance fields sit behind getters and setters, and
 * Env keeps such instances as the current agent and as other accounts. Nothing in the class copies
 * values from one set to the other, so callers must keep them in step.
 */
package com.selmetix.common;

public class AgentInfo {
    /**
     * Shared by every caller in the process and null until some code assigns them; each submitted
     * order sends LOGIN_ID.
     */
    public static String LOGIN_ID;
    public static String PASSWORD;
    public static String AGENT_NAME;
    public static String ORDER_TYPE;
    public static String INFORMAT;
    public static String DOMAIN;
    public static PrintSize PRINT_SIZE;
    public static String GAME_TYPE;

    /**
     * A setter here changes only this object; the static fields above keep their old values.
     */
    private String loginId;
    private String password;
    private String agentName;
    private String orderType;
    private String informat;
    private String domain;
    private PrintSize printSize;
    /**
     * This is an int, so a logo id that was never set reads as 0, not null.
     */
    private int logoId;
    private String gameType;
    /**
     * A second credential pair, stored apart from loginId and password and read and written only
     * through its own accessors.
     */
    private String gdLoginid;
    private String gdPassword;

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getInformat() {
        return informat;
    }

    public void setInformat(String informat) {
        this.informat = informat;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public PrintSize getPrintSize() {
        return printSize;
    }

    public void setPrintSize(PrintSize printSize) {
        this.printSize = printSize;
    }

    public int getLogoId() {
        return logoId;
    }

    public void setLogoId(int logoId) {
        this.logoId = logoId;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getGdLoginid() {
        return gdLoginid;
    }

    public void setGdLoginid(String gdLoginid) {
        this.gdLoginid = gdLoginid;
    }

    public String getGdPassword() {
        return gdPassword;
    }

    public void setGdPassword(String gdPassword) {
        this.gdPassword = gdPassword;
    }
}
