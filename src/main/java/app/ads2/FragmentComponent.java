/*
 * Interface with no members, so implementing it requires no methods.
 */
package app.ads2;

public interface FragmentComponent {
}
