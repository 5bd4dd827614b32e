package pager

import android.view.View

/** Keeps the pager a carousel drives. */
class PagerHolder(@JvmField val viewPager: View)
