/*
 * Navigation parameters that hold only a screen name and are compared and hashed by that string
 * alone.
 */
package app.screen.query;

import com.google.android.gms.internal.measurement.o8_2;

import navigation.NavParams;

public final class ScreenNameParams implements NavParams {
   public final String screenName;

   public ScreenNameParams(String screenName) {
      this.screenName = screenName;
   }

   public boolean equals(Object other) {
      boolean result = true;
      if(this != other) {
         if(other instanceof ScreenNameParams) {
            ScreenNameParams params = (ScreenNameParams)other;
            if(this.screenName.equals(params.screenName)) {
               return result;
            }
         }

         result = false;
      }

      return result;
   }

   public int hashCode() {
      // Returns the string's own hash unchanged, so it equals String.hashCode for the same name.
      // screenName must be non-null, because both this method and equals dereference it.
      return this.screenName.hashCode();
   }

   public String toString() {
      return o8_2.k("Params(screenName=", this.screenName, ")");
   }
}
