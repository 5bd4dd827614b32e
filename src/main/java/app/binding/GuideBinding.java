/*
 * Builds the guide screen's binding from an inflated view. inflate creates fragment_guide and
 * passes it to bind, which looks up five child views by id and constructs the binding only when
 * every one is found. When a view is missing, bind reports its resource name through ErrorReporter
 * and returns null, so callers of either factory must handle a null result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.events.ViewFinder;
import errors.ErrorReporter;
import selsano.view.R;

/**
 * The TV guide screen (layout fragment_guide): title and close button over the content, which holds
 * the day tabs and the programme list.
 */
public final class GuideBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView closeButton;
    public final RecyclerView daysRecyclerView;
    public final LinearLayout guideContent;
    public final AppCompatTextView guideTitle;
    public final RecyclerView programsRecyclerView;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every field.
     */
    private GuideBinding(ConstraintLayout rootView, AppCompatImageView closeButton, RecyclerView daysRecyclerView,
            LinearLayout guideContent, AppCompatTextView guideTitle, RecyclerView programsRecyclerView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.daysRecyclerView = daysRecyclerView;
        this.guideContent = guideContent;
        this.guideTitle = guideTitle;
        this.programsRecyclerView = programsRecyclerView;
    }

    /** Reports the first view missing from the layout and returns null. */
    public static GuideBinding bind(View view) {
        // id always holds the last id looked up. When a lookup fails, control falls through the
        // nested ifs to the report with id still naming the missing view. For example, a null
        // guideContent reports R.id.guideContent and skips the two lookups after it.
        int id = R.id.closeButton;
        AppCompatImageView closeButton = ViewFinder.findChildViewById(id, view);
        if (closeButton != null) {
            id = R.id.daysRecyclerView;
            RecyclerView daysRecyclerView = ViewFinder.findChildViewById(id, view);
            if (daysRecyclerView != null) {
                id = R.id.guideContent;
                LinearLayout guideContent = ViewFinder.findChildViewById(id, view);
                if (guideContent != null) {
                    id = R.id.guideTitle;
                    AppCompatTextView guideTitle = ViewFinder.findChildViewById(id, view);
                    if (guideTitle != null) {
                        id = R.id.programsRecyclerView;
                        RecyclerView programsRecyclerView = ViewFinder.findChildViewById(id, view);
                        if (programsRecyclerView != null) {
                            // The root itself is cast, so a view that is not a ConstraintLayout
                            // throws ClassCastException here instead of reaching the report.
                            return new GuideBinding((ConstraintLayout) view, closeButton, daysRecyclerView, guideContent,
                                    guideTitle, programsRecyclerView);
                        }
                    }
                }
            }
        }
        ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public static GuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root. It is added to parent
        // afterwards only when asked, so parent must be non-null in that case.
        View view = inflater.inflate(R.layout.fragment_guide, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
