/*
 * Callback that receives the new index each time a change is reported.
 */
package app.gradient;

public interface OnIndexChangeListener {

    void onIndexChanged(int index);
}
