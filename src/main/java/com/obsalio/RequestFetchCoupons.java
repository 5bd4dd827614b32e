/*
 * Request for one page of coupons from /coupon/fetch, sending the page number and page size as
 * "page" and "max". Replies are parsed as ResponseFetchCoupons.
 */
package com.obsalio;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public final class RequestFetchCoupons extends RequestBase {
    @Expose
    @SerializedName("page")
    private final int page;
    @Expose
    @SerializedName("max")
    private final int max;

    @Override
    public Class<? extends ResponseBase> getResponseClass() {
        return ResponseFetchCoupons.class;
    }

    public final int getPage() {
        return this.page;
    }

    public final int getMax() {
        return this.max;
    }

    @Override
    public String path() {
        return "/coupon/fetch";
    }

    /**
     * Both values are final and sent exactly as passed; no range check is made here.
     */
    public RequestFetchCoupons(int page, int max) {
        super(0, false, 3, null);
        this.page = page;
        this.max = max;
    }
}
