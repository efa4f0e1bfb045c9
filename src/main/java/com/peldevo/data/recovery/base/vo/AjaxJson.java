package com.peldevo.data.recovery.base.vo;

/**
 * The server's reply: code 1 means success, msg says why otherwise, data carries the payload.
 * The three code_new flags are boxed and stay null when the reply leaves them out; a value of 1
 * asks the app to report an activation (see MeModule.getUserInfo).
 */
public class AjaxJson<T> {
    private Integer code;
    private String msg;
    private T data;
    private Integer code_new;
    private Integer code_new_tuiguang;
    private Integer code_new_third;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Integer getCode_new() {
        return code_new;
    }

    public void setCode_new(Integer code_new) {
        this.code_new = code_new;
    }

    public Integer getCode_new_tuiguang() {
        return code_new_tuiguang;
    }

    public void setCode_new_tuiguang(Integer code_new_tuiguang) {
        this.code_new_tuiguang = code_new_tuiguang;
    }

    public Integer getCode_new_third() {
        return code_new_third;
    }

    public void setCode_new_third(Integer code_new_third) {
        this.code_new_third = code_new_third;
    }
}
