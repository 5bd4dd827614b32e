package com.obsalio;

import com.google.gson.annotations.Expose;

/** An app open from a tracked link (nm_fid): its campaign and where it came from. */
public final class NMLinkTrackEvent extends ObsalioEvent {
    @Expose
    private String campaignId;
    @Expose
    private String campaignName;
    @Expose
    private String source;
    @Expose
    private String medium;

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    @Override
    public String eventCode() {
        return "n:lt";
    }
}
