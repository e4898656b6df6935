/*
 * Holder for six text values, each with a getter and setter and no logic. Every field starts as an
 * empty string, so a getter returns "" instead of null unless a setter was given null.
 */
package com.nn.videoshop.bean.mine;

public class MyTeamTotalInfo {
    /**
     * The "" starting value lets callers set text from these fields without a null check, as long
     * as no setter stores null.
     */
    private String title = "";
    private String team = "";
    private String subtitle = "";
    private String comm = "";
    private String contribution = "";
    private String contributiontitle = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getComm() {
        return comm;
    }

    public void setComm(String comm) {
        this.comm = comm;
    }

    public String getContribution() {
        return contribution;
    }

    public void setContribution(String contribution) {
        this.contribution = contribution;
    }

    public String getContributiontitle() {
        return contributiontitle;
    }

    public void setContributiontitle(String contributiontitle) {
        this.contributiontitle = contributiontitle;
    }
}
