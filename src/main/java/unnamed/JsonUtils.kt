package unnamed

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    /** The parsed object, or null for empty or malformed text. */
    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? = fromJson<T>(json, type as Type)

    /** The parsed value of the generic [type], or null for empty or malformed text. */
    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T? =
        try {
            // Gson returns null for null or empty text. Malformed text throws, and the catch turns
            // that into null.
            gson.fromJson<T>(json, type)
        } catch (e: Exception) {
            null
        }
}
