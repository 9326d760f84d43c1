package com.telribex.reginet.vmsapp.program.mine.message.entity;

import com.telribex.reginet.vmsapp.program.base.entity.BaseBeen;

public class MessageSystemBean extends BaseBeen {
    public static class DataBean {
    }
}
