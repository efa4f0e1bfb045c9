package com.peldevo.data.recovery.model;

/**
 * 用户反馈表单（save_reply_activity）。save_reply sends every property as a form field, so the
 * fields start as "" rather than null. images holds the uploaded addresses, comma separated.
 */
public class UserFeedbackModel {
    private String content = "";
    private String contact = "";
    private String images = "";

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
