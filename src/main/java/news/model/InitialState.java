/*
 * Stateless initial state with a shared instance; every InitialState equals every other, and all
 * share one constant hash.
 */
package news.model;

public final class InitialState extends app.util.common.CommonUtils {
	public static final InitialState instance = new InitialState();

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		} else {
			return (o instanceof InitialState);
		}
	}

	@Override
	public final int hashCode() {
		return -780439107;
	}

	@Override
	public final String toString() {
		return "Initial";
	}
}
