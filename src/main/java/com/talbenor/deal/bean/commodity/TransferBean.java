/*
 * One entry of a transfer list. It links a sending user and a receiving user to a symbol, a
 * quantity, a price, a state and a check code. Every field is a String, including the ids,
 * quantity and price, so callers must parse or compare them as text. TransferListBean holds a list
 * of these.
 */
package com.talbenor.deal.bean.commodity;

/**
 * 转让清单
 */
public class TransferBean {
    /**
     * The check code is stored exactly as given. Nothing in this class validates or compares it.
     */
    private String checkcode;               // 确认码
    private String directiontransferid;     // id
    private String receiveloginname;        // 指定转让用户名
    /**
     * Quantity and price are strings, so comparing them as text puts "10" before "9". Parse them
     * before any numeric comparison or sum.
     */
    private String directiontransfercount;  // 挂转数量
    /**
     * The sending side is kept both as userid and as sendloginname. The two are set separately,
     * and nothing here keeps them in step.
     */
    private String userid;                  // 关联用户ID
    private String listtype;                // 清单类型
    /**
     * direction and state are free strings. Nothing in this class limits them to a fixed set of
     * values, so any checks happen wherever they are read.
     */
    private String direction;
    private String state;
    /**
     * The receiver is also kept both as an id and as a login name, set independently of each
     * other. Changing one leaves the other as it was.
     */
    private String receiveid;               // 指定转让用户ID
    private String sendloginname;           // 关联用户名
    /**
     * symbolid and symbolname are stored side by side without any link between them.
     */
    private String symbolid;                // 商品id
    private String symbolname;              // 商品名称
    private String directiontransferprice;  // 转让价格

    public String getCheckcode() {
        return checkcode;
    }

    public String getDirection() {
        return direction;
    }

    public String getDirectiontransfercount() {
        return directiontransfercount;
    }

    public String getDirectiontransferid() {
        return directiontransferid;
    }

    public String getDirectiontransferprice() {
        return directiontransferprice;
    }

    public String getListtype() {
        return listtype;
    }

    public String getReceiveid() {
        return receiveid;
    }

    public String getReceiveloginname() {
        return receiveloginname;
    }

    public String getSendloginname() {
        return sendloginname;
    }

    public String getState() {
        return state;
    }

    public String getSymbolid() {
        return symbolid;
    }

    public String getSymbolname() {
        return symbolname;
    }

    public String getUserid() {
        return userid;
    }

    public void setCheckcode(String checkcode) {
        this.checkcode = checkcode;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setDirectiontransfercount(String directiontransfercount) {
        this.directiontransfercount = directiontransfercount;
    }

    public void setDirectiontransferid(String directiontransferid) {
        this.directiontransferid = directiontransferid;
    }

    public void setDirectiontransferprice(String directiontransferprice) {
        this.directiontransferprice = directiontransferprice;
    }

    public void setListtype(String listtype) {
        this.listtype = listtype;
    }

    public void setReceiveid(String receiveid) {
        this.receiveid = receiveid;
    }

    public void setReceiveloginname(String receiveloginname) {
        this.receiveloginname = receiveloginname;
    }

    public void setSendloginname(String sendloginname) {
        this.sendloginname = sendloginname;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSymbolid(String symbolid) {
        this.symbolid = symbolid;
    }

    public void setSymbolname(String symbolname) {
        this.symbolname = symbolname;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
