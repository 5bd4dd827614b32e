/*
 * UI state that carries the Throwable of a failed operation. Equality and hashCode depend on the
 * error alone, and toString prints it as Error(error=...).
 */
package app.uimodel;


public final class ErrorState extends com.bumptech.glide.d_2 {
   public final Throwable error;

   public ErrorState(Throwable error) {
      this.error = error;
   }

   @Override
   public boolean equals(Object other) {
      // The same instance is equal without a comparison. Otherwise equality falls to the error's
      // equals, which is identity unless the Throwable subclass overrides it.
      if (this != other) {
         if (other instanceof app.uimodel.ErrorState) {
            app.uimodel.ErrorState state = (app.uimodel.ErrorState)other;
            if (this.error.equals(state.error)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      return this.error.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Error(error=");
      builder.append(this.error);
      builder.append(")");
      return builder.toString();
   }
}
