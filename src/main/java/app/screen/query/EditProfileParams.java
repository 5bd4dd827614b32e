/*
 * Navigation parameters that wrap an edit-profile request object. Equality and hashing both
 * delegate to that request, so two instances match exactly when their requests are equal.
 */
package app.screen.query;

import selsano.view.features.profile.data.dto.request.EditProfileRequestDto;

import navigation.NavParams;

public final class EditProfileParams implements NavParams {
   public final EditProfileRequestDto editProfileRequestDto;

   public EditProfileParams(EditProfileRequestDto editProfileRequestDto) {
      this.editProfileRequestDto = editProfileRequestDto;
   }

   public boolean equals(Object other) {
      boolean result = true;
      if(this != other) {
         if(other instanceof EditProfileParams) {
            EditProfileParams params = (EditProfileParams)other;
            if(this.editProfileRequestDto.equals(params.editProfileRequestDto)) {
               return result;
            }
         }

         result = false;
      }

      return result;
   }

   public int hashCode() {
      // Offsets the request's hash by a fixed constant, with no multiplier. The request must be
      // non-null here and in equals, since both dereference it.
      return this.editProfileRequestDto.hashCode() - 1424464539;
   }

   public String toString() {
      // The screen name in this text is a fixed literal, not a field of the object.
      return "Params(screenName=ChangePasswordFragment, editProfileRequestDto=" + this.editProfileRequestDto + ")";
   }
}
