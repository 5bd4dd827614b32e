/*
 * Shows a pager of featured shows beside an info panel: show name, description, date row, tag row
 * and a watch button, all filled from the item at one index. The constructor inflates the layout,
 * requires every child view, and stores them in binding. setData stores the list data and fills
 * the panel for index 0. It also wires the watch button, the pager adapter, the transformer, the
 * page change callback and an optional delayed popup. setInfo reads the shared data field and
 * leaves every view untouched while it is null. updateVisibleItems walks the visible pager
 * positions and handles their video holders.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.melvatec.pharmacysubapp.ui.view.pharmacy.adapter.ClickDispatcher;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

import binding.FeaturedShowListBinding;
import checks.Checks;
import errors.ErrorReporter;
import app.galvanix.feed.ContentAdapter;
import app.galvanix.feed.VideoHolder;
import app.dispatch.RecyclerViewSetup;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.events.ViewFinder;

import java.util.List;
import java.util.Objects;

import selsano.view.R;

public final class FeaturedShowListView extends ConstraintLayout {
    public static final int $stable = 0;
    /**
     * Assigned only after every required child has been found, so each of its views can be used
     * without a null check.
     */
    public final FeaturedShowListBinding binding;
    /**
     * Null until setData runs; setInfo reads the items and the reminder state flow from it.
     */
    public FeaturedShowListViewData data;
    public int currentIndex;

    // Bit 2 of defaults drops the given attributes.
    public FeaturedShowListView(Context context, AttributeSet attrs, int defaults) {
        super(context, (defaults & 2) != 0 ? null : attrs, 0);
        // Inflated without attaching, then added by hand, so the layout's root becomes this view's
        // only child.
        View view = LayoutInflater.from(context).inflate(R.layout.view_featured_show_list, this, false);
        this.addView(view);
        // id always names the view being looked up. Each successful lookup moves it on, so when
        // the chain stops, id names the first missing view for the report below.
        int id = R.id.flButton;
        FrameLayout flButton = (FrameLayout)ViewFinder.find(R.id.flButton, view);
        if (flButton != null) {
            id = R.id.flWatch;
            FrameLayout flWatch = (FrameLayout)ViewFinder.find(R.id.flWatch, view);
            if (flWatch != null) {
                id = R.id.llButtons;
                LinearLayout llButtons = (LinearLayout)ViewFinder.find(R.id.llButtons, view);
                if (llButtons != null) {
                    id = R.id.llInfo;
                    LinearLayout llInfo = (LinearLayout)ViewFinder.find(R.id.llInfo, view);
                    if (llInfo != null) {
                        id = R.id.ll_new_episode;
                        LinearLayout llNewEpisode = (LinearLayout)ViewFinder.find(R.id.ll_new_episode, view);
                        if (llNewEpisode != null) {
                            id = R.id.shimmerLayout;
                            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout)ViewFinder.find(R.id.shimmerLayout, view);
                            if (shimmerLayout != null) {
                                id = R.id.tvDate;
                                AppCompatTextView tvDate = (AppCompatTextView)ViewFinder.find(R.id.tvDate, view);
                                if (tvDate != null) {
                                    id = R.id.tvDescription;
                                    AppCompatTextView tvDescription = (AppCompatTextView)ViewFinder.find(R.id.tvDescription, view);
                                    if (tvDescription != null) {
                                        id = R.id.tvDotLeft;
                                        AppCompatTextView tvDotLeft = (AppCompatTextView)ViewFinder.find(R.id.tvDotLeft, view);
                                        if (tvDotLeft != null) {
                                            id = R.id.tvNewEpisode;
                                            AppCompatTextView tvNewEpisode = (AppCompatTextView)ViewFinder.find(R.id.tvNewEpisode, view);
                                            if (tvNewEpisode != null) {
                                                id = R.id.tvShowName;
                                                AppCompatTextView tvShowName = (AppCompatTextView)ViewFinder.find(R.id.tvShowName, view);
                                                if (tvShowName != null) {
                                                    id = R.id.tvWatch;
                                                    AppCompatTextView tvWatch = (AppCompatTextView)ViewFinder.find(R.id.tvWatch, view);
                                                    if (tvWatch != null) {
                                                        id = R.id.viewPager;
                                                        ViewPager2 viewPager = (ViewPager2)ViewFinder.find(R.id.viewPager, view);
                                                        if (viewPager != null) {
                                                            // The inflated root is cast to ConstraintLayout, so
                                                            // the layout's root element must be one.
                                                            this.binding = new FeaturedShowListBinding((ConstraintLayout)view, flButton, flWatch, llInfo, llNewEpisode, shimmerLayout, tvDate, tvDescription, tvDotLeft, tvNewEpisode, tvShowName, tvWatch, viewPager);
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
                    }
                }
            }
        }

        // Reached only when a lookup returned null. If only the pager is missing, for example, id
        // still holds R.id.viewPager and its resource name goes into the report before the
        // constructor throws.
        String resourceName = view.getResources().getResourceName(id);
        ErrorReporter.report("Missing required view with ID: " + resourceName);
        throw null;
    }

    public FeaturedShowListView(Context context, AttributeSet attrs) {
        // 4 & 2 is 0, so bit 2 is clear and the given attributes reach the superclass.
        this(context, attrs, 4);
    }

    // Lets the page change callback show the info of a page.
    public static final void showInfo(FeaturedShowListView view, int index) {
        view.setInfo(index);
    }

    /**
     * index must lie within the item list, since List.get throws otherwise. With no data or no
     * item list, item is null and no view changes.
     */
    private final void setInfo(int index) {
        FeaturedShowListViewData data = this.data;
        List items;
        FeaturedShowViewData item;
        if (data != null && (items = data.getItems()) != null) {
            item = (FeaturedShowViewData)items.get(index);
        } else {
            item = null;
        }

        if (item != null) {
            String tag = item.getTag();
            String date = item.getDate();
            String watchButtonText = item.getButtonText();
            FeaturedShowListBinding binding = this.binding;
            TextView tvShowName = binding.tvShowName;
            View llNewEpisode = binding.llNewEpisode;
            View dotLeft = binding.tvDotLeft;
            View watchButton = binding.flWatch;
            tvShowName.setText(item.getShowName());
            binding.tvDescription.setText(item.getDescription());
            // The watch button and its dot are shown or hidden together, and null and empty text
            // both hide them.
            if (watchButtonText != null && watchButtonText.length() != 0) {
                watchButton.setVisibility(View.VISIBLE);
                dotLeft.setVisibility(View.VISIBLE);
                binding.tvWatch.setText(watchButtonText);
            } else {
                watchButton.setVisibility(View.GONE);
                dotLeft.setVisibility(View.GONE);
            }

            // date is read without a null check, so each item must carry a non-null date. An empty
            // date hides the whole llInfo row instead of showing an empty date.
            if (date.length() == 0) {
                binding.llInfo.setVisibility(View.GONE);
            } else {
                binding.llInfo.setVisibility(View.VISIBLE);
                binding.tvDate.setText(date);
            }

            // A non-empty tag is shown as the new-episode label; null or empty hides that row.
            if (tag != null && tag.length() != 0) {
                llNewEpisode.setVisibility(View.VISIBLE);
                binding.tvNewEpisode.setText(tag);
            } else {
                llNewEpisode.setVisibility(View.GONE);
            }

            // Reads the field again rather than the earlier local copy. When the data offers a
            // reminder state flow, it receives the value returned by the item's hasReminder
            // function, so its collectors follow the item on display.
            FeaturedShowListViewData currentData = this.data;
            if (currentData != null) {
                MutableStateFlow reminderState = currentData.getReminderState();
                if (reminderState != null) {
                    Object value = item.getHasReminder().invoke();
                    reminderState.setValue(value);
                }
            }
        }
    }

    // Plays the video of the current page and resets the other visible pages.
    public final void updateVisibleItems() {
        ViewPager2 viewPager = this.binding.viewPager;
        // Both layout manager checks call Checks.fail unless the view returned by f_2.y uses a
        // LinearLayoutManager.
        RecyclerView.LayoutManager layoutManager = f_2.y(viewPager).getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int firstVisible = ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();
            RecyclerView.LayoutManager lastLayoutManager = f_2.y(viewPager).getLayoutManager();
            if (lastLayoutManager instanceof LinearLayoutManager) {
                int lastVisible = ((LinearLayoutManager)lastLayoutManager).findLastVisibleItemPosition();
                // Walks positions firstVisible to lastVisible inclusive. For example, with first
                // 2, last 4 and current item 3, position 3 gets its video set while 2 and 4 are
                // reset.
                if (firstVisible <= lastVisible) {
                    while (true) {
                        // A position with no bound holder, or with a holder that is not a
                        // VideoHolder, yields null and is skipped in both branches.
                        RecyclerView.ViewHolder holder = f_2.y(viewPager).findViewHolderForAdapterPosition(firstVisible);
                        VideoHolder videoHolder;
                        if (holder instanceof VideoHolder) {
                            videoHolder = (VideoHolder)holder;
                        } else {
                            videoHolder = null;
                        }

                        if (firstVisible == viewPager.getCurrentItem()) {
                            if (videoHolder != null) {
                                FeaturedShowView featuredShowView = videoHolder.view;
                                // Only a page that reports a video gets its URL handed to the crop
                                // video view; a current page without one is left as it is.
                                if (featuredShowView.getHasVideo()) {
                                    ((CropVideoView)featuredShowView.getBinding().fourthView).setVideo(String.valueOf(featuredShowView.getVideoUrl()));
                                }
                            }
                        } else if (videoHolder != null) {
                            videoHolder.resetPlayback();
                        }

                        // The exit check runs after the position is handled, so lastVisible itself
                        // is processed before returning.
                        if (firstVisible == lastVisible) {
                            return;
                        }

                        ++firstVisible;
                    }
                }
                return;
            }
            Checks.fail("RecyclerView's layout manager must be LinearLayoutManager");
            return;
        }
        Checks.fail("RecyclerView's layout manager must be LinearLayoutManager");
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * data must be non-null, since its popup flags are read below. Each call registers one more
     * page change callback and may post one more popup task, so repeated calls add to earlier
     * ones.
     */
    public final void setData(FeaturedShowListViewData data) {
        this.data = data;
        // Fills the panel for the first item before the pager, its adapter and its callback are
        // set up.
        this.setInfo(0);
        FeaturedShowListBinding binding = this.binding;
        binding.flWatch.setOnClickListener(new ClickDispatcher(8, data, this));
        ViewPager2 viewPager = binding.viewPager;
        Context context = this.getContext();
        e_2.c(context, viewPager);
        viewPager.setAdapter(new ContentAdapter(data, 1));
        // One page on each side of the current one stays laid out off screen.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setPageTransformer(new com.google.firebase.crashlytics.d_2());
        viewPager.registerOnPageChangeCallback(new androidx.viewpager2.adapter.d_2(this, 2));
        RecyclerViewSetup.setupRecyclerView(f_2.y(viewPager));
        f_2.y(viewPager).setNestedScrollingEnabled(false);
        if (data.getHasNotificationPopup()) {
            // Built only when the data asks for the notification popup; its text comes from the
            // open_notification string.
            Balloon.Builder builder = (new Balloon.Builder(Objects.requireNonNull(this.getContext()))).setWidth(Integer.MIN_VALUE).setHeight(Integer.MIN_VALUE);
            CharSequence text = this.getContext().getText(R.string.open_notification);
            Balloon popup = builder.setText(text).setTextColorResource(R.color.white).setTextSize(14.0F).setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR).setArrowSize(12).setArrowPosition(0.5F).setPadding(12).setMarginTop(2).setMarginRight(16).setCornerRadius(7.0F).setBackgroundColorResource(R.color.dark_sky_blue).setBalloonAnimation(BalloonAnimation.NONE).build();
            // Nothing shows at once: the built balloon is handed, with this view, to a task posted
            // 3000 ms later.
            this.postDelayed(new com.google.common.util.concurrent.r_2(25, this, popup), 3000L);
        }

        binding.shimmerLayout.startShimmer();
        // Replaces the layout params with full width and wrapped height, discarding any the parent
        // had set.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // For a recommended popup the inflated root gets a 50 dp top margin in pixels, for example
        // 150 px at density 3.0. Nothing changes if its params are not MarginLayoutParams.
        if (data.isRecommendedPopup()) {
            View root = binding.root;
            ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
            ViewGroup.MarginLayoutParams params;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                params = (ViewGroup.MarginLayoutParams)layoutParams;
            } else {
                params = null;
            }

            if (params != null) {
                params.topMargin = (int)(50 * root.getResources().getDisplayMetrics().density);
                root.setLayoutParams(params);
            }
        }
    }
}
