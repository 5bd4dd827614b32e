/*
 * Runnable that carries a selector, a target object and one boolean, and on run passes the boolean
 * to one of several static ActivityHandler methods or, for any other selector, to a component held
 * by the target.
 */
package com.adjust.sdk;

import com.google.android.exoplayer2.audio.z_2;
import com.google.android.exoplayer2.k0_2;

import ringbuffer.RingBufferHolder;

public final class b_2 implements Runnable {
    public final boolean c;
    public final Object b;
    public final int a;

    /**
     * The type fixes which call run makes and so what target must be: an ActivityHandler for 0
     * through 8, a z_2 otherwise; a mismatch only fails with ClassCastException once run executes.
     */
    public b_2(int type, Object target, boolean flag) {
        this.a = type;
        this.b = target;
        this.c = flag;
    }

    @Override
    public final void run() {
        int type = this.a;
        boolean flag = this.c;
        Object target = this.b;
        switch (type) {
            case 0: {
                ActivityHandler.k((ActivityHandler) target, flag);
                break;
            }
            case 1: {
                ActivityHandler.l((ActivityHandler) target, flag);
                break;
            }
            case 2: {
                ActivityHandler.n((ActivityHandler) target, flag);
                break;
            }
            case 3: {
                ActivityHandler.p((ActivityHandler) target, flag);
                break;
            }
            case 4: {
                ActivityHandler.c((ActivityHandler) target, flag);
                break;
            }
            case 5: {
                ActivityHandler.T((ActivityHandler) target, flag);
                break;
            }
            case 6: {
                ActivityHandler.R((ActivityHandler) target, flag);
                break;
            }
            case 7: {
                ActivityHandler.Z((ActivityHandler) target, flag);
                break;
            }
            case 8: {
                ActivityHandler.e((ActivityHandler) target, flag);
                break;
            }
            // Every selector outside 0 to 8 lands here, for example 9 or -1, so target is cast to
            // z_2 and the flag goes to o on its b field.
            default: {
                k0_2 component = ((z_2) target).b;
                int value = RingBufferHolder.value;
                component.o(flag);
                break;
            }
        }
    }
}
