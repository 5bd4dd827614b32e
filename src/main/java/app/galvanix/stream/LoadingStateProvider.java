package app.galvanix.stream;

import gm.j0_2;

public interface LoadingStateProvider {
    /**
     * This is the only abstract method, so implementations can be given as lambdas.
     */
    j0_2 getState();
}
