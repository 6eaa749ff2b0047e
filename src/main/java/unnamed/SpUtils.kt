/*
 * Settings are read from and written to the "sp" preferences. The generic get and put pick the
 * typed accessor by the runtime type of the default or value, and the typed helpers all go through
 * them.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.garrilix.common.app.App

/**
 * The app's key-value store, kept in the "sp" shared preferences.
 */
object SpUtils {
    /**
     * The preferences are fetched from App.instance on each access, not held in a field.
     */
    private val prefs: SharedPreferences
        get() = App.instance.getSharedPreferences("sp", Context.MODE_PRIVATE)

    /** The stored value of the default's type, or the default. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> get(key: String, default: T): T = when (default) {
        is Int -> prefs.getInt(key, default)
        is Boolean -> prefs.getBoolean(key, default)
        is Long -> prefs.getLong(key, default)
        is Float -> prefs.getFloat(key, default)
        else -> prefs.getString(key, default as String?)
    } as T

    @JvmStatic
    fun put(key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            // A null value removes the key; this is how remove works.
            null -> editor.remove(key)
            else -> editor.putString(key, value.toString())
        }
        // apply writes in the background, but a read made right after it already sees the new
        // value.
        editor.apply()
    }

    @JvmStatic
    fun getInt(key: String, default: Int): Int = get(key, default)

    @JvmStatic
    fun getLong(key: String, default: Long): Long = get(key, default)

    @JvmStatic
    fun getBoolean(key: String, default: Boolean): Boolean = get(key, default)

    /**
     * A stored null gives back the default, so getString("k") returns "" when k is unset or null.
     */
    @JvmStatic
    @JvmOverloads
    fun getString(key: String, default: String = ""): String = get(key, default) ?: default

    @JvmStatic
    fun putString(key: String, value: String) = put(key, value)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = put(key, value)

    @JvmStatic
    fun putLong(key: String, value: Long) = put(key, value)

    @JvmStatic
    fun remove(key: String) = put(key, null)
}
