package discover.series.view

import app.home.mapper.HomeMappers
import selsano.view.features.discover.presentation.series.DiscoverSeriesFragment

/**
 * The series tab's register-sheet action (kind 0): the guest is taken to the login screen.
 */
class SeriesFragmentSupplier(val fragment: DiscoverSeriesFragment, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        with(HomeMappers) { fragment.navigateToLoginFromFragment() }
        return Unit
    }
}
