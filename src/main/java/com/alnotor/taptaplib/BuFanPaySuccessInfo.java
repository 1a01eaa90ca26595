/*
 * Serves as a plain holder for the success JSON. The order constructor copies nine YYWOrder fields
 * one to one, so fastjson can turn them into the string sent to Unity. The no-argument constructor
 * leaves every field at its default.
 */
package com.alnotor.taptaplib;

import com.yayawan.domain.YYWOrder;

public class BuFanPaySuccessInfo {
    public String id;
    public int paytype;//交易方式
    public int mentId;//所付商户
    public int status;//交易状态
    public Long serverId;
    public Long money;
    public String orderId;//游戏商户订单号
    public String goods;//商品名称
    public String ext;//拓展信息

    public BuFanPaySuccessInfo() {

    }

    /**
     * A null order throws NullPointerException at the first field read.
     */
    public BuFanPaySuccessInfo(YYWOrder order) {
        this.id = order.id;
        this.paytype = order.paytype;
        this.mentId = order.mentId;
        this.status = order.status;
        this.serverId = order.serverId;
        this.money = order.money;
        this.orderId = order.orderId;
        this.goods = order.goods;
        this.ext = order.ext;
    }
}
