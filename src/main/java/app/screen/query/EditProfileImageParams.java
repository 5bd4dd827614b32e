/*
 * Navigation parameters that carry one image file and compare by value. Two instances are equal
 * exactly when their files are equal, and the hash is derived from the file's hash.
 */
package app.screen.query;

import java.io.File;

import navigation.NavParams;

public final class EditProfileImageParams implements NavParams {
   public final File imageFile;

   public EditProfileImageParams(File imageFile) {
      this.imageFile = imageFile;
   }

   public boolean equals(Object other) {
      boolean result = true;
      if(this != other) {
         if(other instanceof EditProfileImageParams) {
            EditProfileImageParams params = (EditProfileImageParams)other;
            if(this.imageFile.equals(params.imageFile)) {
               return result;
            }
         }

         result = false;
      }

      return result;
   }

   public int hashCode() {
      // Multiplies the file hash by 31 and subtracts a fixed constant. imageFile must be non-null,
      // because both this method and equals dereference it.
      return this.imageFile.hashCode() * 31 - 371190897;
   }

   public String toString() {
      return "Params(imageFile=" + this.imageFile + ", screenName=EditProfileFragment)";
   }
}
