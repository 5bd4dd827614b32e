/*
 * Resolves a fragment or view model owner from the given source by index. Indices 1, 3, 5 and 7
 * each cast the source to one fixed fragment type; 0 invokes a FragmentGetterLambda, and every
 * other index invokes a nested FragmentSourceLambda, casting the result to a view model owner. A
 * chain such as index 2 wrapping index 1 therefore yields the settings fragment as an owner, and a
 * source of the wrong type throws on the cast.
 */
package app.videoplayer

import androidx.lifecycle.ViewModelStoreOwner
import selsano.view.features.login.presentation.LoginFragment
import selsano.view.features.premium.presentation.premiumlandingpage.PremiumSubscriptionLandingPageFragment
import selsano.view.features.profile.presentation.settings.SettingsFragment
import selsano.view.features.search.presentation.SearchFragment

class FragmentSourceLambda(private val source: Any, private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> (source as FragmentGetterLambda).invoke() as ViewModelStoreOwner
        1 -> source as SettingsFragment
        2 -> (source as FragmentSourceLambda).invoke() as ViewModelStoreOwner
        3 -> source as LoginFragment
        4 -> (source as FragmentSourceLambda).invoke() as ViewModelStoreOwner
        5 -> source as PremiumSubscriptionLandingPageFragment
        6 -> (source as FragmentSourceLambda).invoke() as ViewModelStoreOwner
        7 -> source as SearchFragment
        else -> (source as FragmentSourceLambda).invoke() as ViewModelStoreOwner
    }
}
