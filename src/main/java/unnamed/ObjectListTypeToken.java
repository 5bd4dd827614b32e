/*
 * Gson type token whose subclass signature keeps the ArrayList<Object> generic type available at
 * runtime.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ObjectListTypeToken extends TypeToken<ArrayList<Object>> {
}
