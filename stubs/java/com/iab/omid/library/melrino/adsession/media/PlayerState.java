package com.iab.omid.library.melrino.adsession.media;

/**
 * Stand-in for the OM SDK partner build's player state (the vendor build is not served): only the
 * states the app reports. toString gives the value sent to the script.
 */
public enum PlayerState {
    NORMAL("normal"),
    FULLSCREEN("fullscreen");

    private final String state;

    PlayerState(String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return this.state;
    }
}
