package unnamed

import com.google.gson.Gson

object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    /** The parsed object, or null for empty or malformed text. */
    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? =
        try {
            gson.fromJson(json, type)
        } catch (e: Exception) {
            null
        }
}
