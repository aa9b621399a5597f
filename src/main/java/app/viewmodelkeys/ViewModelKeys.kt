/*
 * Exposes the creation-extras key that carries a ViewModel's store key. It also builds the default
 * store key, for example "androidx.lifecycle.ViewModelProvider.DefaultKey:a.B" for class a.B. A
 * class with no canonical name throws IllegalArgumentException.
 */
package app.viewmodelkeys

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object ViewModelKeys {
    val ModelKey: CreationExtras.Key<String> = ViewModelProvider.VIEW_MODEL_KEY

    fun defaultKey(modelClass: KClass<*>): String {
        val name = requireNotNull(modelClass.java.canonicalName) { "Local and anonymous classes can not be ViewModels" }
        return "androidx.lifecycle.ViewModelProvider.DefaultKey:$name"
    }
}
