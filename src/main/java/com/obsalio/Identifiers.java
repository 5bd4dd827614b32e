package com.obsalio;

import com.google.gson.annotations.Expose;

/** Who a request is from: the session it belongs to and the user's external id. */
public final class Identifiers extends BaseModel {
    @Expose
    public String sessionId;
    @Expose
    public String externalId;
}
