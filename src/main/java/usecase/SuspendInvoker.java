package usecase;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;

import navigation.NavParams;

/** Sends one request with its parameters, reporting progress into the state flow. */
public interface SuspendInvoker {
    Object invoke(NavParams navParams, MutableStateFlow stateFlow, boolean flag, Continuation continuation);
}
