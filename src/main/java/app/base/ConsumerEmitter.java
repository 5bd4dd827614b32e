package app.base;

import app.result.Unit;

import gm.FlowCollector;

import jl.Continuation;

import tl.Function1;

/**
 * Collector that passes every emitted value to a callback.
 */
public final class ConsumerEmitter implements FlowCollector {
  // Selects the collector variant; every variant forwards the value to the callback.
  public final int kind;

  public final Function1 callback;

  public ConsumerEmitter(int i, Function1 callback) {
    this.kind = i;
    this.callback = callback;
  }

  @Override
  public final Object emit(Object obj, Continuation continuation) {
    switch (this.kind) {
      case 0:
        this.callback.invoke(obj);
        break;
      default:
        this.callback.invoke(obj);
        break;
    }
    return Unit.INSTANCE;
  }
}
