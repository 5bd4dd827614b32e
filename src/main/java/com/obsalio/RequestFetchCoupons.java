package com.obsalio;

import annotations.JsonName;
import annotations.ProfileField;

/**
 * Fetches one page of coupons, sending page and max as "page" and "max"; the reply is parsed as
 * ResponseFetchCoupons.
 */
public final class RequestFetchCoupons extends RequestBase {
    @ProfileField
    @JsonName("page")
    private final int page;
    @ProfileField
    @JsonName("max")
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

    public RequestFetchCoupons(int page, int max) {
        super(0, false, 3, null);
        this.page = page;
        this.max = max;
    }
}
