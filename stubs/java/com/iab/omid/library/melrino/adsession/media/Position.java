package com.iab.omid.library.melrino.adsession.media;

/**
 * Stand-in for the OM SDK partner build's ad position (the vendor build is not served): only the
 * position the app reports. toString gives the value sent to the script.
 */
public enum Position {
    MIDROLL("midroll");

    private final String position;

    Position(String position) {
        this.position = position;
    }

    @Override
    public String toString() {
        return this.position;
    }
}
