/*
 * Builds a ViewModel of the given class by handing the class and its creation extras straight to
 * the factory.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object ViewModelFactories {
    fun <T : ViewModel> create(factory: ViewModelProvider.Factory, modelClass: KClass<T>, extras: CreationExtras): T =
        factory.create(modelClass, extras)
}
