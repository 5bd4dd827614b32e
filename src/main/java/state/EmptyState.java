/*
 * The single empty state, made once behind a private constructor; its version stays State's 0.
 */
package state;

/** No state stored yet. */
public final class EmptyState extends State {
    public static final EmptyState INSTANCE = new EmptyState();

    private EmptyState() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
