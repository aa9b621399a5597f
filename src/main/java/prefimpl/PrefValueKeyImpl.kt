/*
 * A data-class key, so two keys with the same name and type compare equal.
 */
package prefimpl

import prefkey.PrefValueKey
import java.lang.reflect.Type

data class PrefValueKeyImpl<T>(override val name: String, override val type: Type) : PrefValueKey<T>
