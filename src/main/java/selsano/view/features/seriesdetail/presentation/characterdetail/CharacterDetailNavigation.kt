package selsano.view.features.seriesdetail.presentation.characterdetail

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Closes the page: back to the screen that opened it (as CastFragment's exitApp). */
fun Fragment.exitApp() {
    findNavController().popBackStack()
}
