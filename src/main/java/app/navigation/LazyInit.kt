package app.navigation

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import app.feed.FeedAdapter
import app.home.mapper.HomeMappers

/**
 * One Function0 for two owners, picked by kind: 18 takes a guest from the fragment to the login
 * screen (the master page's register sheet), 20 gives the home feed adapter its layout inflater.
 */
class LazyInit(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        20 -> LayoutInflater.from((target as FeedAdapter).contextOrItems as Context)
        else -> {
            with(HomeMappers) { (target as Fragment).navigateToLoginFromFragment() }
            Unit
        }
    }
}
