package com.yayawan.domain;

/** Stand-in for the yayawan channel SDK (not served here): an order; the SDK sets id and status once paid. */
public class YYWOrder {

    public String id;
    public int paytype;
    public int mentId;
    public int status;
    public Long serverId;
    public Long money;
    public String orderId;
    public String goods;
    public String ext;

    public YYWOrder(String goods, String orderId, String ext, Long money, String name) {
        this.goods = goods;
        this.orderId = orderId;
        this.ext = ext;
        this.money = money;
    }
}
