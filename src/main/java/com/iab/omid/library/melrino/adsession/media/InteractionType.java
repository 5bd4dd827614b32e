/*
 * Enum of two interaction kinds whose toString gives a fixed string instead of the constant name;
 * for example, INVITATION_ACCEPTED prints as invitationAccept.
 */
package com.iab.omid.library.melrino.adsession.media;

public enum InteractionType {
    CLICK("click"),
    INVITATION_ACCEPTED("invitationAccept");
    
    String interactionType;

    private InteractionType(String str) {
        this.interactionType = str;
    }

    @Override
    public String toString() {
        return this.interactionType;
    }
}
