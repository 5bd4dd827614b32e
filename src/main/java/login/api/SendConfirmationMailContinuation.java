/*
 * Saves where MultiSourceRepository.sendConfirmationMail paused. On resume, invokeSuspend keeps
 * the incoming value in result, flags label and re-enters sendConfirmationMail, which takes four
 * leading arguments, with this object as its continuation so it can continue from its saved state.
 */
package login.api;


import app.repository.MultiSourceRepository;

import coroutine.impl.ContinuationBase;

public final class SendConfirmationMailContinuation extends ContinuationBase {
   public int label;
   public Object result;
   public final MultiSourceRepository service;

   public SendConfirmationMailContinuation(MultiSourceRepository service, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // The sign bit marks the call as a resumption
      this.label |= Integer.MIN_VALUE;
      return this.service.sendConfirmationMail(null, null, false, null, this);
   }
}
