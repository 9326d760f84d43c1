package com.telribex.reginet.vmsapp.program.mine.order.shop.interfaces;

/**
 * What an order list row asks of its screen; each call takes the row's position.
 */
public interface ShopOrderItemClickListener {
    void WDDDOnItemLookDetail(int position);

    void WDDDOnItemPay(int position);

    void WDDDOnItemRefundGoods(int position);

    void WDDDOnItemRefundingGoods(int position);

    void WDDDOnItemRemindingShipments(int position);

    void WDDDOnItemUnRefundGoods(int position);

    void WDDDOnItemDelOrder(int position);

    void WDDDOnItemSureRec(int position);

    void WDDDOnItemAnginOrder(int position);

    void WDDDOnItemLogistics(int position);

    void WDDDOnItemCancel(int position);
}
