/*
 * Holds one adjustment record as four plain strings, filled and read through accessors with no
 * parsing, so quantity and date arrive exactly as received.
 */
package com.talbenor.deal.bean.personage;

public class ShippingSpaceRecordBean {
    /**
     * Share count is kept as text, so callers must parse it before any arithmetic.
     */
    private String adjustnum;//数量(股)
    private String adjusttype;//股份类型
    private String createtime;//日期
    private String symbolcode;//股票代码

    public String getAdjustnum() {
        return adjustnum;
    }

    public String getAdjusttype() {
        return adjusttype;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getSymbolcode() {
        return symbolcode;
    }

    public void setAdjustnum(String adjustnum) {
        this.adjustnum = adjustnum;
    }

    public void setAdjusttype(String adjusttype) {
        this.adjusttype = adjusttype;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setSymbolcode(String symbolcode) {
        this.symbolcode = symbolcode;
    }
}
