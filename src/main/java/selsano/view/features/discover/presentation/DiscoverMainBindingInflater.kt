/*
 * A stateless function object that builds FragmentDiscoverMainBinding by passing the inflater,
 * optional parent and attach flag unchanged to its generated inflate method.
 */
package selsano.view.features.discover.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import selsano.view.databinding.FragmentDiscoverMainBinding

object DiscoverMainBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentDiscoverMainBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentDiscoverMainBinding {
        return FragmentDiscoverMainBinding.inflate(inflater, parent, attachToParent)
    }
}
