/*
 * Builds a FragmentMasterPageBinding from the fragment_master_page layout and is called like a
 * function with an inflater, an optional parent and an attach flag. The layout is inflated
 * unattached and added to the parent only when asked. Four required children are then looked up in
 * order, with missingId tracking the current lookup so the thrown message names the first absent
 * view.
 */
package masterpage.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import selsano.view.R
import selsano.view.databinding.FragmentMasterPageBinding
import app.events.ViewFinder

/**
 * Inflates the master page layout and binds its views.
 */
object MasterPageBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentMasterPageBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean): FragmentMasterPageBinding {
        val view: View = inflater.inflate(R.layout.fragment_master_page, container, false)
        if (attachToParent) {
            // If attachToParent is true and the container is null, this assertion fails.
            container!!.addView(view)
        }
        var missingId = R.id.ivBack
        val ivBack = ViewFinder.findChildView(R.id.ivBack, view) as AppCompatImageView?
        if (ivBack != null) {
            missingId = R.id.llProgress
            val llProgress = ViewFinder.findChildView(R.id.llProgress, view) as LinearLayout?
            if (llProgress != null) {
                missingId = R.id.rvContent
                val rvContent = ViewFinder.findChildView(R.id.rvContent, view) as RecyclerView?
                if (rvContent != null) {
                    missingId = R.id.tvHeader
                    val tvHeader = ViewFinder.findChildView(R.id.tvHeader, view) as AppCompatTextView?
                    if (tvHeader != null) {
                        // The root is cast to ConstraintLayout only after all four lookups
                        // succeed; any other root type throws ClassCastException here.
                        return FragmentMasterPageBinding(view as ConstraintLayout, ivBack, llProgress, rvContent, tvHeader)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
