/*
 * Implements a Kotlin two-argument function whose behavior is fixed at construction by an integer
 * kind, so one class can serve as several different callbacks. Kind 0 forwards a tapped view and
 * its letter model to ElifBaComponent's click handler. Kinds 2, 3, 4, 5, 6, 7, 11 and 12 take an
 * accumulator and a coroutine context element, the shape CoroutineContext.fold expects. Each
 * branch casts its arguments to the types it needs without checks, so using a kind with the wrong
 * argument types throws ClassCastException.
 */
package com.lorlemex.norlavik.namazmodule.view.component;

import android.view.View;

import com.lorlemex.norlavik.namazmodule.model.ElifBaHarf;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import threads.ThreadLocalElement;
import threads.ThreadState;

// Two-argument callbacks shared by several components, selected by kind.
public final class ComponentAction implements Function2 {
    /**
     * Selects which callback invoke runs. Kinds 8 to 28 and any unknown kind all return kotlin.Unit
     * without touching either argument.
     */
    public final int kind;

    public ComponentAction(int id) {
        this.kind = id;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ElifBaComponent.handleHarfClick((View) obj, (ElifBaHarf) obj2);
            case 1:
                // Kind 1 returns its first argument cast to Boolean and ignores the second.
                return (Boolean) obj;
            case 2:
                // Kinds 2 and 3 both merge the element with CoroutineContext.plus, which replaces
                // any element that has the same key.
                return ((CoroutineContext) obj).plus((CoroutineContext.Element) obj2);
            case 3:
                return ((CoroutineContext) obj).plus((CoroutineContext.Element) obj2);
            case 4:
                // Kind 4 ignores the element and increments the Integer accumulator, e.g. 3
                // becomes 4; a null accumulator throws NullPointerException on unboxing.
                int current = (Integer) obj;
                return Integer.valueOf(current + 1);
            case 5:
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                if (element instanceof ThreadLocalElement) {
                    Integer count = obj instanceof Integer ? (Integer) obj : null;
                    // A null or non-Integer accumulator counts as 1, so the first
                    // ThreadLocalElement yields 2; an accumulator of 0 is replaced by the element
                    // itself, and otherwise 5 becomes 6.
                    int value = count != null ? count : 1;
                    return value == 0 ? element : Integer.valueOf(value + 1);
                }
                return obj;
            case 6:
                ThreadLocalElement found = (ThreadLocalElement) obj;
                CoroutineContext.Element element2 = (CoroutineContext.Element) obj2;
                // Kind 6 keeps the first ThreadLocalElement seen: once found is non-null, later
                // elements are ignored.
                if (found == null) {
                    if (element2 instanceof ThreadLocalElement) {
                        found = (ThreadLocalElement) element2;
                    } else {
                        found = null;
                    }
                }
                return found;
            case 7:
                ThreadState state = (ThreadState) obj;
                CoroutineContext.Element element3 = (CoroutineContext.Element) obj2;
                // Kind 7 installs each ThreadLocalElement's value into its ThreadLocal and stores
                // the replaced value and the element in parallel arrays at index size; the arrays
                // must have room for every such element, or the write throws
                // ArrayIndexOutOfBoundsException.
                if (element3 instanceof ThreadLocalElement) {
                    ThreadLocalElement threadElement = (ThreadLocalElement) element3;
                    CoroutineContext stateContext = state.context;
                    ThreadLocal threadLocal = threadElement.threadLocal;
                    Object oldValue = threadLocal.get();
                    threadLocal.set(threadElement.value);
                    int index = state.size;
                    state.values[index] = oldValue;
                    state.elements[index] = threadElement;
                    state.size = index + 1;
                }
                return state;
            case 8:
                return kotlin.Unit.INSTANCE;
            case 9:
                return kotlin.Unit.INSTANCE;
            case 10:
                return kotlin.Unit.INSTANCE;
            case 11:
                String str = (String) obj;
                CoroutineContext.Element element4 = (CoroutineContext.Element) obj2;
                // Kind 11 joins element descriptions: an empty accumulator yields just the
                // element's text, otherwise ", " separates them, so "A" plus B gives "A, B".
                if (str.length() == 0) {
                    return element4.toString();
                }
                return str + ", " + element4;
            case 12:
                CoroutineContext acc = (CoroutineContext) obj;
                CoroutineContext.Element added = (CoroutineContext.Element) obj2;
                // Kind 12 removes any element with the same key, so the new element replaces it,
                // then keeps any ContinuationInterceptor as the last element.
                CoroutineContext removed = acc.minusKey(added.getKey());
                EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                if (removed == empty) {
                    return added;
                }
                ContinuationInterceptor interceptor = (ContinuationInterceptor) removed.get(ContinuationInterceptor.Key);
                if (interceptor == null) {
                    return new CombinedContext(removed, added);
                }
                // The interceptor is taken out and re-added last: [A, I] plus B becomes [[A, B],
                // I], and [I] plus B becomes [B, I].
                CoroutineContext left = removed.minusKey(ContinuationInterceptor.Key);
                if (left == empty) {
                    return new CombinedContext(added, interceptor);
                }
                return new CombinedContext(new CombinedContext(left, added), interceptor);
            case 13:
                return kotlin.Unit.INSTANCE;
            case 14:
                return kotlin.Unit.INSTANCE;
            case 15:
                return kotlin.Unit.INSTANCE;
            case 16:
                return kotlin.Unit.INSTANCE;
            case 17:
                return kotlin.Unit.INSTANCE;
            case 18:
                return kotlin.Unit.INSTANCE;
            case 19:
                return kotlin.Unit.INSTANCE;
            case 20:
                return kotlin.Unit.INSTANCE;
            case 21:
                return kotlin.Unit.INSTANCE;
            case 22:
                return kotlin.Unit.INSTANCE;
            case 23:
                return kotlin.Unit.INSTANCE;
            case 24:
                return kotlin.Unit.INSTANCE;
            case 25:
                return kotlin.Unit.INSTANCE;
            case 26:
                return kotlin.Unit.INSTANCE;
            case 27:
                return kotlin.Unit.INSTANCE;
            case 28:
                return kotlin.Unit.INSTANCE;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
