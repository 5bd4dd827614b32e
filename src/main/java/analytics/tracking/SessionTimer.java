/*
 * Measures active session time as saved milliseconds plus the stretch since the last start. It
 * runs SessionJobsKt.runTimer in a coroutine on its own scope, which is built from the default
 * dispatcher and a supervisor job. SessionLifecycleObserver pauses it by folding time into
 * accumulatedMillis and setting pausedAt, and restarts it through startTimer.
 */
package analytics.tracking;

import coroutines.CoroutineLauncher;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class SessionTimer  {
	public AnalyticsTracker tracker;
	public final long baseValue;
	public final long timeoutMillis;
	public final long maxAgeMillis;
	public final CoroutineScope scope;
	public Job job;
	public long lastValue;
	public long lastActiveTime;
	public long startTime;
	public Long pausedAt;
	public long accumulatedMillis;
	public int resetCount;

	public SessionTimer(long baseValue, long timeoutMillis, long maxAgeMillis) {
		this.baseValue = baseValue;
		this.timeoutMillis = timeoutMillis;
		this.maxAgeMillis = maxAgeMillis;
		CoroutineDispatcher dispatcher = Dispatchers.getDefault();
		CompletableJob parentJob = CoroutineLauncher.newSupervisorJob();
		this.scope = CoroutineLauncher.createScope(dispatcher.plus(parentJob));
		this.lastActiveTime = System.currentTimeMillis();
		this.lastValue = baseValue;
	}

	public final int getElapsedSeconds() {
		// The time since the last start only counts while the timer is not paused
		long running = this.pausedAt == null && this.startTime > 0L ? System.currentTimeMillis() - this.startTime : 0L;
		// Example: 90,500 ms saved plus 4,000 ms running gives 94 seconds.
		return (int)((this.accumulatedMillis + running) / 1000L);
	}

	public final void startTimer() {
		// Cancelling first keeps at most one runTimer job per timer, since job is only assigned
		// here.
		if (this.job != null) {
			this.job.cancel(null);
		}

		this.job = null;
		this.startTime = System.currentTimeMillis();
		this.pausedAt = null;
		this.resetCount = 0;
		Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> block = (scope, continuation) -> SessionJobsKt.runTimer(this, continuation);
		this.job = CoroutineLauncher.launch(this.scope, null, null, block, 3);
	}

}
