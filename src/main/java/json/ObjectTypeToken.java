/*
 * Another Gson TypeToken subclass that likewise captures Object as its type.
 */
package json;

import com.google.gson.reflect.TypeToken;

public final class ObjectTypeToken extends TypeToken<Object> {
}
