package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.viewmodelkeys.ViewModelKeys

class ViewModelResolver(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val extras: ViewModelExtras
) {
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> getOrCreate(
        modelClass: X5.b_2<T>,
        key: String = ViewModelKeys.defaultKey(modelClass)
    ): T {
        // A model stored under the key is reused and passed to an OnRequeryFactory; otherwise a
        // new one is created with the key added to its extras, then stored under that key.
        val cached = store.get(key)
        return if (modelClass.a(cached)) {
            if (factory is ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(cached!!)
            }
            cached as T
        } else {
            val extras = MutableViewModelExtras(extras).apply {
                set(ViewModelKeys.ModelKey, key)
            }
            ViewModelFactories.create(factory, modelClass, extras).also {
                store.put(key, it)
            }
        }
    }
}
