/*
 * A Gson TypeToken subclass whose captured type is Object.
 */
package json;

import com.google.gson.reflect.TypeToken;

public final class AnyTypeToken extends TypeToken<Object> {
}
