/*
 * Animates a description text view between its full height and a shorter collapsed height, and
 * updates the toggle button to match. run picks the target height for the action and passes it,
 * with the stored start height, to animateHeight. It then sets the text's gradient colours and the
 * button's label and arrow icon. animateHeight drives a ValueAnimator that writes each animated
 * value into the view's layout height and can run an end action when the animation finishes.
 */
package app.videoplayer;

import android.text.Layout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import selsano.view.databinding.FragmentVideoContentDetailBinding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import selsano.view.R;
import selsano.view.common.components.core.GradientTextView;

/**
 * action 0 expands the description and any other value collapses it. width holds the text's
 * height before the change (the fragment measures it), and both animations start from it.
 */
public final class ExpandToggleRunnable implements Runnable {
    public final int action;
    public final FragmentVideoContentDetailBinding binding;
    public final int width;
    public final VideoContentDetailFragment fragment;

    @Override
    public void run() {
        switch (this.action) {
            case 0: {
                // Expand to the full text height
                FragmentVideoContentDetailBinding descriptionBinding = this.binding;
                // This is the height of the whole laid-out text plus top and bottom padding; for
                // example, a 300 px layout with 8 px padding on each side gives 316. Unlike the
                // collapse path, getLayout() is not checked for null here, so the text must
                // already be laid out.
                int height = descriptionBinding.descriptionText.getLayout().getHeight() + descriptionBinding.descriptionText.getPaddingTop() + descriptionBinding.descriptionText.getPaddingBottom();
                GradientTextView gradientTextView = descriptionBinding.descriptionText;
                animateHeight(gradientTextView, this.width, height, null);
                Fragment fragment = this.fragment;
                int color = fragment.requireContext().getColor(R.color.water);
                // The same colour is passed as both gradient ends; the collapse path passes two
                // different colours.
                GradientTextView.setColors(gradientTextView, color, color);
                AppCompatTextView appCompatTextView = descriptionBinding.toggleButton;
                appCompatTextView.setText(fragment.getString(R.string.show_less));
                // The arrow sits on the right, and a 0 resource means no drawable for the left,
                // top and bottom slots.
                appCompatTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
                return;
            }
            default: {
                // Collapse to the bottom of the third line at most
                FragmentVideoContentDetailBinding descriptionBinding = this.binding;
                GradientTextView gradientTextView = descriptionBinding.descriptionText;
                AppCompatTextView appCompatTextView = descriptionBinding.toggleButton;
                Layout layout = gradientTextView.getLayout();
                int lineCount;
                // With no layout, the line count is taken as 0.
                if (layout != null) {
                    lineCount = layout.getLineCount();
                } else {
                    lineCount = 0;
                }
                // This gives the index of the last line to keep. Three or more lines give index 2,
                // and fewer give the last line: 5 lines give 2 and 2 lines give 1. With no layout
                // the index becomes -1, but it goes unused because the height is then 0.
                if (lineCount >= 3) {
                    lineCount = 2;
                } else {
                    lineCount--;
                }
                int collapsedHeight;
                if (layout != null) {
                    int lineBottom = layout.getLineBottom(lineCount);
                    // For example, a line bottom of 120 with 8 px bottom padding gives a collapsed
                    // height of 128.
                    collapsedHeight = gradientTextView.getPaddingBottom() + lineBottom;
                } else {
                    collapsedHeight = 0;
                }
                // Only the collapse path passes an end action: the text keeps its collapsed lines.
                Runnable callback = () -> gradientTextView.setMaxLines(this.fragment.getCollapsedLineCount());
                animateHeight(gradientTextView, this.width, collapsedHeight, callback);
                Fragment fragment = this.fragment;
                GradientTextView.setColors(gradientTextView, fragment.requireContext().getColor(R.color.water),
                        fragment.requireContext().getColor(R.color.midnight_blue));
                appCompatTextView.setText(fragment.getString(R.string.show_more));
                appCompatTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
                return;
            }
        }
    }

    public ExpandToggleRunnable(FragmentVideoContentDetailBinding descriptionBinding, int i, VideoContentDetailFragment videoContentDetailFragment, int action) {
        this.action = action;
        this.binding = descriptionBinding;
        this.width = i;
        this.fragment = videoContentDetailFragment;
    }

    /** Animates the view's height from one value to another; endAction, if any, runs at the end. */
    private static void animateHeight(View view, int fromHeight, int toHeight, Runnable endAction) {
        // Each update reads the current layout params, sets their height to the animated value and
        // assigns them back, so the view is laid out again at that height.
        ValueAnimator animator = ValueAnimator.ofInt(fromHeight, toHeight);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = (int) animation.getAnimatedValue();
            view.setLayoutParams(params);
        });
        // With no end action, no listener is added; this is the expand path.
        if (endAction != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    endAction.run();
                }
            });
        }
        // No duration is set, so the ValueAnimator default applies.
        animator.start();
    }
}
