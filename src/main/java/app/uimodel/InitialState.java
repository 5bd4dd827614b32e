/*
 * Stateless UI state with one shared INSTANCE, printed as Initial.
 */
package app.uimodel;

public final class InitialState extends com.bumptech.glide.d_2 {
   public static final app.uimodel.InitialState INSTANCE;

   static {
      InitialState instance = new InitialState();
      INSTANCE = instance;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else if (other instanceof app.uimodel.InitialState) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      return -2093852309;
   }

   @Override
   public String toString() {
      return "Initial";
   }
}
