/*
 * Value type wrapping a Throwable, with equality, hash and text all taken from that Throwable. The
 * error must be non-null, or equals and hashCode throw NullPointerException.
 */
package app.shorts.model;

import app.series.MiscUtils;

import text.HashHelper;


public final class ErrorState extends MiscUtils {
  public final Throwable error;

  public ErrorState(Throwable error) {
    this.error = error;
  }

  @Override
  public final boolean equals(Object obj) {
    // The same instance is equal at once; otherwise only another ErrorState whose error is equal
    // counts.
    if (this != obj) {
      if (obj instanceof ErrorState) {
        ErrorState errorState = (ErrorState) obj;
        if (this.error.equals(errorState.error)) {
          return true;
        }
        return false;
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  @Override
  public final int hashCode() {
    return this.error.hashCode();
  }

  @Override
  public final String toString() {
    return HashHelper.format("Error(error=", this.error, ")");
  }
}
