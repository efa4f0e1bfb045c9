/*
 * Holds the getUserInfo user as plain strings, set field by field and read back through the
 * matching getters; nothing here parses or checks a value, so the membership type, trace flag and
 * dates keep whatever text the reply sent, and absent fields stay null.
 */
package com.peldevo.data.recovery.base.vo.main;

/**
 * The user from getUserInfo. type "0" is no member, "1" and "2" are members; is_trace "1"
 * shows the trace tools. start_time and end_time are the membership's dates, empty without one.
 */
public class UserInfoModel {
    /**
     * Compare as text, e.g. "1".equals(getType()); a null type matches none of "0", "1" or "2".
     */
    private String type;
    private String type_text;
    private String type_desc;
    private String start_time;
    private String end_time;
    private String avatar;
    /**
     * Text, not a boolean: only the exact string "1" counts, so a null or any other text leaves
     * the trace tools hidden.
     */
    private String is_trace;
    private String nickname;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_text() {
        return type_text;
    }

    public void setType_text(String type_text) {
        this.type_text = type_text;
    }

    public String getType_desc() {
        return type_desc;
    }

    public void setType_desc(String type_desc) {
        this.type_desc = type_desc;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIs_trace() {
        return is_trace;
    }

    public void setIs_trace(String is_trace) {
        this.is_trace = is_trace;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
