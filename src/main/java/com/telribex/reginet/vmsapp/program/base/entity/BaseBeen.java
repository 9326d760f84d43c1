package com.telribex.reginet.vmsapp.program.base.entity;

/**
 * The envelope of every shop server reply: code "1" is success, anything else carries a message.
 */
public class BaseBeen {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
