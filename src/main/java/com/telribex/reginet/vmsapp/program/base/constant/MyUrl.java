package com.telribex.reginet.vmsapp.program.base.constant;

/**
 * The shop server's addresses, all under one base address: the setting shop.base (a system
 * property), which points at this machine unless it is set.
 */
public class MyUrl {
    public static final String BASE = System.getProperty("shop.base", "http://127.0.0.1:8088/");
    public static final String ShopOrderList = BASE + "shop/orderList";
    public static final String ShopCancelOrder = BASE + "shop/cancelOrder";
    public static final String ShopSureRecv = BASE + "shop/sureRecv";
    public static final String ShopDeleteOrder = BASE + "shop/deleteOrder";
    public static final String ShopPhone = BASE + "shop/phone";
    public static final String RefundForShop = BASE + "shop/refund";
}
