/*
 * Reads a single string from a named private SharedPreferences file, or writes every pair of a map
 * into one.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public final class SpFileUtils {

    public static String getValue(Context context, String fileName, String key, String defValue) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putValues(Context context, String fileName, Map<String, String> pairMap) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();

        if (editor != null) {
            Set<String> keys = pairMap.keySet();

            for (String key : keys) {
                editor.putString(key, pairMap.get(key));
            }

            // commit writes synchronously and blocks until the values are stored; an empty map
            // commits no changes.
            editor.commit();
        }
    }

}
