/*
 * Holds the direct and indirect merchant counts as two separate strings.
 */
package com.talbenor.deal.bean.personage;

/**
 * 直属商户和非直属商户的数量
 */

public class CommercialTenantNumberBean {
    /**
     * 直属商户
     */
    private String directCount;
    /**
     * 非直属商户
     */
    private String indirectCount;

    /**
     * The counts are text, not numbers, so adding directCount and indirectCount needs both parsed
     * first; either one is null if never set.
     */
    public String getDirectCount() {
        return directCount;
    }

    public String getIndirectCount() {
        return indirectCount;
    }

    public void setDirectCount(String directCount) {
        this.directCount = directCount;
    }

    public void setIndirectCount(String indirectCount) {
        this.indirectCount = indirectCount;
    }
}
