/*
 * Empty beans: neither class declares any field or method.
 */
package com.telribex.reginet.vmsapp.program.mine.message.entity;

public class MessageSystemBean {
    public static class DataBean {
    }
}
