/*
 * Resumes a suspended ProfileRepositoryImpl.getUserInfo call. It keeps the resumed value in result
 * and calls getUserInfo again with itself as the continuation, passing null and false for the
 * other arguments.
 */
package app.profile.data;

import coroutine.impl.ContinuationBase;


public final class ProfileImageContinuation extends ContinuationBase {
   public int label;
   public Object result;
   public final ProfileRepositoryImpl repository;

   public ProfileImageContinuation(ProfileRepositoryImpl repository, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit tells getUserInfo that this is a resumption that should reuse this object.
      this.label |= Integer.MIN_VALUE;
      return this.repository.getUserInfo(null, null, false, this);
   }
}
