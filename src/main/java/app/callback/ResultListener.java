/*
 * Callback contract with a single method that receives an ActionStateRunning value.
 */
package app.callback;

import app.pip.ActionStateRunning;

public interface ResultListener {
    public void onResult(ActionStateRunning state);

}
