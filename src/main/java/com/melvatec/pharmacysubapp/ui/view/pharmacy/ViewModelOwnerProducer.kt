/*
 * An owner producer that always returns the fragment it was constructed with.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy

import androidx.fragment.app.Fragment

class ViewModelOwnerProducer(private val thisViewModels:  Fragment) : ( ) -> Fragment {
    
     override fun invoke(): Fragment {
        return thisViewModels 
    }
}
