/*
 * Returns the ViewModel stored under a key, creating and storing one through the factory only when
 * the stored entry is missing or of another class.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.viewmodelkeys.ViewModelKeys
import kotlin.reflect.KClass

class ViewModelResolver(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val extras: CreationExtras
) {
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> getOrCreate(
        modelClass: KClass<T>,
        key: String = ViewModelKeys.defaultKey(modelClass)
    ): T {
        val cached = store.get(key)
        // isInstance is false for null, so a missing entry or one of another class leads to a new
        // model that is put under the same key.
        return if (modelClass.isInstance(cached)) {
            if (factory is ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(cached!!)
            }
            cached as T
        } else {
            // The incoming extras are copied with the key added, so the factory can see which key
            // it is creating for.
            val extras = MutableCreationExtras(extras).apply {
                set(ViewModelKeys.ModelKey, key)
            }
            ViewModelFactories.create(factory, modelClass, extras).also {
                store.put(key, it)
            }
        }
    }
}
