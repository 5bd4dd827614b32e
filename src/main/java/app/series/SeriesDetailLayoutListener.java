/*
 * Watches layout changes and tracks, on the fragment, the vertical position of the binding's
 * content container. While isSeriesLoaded is false, a call only records the position and sets the
 * flag. Later calls that see a different position cancel the fragment's eventJob, launch a new
 * SeriesDetailDelayCoroutine in the view lifecycle scope, and record the new position.
 */
package app.series;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.binding.SeriesDetailBinding;

import kotlinx.coroutines.Job;
import coroutines.CoroutineLauncher;

import selsano.view.features.seriesdetail.presentation.SeriesDetailFragment;

public final class SeriesDetailLayoutListener implements View.OnLayoutChangeListener {
   public final SeriesDetailBinding binding;
   public final SeriesDetailFragment fragment;

   public SeriesDetailLayoutListener(SeriesDetailFragment fragment, SeriesDetailBinding binding) {
      this.fragment = fragment;
      this.binding = binding;
   }

   public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      SeriesDetailFragment seriesFragment = this.fragment;
      if(seriesFragment.isSeriesLoaded) {
         float y = this.binding.contentContainer.getY();
         if(y != this.fragment.scrollOffset) {
            // restart the pending job whenever the content moves
            Job eventJob = this.fragment.eventJob;
            if(eventJob != null) {
               eventJob.cancel(null);
            }

            // The field is cleared before relaunching, so it no longer holds the cancelled job if
            // getting the view lifecycle owner throws.
            this.fragment.eventJob = null;
            LifecycleOwner owner = this.fragment.getViewLifecycleOwner();
            owner.getClass();
            this.fragment.eventJob = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(owner), null, null, new SeriesDetailDelayCoroutine(this.fragment, null, 0), 3);
            seriesFragment = this.fragment;
            // Recording y after the launch means a later layout at the same y does nothing, so
            // only real moves restart the job.
            seriesFragment.scrollOffset = y;
         }
      } else {
         seriesFragment.scrollOffset = this.binding.contentContainer.getY();
         this.fragment.isSeriesLoaded = true;
      }

   }
}
