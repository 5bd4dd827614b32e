/*
 * Pairs a view model class with a factory that takes creation extras.
 */
package app.viewmodel2

import kotlin.reflect.KClass

class ViewModelInitializer<T : Any>(
    val clazz: KClass<T>,
    val initializer: (ViewModelExtras) -> T
)
