/*
 * Callback that receives the new enabled flag when it changes.
 */
package app.gradient;

public interface OnEnabledChangeListener {

    void onEnabledChanged(boolean enabled);
}
