package app.remote.coroutines;

import coroutine.impl.ContinuationBase;


import app.core2.MultiTypeHolder;

public final class AlmeDorContinuation extends ContinuationBase {
   public int label;
   public Object result;
   public final MultiTypeHolder holder;

   public AlmeDorContinuation(MultiTypeHolder holder, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.holder = holder;
   }

   /**
    * Re-enters getAlmeDor on the holder with this object. The sign bit of label marks the
    * call as a resumption, and the other arguments are null and false.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.holder.getAlmeDor(null, null, false, this);
   }
}
