/*
 * Plain holder for the six display strings of one team-summary row, read and written only through
 * its getter and setter pairs. Every field starts as an empty string, so a getter returns ""
 * rather than null until its setter runs. Setters store whatever they receive, including null,
 * which then replaces that default.
 */
package com.nn.videoshop.adapter.mine;

public class MyTeamTotalInfo {
    private String title="";//标题
    private String team="";
    private String subtitle="";
    private String comm="";
    private String contribution="";
    private String contributiontitle="";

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
