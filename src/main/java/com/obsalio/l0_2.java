package com.obsalio;

/**
 * A merged callback told apart by kind. Kind 28: the Fenbenix source's continuation, owned by the
 * player that asked for the source (FenbenixVideoPlayer.load hands it to the advertising id
 * callback, which keeps it for its source).
 */
public final class l0_2 {
    public final Object owner;
    public final int kind;

    public l0_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
