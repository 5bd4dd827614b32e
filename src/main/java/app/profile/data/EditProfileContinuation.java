/*
 * Resumes a suspended ProfileRepositoryImpl.getProfileList call. It stores the value delivered on
 * resumption in result and re-enters getProfileList with itself as the continuation, passing null
 * and false for the other arguments.
 */
package app.profile.data;

import coroutine.impl.ContinuationBase;


public final class EditProfileContinuation extends ContinuationBase {
   public int label;
   public Object result;
   public final ProfileRepositoryImpl repository;

   public EditProfileContinuation(ProfileRepositoryImpl repository, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumption, so the re-entered method reuses this object rather than
      // making another.
      this.label |= Integer.MIN_VALUE;
      return this.repository.getProfileList(null, null, false, this);
   }
}
