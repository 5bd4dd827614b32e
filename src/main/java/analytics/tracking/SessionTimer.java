package analytics.tracking;

import coroutines.CoroutineJob;
import coroutines.CoroutineLauncher;
import coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;
import app.coroutine.BranchingSuspendLambda;

import app.coroutines.scheduler.CoroutineDispatcher;

import scopes.ScopeHandle;

/**
 * Foreground time is accumulatedMillis plus the stretch since startTime. One background job runs
 * per start.
 */
public final class SessionTimer  {
	public AnalyticsTracker tracker;
	public final long baseValue;
	public final long timeoutMillis;
	public final long maxAgeMillis;
	public final ScopeHandle scope;
	public CoroutineJob job;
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
		CoroutineDispatcher dispatcher = Dispatchers.background;
		CompletableJob parentJob = CoroutineLauncher.newSupervisorJob();
		this.scope = CoroutineLauncher.createScope(com.bumptech.glide.d_2.j(dispatcher, parentJob));
		this.lastActiveTime = System.currentTimeMillis();
		this.lastValue = baseValue;
	}

	/**
	 * For example, 4,500 ms accumulated plus 1,200 ms running gives 5. A startTime of 0 means
	 * never started, so only the accumulated time counts.
	 */
	public final int getElapsedSeconds() {
		// The time since the last start only counts while the timer is not paused
		long running = this.pausedAt == null && this.startTime > 0L ? System.currentTimeMillis() - this.startTime : 0L;
		return (int)((this.accumulatedMillis + running) / 1000L);
	}

	/**
	 * Cancels any previous job first, so at most one runs. Clears the pause and resetCount but
	 * keeps accumulatedMillis.
	 */
	public final void startTimer() {
		if (this.job != null) {
			this.job.cancel(null);
		}

		this.job = null;
		this.startTime = System.currentTimeMillis();
		this.pausedAt = null;
		this.resetCount = 0;
		BranchingSuspendLambda block = new BranchingSuspendLambda(this, null, 9);
		this.job = CoroutineLauncher.launch(this.scope, null, null, block, 3);
	}

}
