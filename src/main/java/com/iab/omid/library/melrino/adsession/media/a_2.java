package com.iab.omid.library.melrino.adsession.media;

public enum a_2 {
    CLICK("click"),
    INVITATION_ACCEPTED("invitationAccept");
    
    String interactionType;

    private a_2(String str) {
        this.interactionType = str;
    }

    @Override
    public String toString() {
        // Returns the wire value, not name(): INVITATION_ACCEPTED gives "invitationAccept".
        return this.interactionType;
    }
}
