/*
 * FlowCollector that passes each emitted value straight to a callback and returns Unit, so
 * emitting never suspends.
 */
package app.base;


import kotlinx.coroutines.flow.FlowCollector;



public final class ConsumerEmitter implements FlowCollector {
  // Selects the collector variant; every variant forwards the value to the callback.
  public final int kind;

  public final kotlin.jvm.functions.Function1 callback;

  /**
   * Any exception the callback throws propagates out of emit and so ends the collection.
   */
  public ConsumerEmitter(int i, kotlin.jvm.functions.Function1 callback) {
    this.kind = i;
    this.callback = callback;
  }

  @Override
  public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
    switch (this.kind) {
      case 0:
        this.callback.invoke(obj);
        break;
      default:
        this.callback.invoke(obj);
        break;
    }
    return kotlin.Unit.INSTANCE;
  }
}
