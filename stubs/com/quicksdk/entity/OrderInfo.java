/* Stand-in for the channel SDK (com.quicksdk), which no registry serves: only what the app calls. */
package com.quicksdk.entity;

public class OrderInfo {
    private String cpOrderID;
    private String goodsName;
    private String quantifier;
    private String goodsDesc;
    private String goodsID;
    private String extrasParams;
    private int count;
    private double price;
    private double amount;

    public String getCpOrderID() {
        return cpOrderID;
    }

    public void setCpOrderID(String cpOrderID) {
        this.cpOrderID = cpOrderID;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setQuantifier(String quantifier) {
        this.quantifier = quantifier;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public void setExtrasParams(String extrasParams) {
        this.extrasParams = extrasParams;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    @Override
    public String toString() {
        return "{cpOrderID=" + cpOrderID + ", goodsName=" + goodsName + ", quantifier=" + quantifier
                + ", goodsDesc=" + goodsDesc + ", goodsID=" + goodsID + ", extrasParams=" + extrasParams
                + ", count=" + count + ", price=" + price + ", amount=" + amount + "}";
    }
}
