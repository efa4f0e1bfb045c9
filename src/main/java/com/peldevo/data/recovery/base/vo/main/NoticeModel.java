package com.peldevo.data.recovery.base.vo.main;

/**
 * One scrolling purchase notice: who, what and when, each shown in its own line.
 */
public class NoticeModel {
    private String nickname;
    private String dowhat;
    private String dowhen;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDowhat() {
        return dowhat;
    }

    public void setDowhat(String dowhat) {
        this.dowhat = dowhat;
    }

    public String getDowhen() {
        return dowhen;
    }

    public void setDowhen(String dowhen) {
        this.dowhen = dowhen;
    }
}
