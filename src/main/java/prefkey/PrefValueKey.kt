package prefkey

import java.lang.reflect.Type

/** Names a stored preference and the type of its value. */
interface PrefValueKey<T> {
    val name: String
    val type: Type
}
