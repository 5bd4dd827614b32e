/*
 * Runs b_2 tasks in turn: b() makes this object the task's listener and queues the task, and each
 * finished task's callback clears the running slot and starts the next one. At most one task from
 * the deque is on the executor at a time.
 */
package com.iab.omid.library.dailymotion.walking.async;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// Runs queued tasks one after another on a single-thread executor.
public class c_2 implements b_2.a_2 {
    /**
     * Task now running, or null when idle; b() starts work only when this is null.
     */
    private b_2 d = null;
    private final ThreadPoolExecutor b;
    private final ArrayDeque<b_2> c = new ArrayDeque<>();
    private final BlockingQueue<Runnable> a = new LinkedBlockingQueue<>();

    public c_2() {
        // One core thread and one max thread feed from an unbounded queue; the 1-second keep-alive
        // applies only to threads above the core size.
        this.b = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, this.a);
    }

    private void a() {
        this.d = this.c.poll();
        if (this.d != null) {
            this.d.a(this.b);
        }
    }

    /**
     * Example: task A added while idle starts at once; B added while A runs waits in the deque;
     * when A finishes, a(A) clears d and starts B.
     */
    public void b(b_2 task) {
        task.a(this);
        this.c.add(task);
        if (this.d == null) {
            a();
        }
    }

    @Override
    public void a(b_2 task) {
        // The finished task passed in is not used; clearing d first lets a() start the next queued
        // task, or leave the runner idle when the deque is empty.
        this.d = null;
        a();
    }
}
