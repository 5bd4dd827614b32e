package news.model;

import errors.Failure;
import text.HashHelper;

public final class ErrorState extends android.support.v4.media.session.b_2 {
	/**
	 * error must be non-null, because equals and hashCode call it directly.
	 */
	public ErrorState(Failure error) {
		this.error = error;
	}

	public final Failure error;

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
		// The hash depends on error alone, matching equals.
		return error.hashCode();
	}

	@Override
	public final String toString() {
		return HashHelper.concat("Error(error=", error, ")");
	}
}
