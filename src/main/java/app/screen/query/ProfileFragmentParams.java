/*
 * Navigation parameters with no fields, so every instance equals every other and all share one
 * constant hash; they behave as a single value.
 */
package app.screen.query;

import navigation.NavParams;

public final class ProfileFragmentParams implements NavParams {
   public ProfileFragmentParams() {
   }

   public boolean equals(Object other) {
      boolean result = true;
      if(this != other && (!(other instanceof ProfileFragmentParams))) {
         result = false;
      }

      return result;
   }

   public int hashCode() {
      return 1714605817;
   }

   public String toString() {
      return "Params(screenName=ProfileFragment)";
   }
}
