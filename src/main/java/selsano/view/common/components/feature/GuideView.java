/*
 * Shows one program-guide entry. The constructor inflates the guide layout and binds its child
 * views, and setData fills them from a GuideViewData and chooses visibilities by broadcast state.
 * setData also stores the item that onAttachedToWindow reads. Attaching starts a lifecycle-bound
 * collection of the item's reminder state, which onDetachedFromWindow cancels. If the item is set
 * after the view is attached, the collection waits for the next attach.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import databinding.SharedViewBinding;
import selsano.view.R;
import selsano.view.common.components.core.GradientTextView;
import selsano.view.common.components.core.RoundedImageView;
import a.AppUtils;

public final class GuideView extends LinearLayout {

    public GuideView(Context context) {
        super(context, null, 0);
        // Inflated with attachToRoot false and then added by hand, so the layout root becomes a
        // child of this LinearLayout.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.view_guide, this, false);
        addView(view);
        // i is set to each id just before it is looked up, so when a lookup returns null the
        // report names that first missing view; the checks nest and stop at the first gap.
        int i = R.id.btnWatchLive;
        ConstraintLayout watchLiveButton = (ConstraintLayout) p6.o_2.g(R.id.btnWatchLive, view);
        if (watchLiveButton != null) {
            i = R.id.clGuideContainer;
            ConstraintLayout guideContainer = (ConstraintLayout) p6.o_2.g(R.id.clGuideContainer, view);
            if (guideContainer != null) {
                // The inflated root itself is the layout's root container and is passed to the
                // binding twice.
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                i = R.id.ivReminder;
                AppCompatImageView reminderIcon = (AppCompatImageView) p6.o_2.g(R.id.ivReminder, view);
                if (reminderIcon != null) {
                    i = R.id.ivShow;
                    RoundedImageView showImage = (RoundedImageView) p6.o_2.g(R.id.ivShow, view);
                    if (showImage != null) {
                        i = R.id.llPrimeTime;
                        LinearLayout primeTimeLayout = (LinearLayout) p6.o_2.g(R.id.llPrimeTime, view);
                        if (primeTimeLayout != null) {
                            i = R.id.primeTimeView;
                            PrimeTimeView primeTimeItemView = (PrimeTimeView) p6.o_2.g(R.id.primeTimeView, view);
                            if (primeTimeItemView != null) {
                                i = R.id.tvShowName;
                                GradientTextView showName = (GradientTextView) p6.o_2.g(R.id.tvShowName, view);
                                if (showName != null) {
                                    i = R.id.tvTag;
                                    GradientTextView tagView = (GradientTextView) p6.o_2.g(R.id.tvTag, view);
                                    if (tagView != null) {
                                        i = R.id.tvTime;
                                        GradientTextView timeView = (GradientTextView) p6.o_2.g(R.id.tvTime, view);
                                        if (timeView != null) {
                                            // Only this path assigns the final binding field;
                                            // every other path reports the missing id and throws.
                                            binding = new SharedViewBinding(rootLayout, watchLiveButton, guideContainer,
                                                    rootLayout, reminderIcon, showImage,
                                                    primeTimeLayout, primeTimeItemView, showName,
                                                    tagView, timeView);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the report.
        errors.ErrorReporter.report("Missing required view with ID: "
                .concat(view.getResources().getResourceName(i)));
        throw null;
    }

    public PrimeTimeView primeTimeView;
    public GuideViewData guideItem;
    public final SharedViewBinding binding;
    /**
     * Handle of the reminder collection started on attach, cancelled and cleared on detach.
     */
    private kotlinx.coroutines.Job reminderJob;

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops updates to a view that is no longer attached; a later attach
        // launches a new collection.
        if (reminderJob != null) {
            reminderJob.cancel(null);
            reminderJob = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        GuideViewData data = guideItem;
        // Nothing is watched until setData has supplied an item; an item without reminder state,
        // or a view tree without a lifecycle owner, also skips the collection.
        if (data == null) return;

        kotlinx.coroutines.flow.MutableStateFlow actor = data.getReminderState();
        if (actor == null) {
            return;
        }

        androidx.lifecycle.LifecycleOwner lifecycleOwner = androidx.lifecycle.ViewTreeLifecycleOwner.get(this);
        if (lifecycleOwner == null) return;

        // While the owner is at least STARTED (restarted on each return), every reminder state
        // updates the icon (m0_2 kind 4): the work of androidx.room.n kind 16 with
        // androidx.lifecycle.w kind 20, on the library's repeatOnLifecycle.
        GuideView view = this;
        reminderJob = coroutines.CoroutineLauncher.launch(
                androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner),
                null,
                null,
                (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, continuation) ->
                        androidx.lifecycle.RepeatOnLifecycleKt.repeatOnLifecycle(lifecycleOwner, androidx.lifecycle.Lifecycle.State.STARTED,
                                (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (collectScope, collectContinuation) ->
                                        actor.collect(new com.google.firebase.sessions.m0_2(view, 4), collectContinuation),
                                continuation),
                3
        );
    }

    public final <T> void setData(GuideViewData item) {
        // A null item fails here with NullPointerException before any view changes.
        item.getClass();
        SharedViewBinding b = this.binding;
        BroadcastState state = item.getStatus();
        // The binding slots carry generic names; these casts give them their roles: labelView is
        // the title, statusView the container that takes the live background, and container the
        // watch-live button.
        GradientTextView title = (GradientTextView) b.labelView;
        ConstraintLayout liveContainer = (ConstraintLayout) b.statusView;
        GradientTextView tagView = (GradientTextView) b.tagView;
        ConstraintLayout watchLiveButton = (ConstraintLayout) b.container;
        View reminderIcon = b.reminderIcon;

        String str = item.getTitle();
        title.setText(str);
        GradientTextView timeView = (GradientTextView) b.timeView;
        str = item.getTime();
        // Takes the HH:mm part out of an ISO-8601 UTC timestamp
        String time = null;
        // A null or non-matching time leaves the text null and clears the view, because
        // Pattern.matcher throws on null and the catch swallows it. Example: a value ending in
        // T20:30:15Z yields 20:30, while one with fractional seconds or an offset in place of Z
        // does not match.
        try {
            Pattern pattern = Pattern.compile("\\d{4}-\\d{2}-\\d{2}T(\\d{2}:\\d{2}):\\d{2}Z");
            pattern.getClass();
            Matcher matcher = pattern.matcher(str);
            matcher.getClass();
            boolean match = matcher.matches();
            if (match) {
                time = matcher.group(1);
            }
        } catch (Exception ignored) {
        }
        timeView.setText(time);

        String itemImageUrl = item.getImageUrl();
        AppUtils.loadImage(b.showImage, itemImageUrl, 6);
        final boolean isLivestream = item.isLivestream();
        String tag = item.getTag();
        // Stored here so onAttachedToWindow can find the reminder state of the current item.
        this.guideItem = item;
        ConstraintLayout guideContainer = (ConstraintLayout) b.itemRoot;

        // Each listener gets the item and its own mode: 0 for the whole entry, 1 for the reminder
        // icon, 2 for the watch-live button.
        OptionClickListener listener = new OptionClickListener(item, 0);
        guideContainer.setOnClickListener(listener);

        listener = new OptionClickListener(item, 1);
        reminderIcon.setOnClickListener(listener);
        listener = new OptionClickListener(item, 2);
        watchLiveButton.setOnClickListener(listener);

        // Only prime-time items change this row; for other items its visibility stays as set
        // before.
        if (item.isPrimeTime()) {
            ((LinearLayout) b.primeTimeLayout).setVisibility(View.VISIBLE);
            if (this.primeTimeView == null) {
                this.primeTimeView = new PrimeTimeView(Objects.requireNonNull(getContext()), null, 6);
            }
            PrimeTimeViewData trailerData = item.getTrailerData();
            // Without trailer data the row is shown but its PrimeTimeView keeps its previous
            // content.
            if (trailerData != null) {
                ((PrimeTimeView) b.actionView).setData(trailerData);
                trailerData.setOnGoToDetailClick(new androidx.room.y_2(item, 28));
            }
        }

        // A null status makes this switch throw a NullPointerException.
        switch (state) {
            // PAST hides both actions. LIVE and BREAK hide the reminder, use the live background
            // and show the watch button unless the item is a livestream. UPCOMING hides the watch
            // button and shows the reminder only for non-empty metadata, otherwise leaving it as
            // it was.
            case PAST:
                reminderIcon.setVisibility(View.GONE);
                watchLiveButton.setVisibility(View.GONE);
                break;
            case LIVE:
                reminderIcon.setVisibility(View.GONE);
                // Example: a live item with isLivestream true hides the button; with false it
                // shows the button.
                boolean buttonHidden = isLivestream;
                liveContainer.setBackgroundResource(R.drawable.bg_guide_live_item);
                watchLiveButton.setVisibility(!buttonHidden ? View.VISIBLE : View.GONE);
                break;
            case UPCOMING:
                String metadata = item.getMetadata();
                if (metadata != null && metadata.length() != 0) {
                    reminderIcon.setVisibility(View.VISIBLE);
                }
                watchLiveButton.setVisibility(View.GONE);
                break;
            case BREAK:
                reminderIcon.setVisibility(View.GONE);
                buttonHidden = isLivestream;
                liveContainer.setBackgroundResource(R.drawable.bg_guide_live_item);
                watchLiveButton.setVisibility(!buttonHidden ? View.VISIBLE : View.GONE);
                break;
            // Any other state logs and returns early, leaving the tag and layout params untouched.
            default:
                logging.Logger.unreachable();
                return;
        }

        // A null or empty tag hides the tag view. Otherwise the literal "Canlı" selects the
        // blue-dot icon and any other text the new-episode icon, drawn at the start of the text.
        if (tag == null || tag.length() == 0) {
            tagView.setVisibility(View.GONE);
        } else {
            tagView.setVisibility(View.VISIBLE);
            tagView.setText(tag);
            tagView.setCompoundDrawablesWithIntrinsicBounds(tag.equals("Canlı") ? R.drawable.ic_blue_dot : R.drawable.ic_new_episode, 0, 0, 0);
        }

        // Reapplied on every setData.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
