/*
 * Wraps a Throwable as an error state. Equality and hashing follow the wrapped throwable, which
 * for a plain Throwable means the same instance, and they need error to be non-null.
 */
package news.model;

import text.HashHelper;

public final class ErrorState extends app.util.common.CommonUtils {
	public ErrorState(Throwable error) {
		this.error = error;
	}

	public final Throwable error;

	@Override
	public final boolean equals(Object o) {
		if (this != o) {
			return o instanceof ErrorState && error.equals(((ErrorState) o).error);
		} else {
			return true;
		}
	}

	@Override
	public final int hashCode() {
		return error.hashCode();
	}

	@Override
	public final String toString() {
		return HashHelper.concat("Error(error=", error, ")");
	}
}
