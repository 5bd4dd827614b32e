/*
 * Saves where MultiSourceRepository.login paused. On resume, invokeSuspend keeps the incoming
 * value in result, flags label and re-enters login with this object as its continuation, so the
 * method can continue from its saved state.
 */
package login.api;


import app.repository.MultiSourceRepository;

import coroutine.impl.ContinuationBase;

public final class LoginContinuation extends ContinuationBase {
   public int label;
   public Object result;
   public final MultiSourceRepository service;

   public LoginContinuation(MultiSourceRepository service, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // The sign bit marks the call as a resumption
      this.label |= Integer.MIN_VALUE;
      return this.service.login(null, null, false, this);
   }
}
