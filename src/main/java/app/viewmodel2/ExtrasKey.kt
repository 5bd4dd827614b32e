package app.viewmodel2

/** A key into the view-model creation extras (androidx CreationExtras.Key). */
typealias ExtrasKey = androidx.lifecycle.viewmodel.CreationExtras.Key<*>
