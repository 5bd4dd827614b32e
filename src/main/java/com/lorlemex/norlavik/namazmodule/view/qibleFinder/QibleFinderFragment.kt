/*
 * Shows the qibla finder as three swipeable pages with tabs and logs a screen event each time a
 * page is selected. onCreateView inflates the binding, and onViewCreated then reads it to set the
 * adapter, name the tabs and register the page callback. That order matters because the lateinit
 * binding is only assigned in onCreateView. Page positions 0, 1 and 2 map to both a tab title and
 * a log type.
 */
package com.lorlemex.norlavik.namazmodule.view.qibleFinder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lorlemex.norlavik.namazmodule.databinding.FragmentQibleFinderBinding
import com.lorlemex.norlavik.namazmodule.view.base.BaseFragment
import com.lorlemex.norlavik.namazmodule.view.base.QiblaLogType
import com.lorlemex.norlavik.namazmodule.view.base.logScreen


class QibleFinderFragment : BaseFragment() {
    private lateinit var binding: FragmentQibleFinderBinding
    /**
     * Turns a page position into a log type, so position 1 logs QIBLA_COMPASS while any position
     * outside 0..2 becomes null and logs nothing.
     */
    private fun logQiblaTab(position: Int) {
        val logType: QiblaLogType? = when (position) {
            0 -> QiblaLogType.QIBLA_SECCADE
            1 -> QiblaLogType.QIBLA_COMPASS
            2 -> QiblaLogType.QIBLA_MAP
            else -> null
        }
        // Passes this fragment and the enum's type value, not the enum itself.
        logType?.let { logScreen(this, it.type) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQibleFinderBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter receives the fragment itself.
        val viewPagerAdapter = QibleViewPagerAdapter(this)
        binding.viewPager.adapter = viewPagerAdapter
        // Titles for the three tabs: prayer mat, compass, map
        val tab = TabLayoutMediator(binding.tabLayout, binding.viewPager) { h: TabLayout.Tab, i: Int ->
            when (i) {
                0 -> h.setText("Seccade")
                1 -> h.setText("Pusula")
                2 -> h.setText("Harita")
            }
        }
        // The adapter has to be set on the pager before attach, because TabLayoutMediator throws
        // if the ViewPager2 has no adapter when it attaches.
        tab.attach()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                logQiblaTab(position)
            }
        })
    }
}
