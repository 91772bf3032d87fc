/*
 * A plain holder the game fills and passes to RalsaTec.pay. pay hands goodsId, amount, cpOrderId
 * and extraParams, in that order, to the store billing purchase call.
 */
package com.ralsatec.bean;

/**
 * An order the game hands to RalsaTec.pay.
 */
public class OrderInfo {
    private String cpOrderId;
    private String goodsId;
    private String extraParams;
    /**
     * Passed on exactly as set, and 0 if never set. The string fields stay null until set.
     */
    private double amount;

    public String getCpOrderId() {
        return cpOrderId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(String extraParams) {
        this.extraParams = extraParams;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
