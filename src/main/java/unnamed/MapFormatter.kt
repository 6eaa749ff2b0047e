package unnamed

import com.google.gson.Gson
import java.lang.reflect.Type

object MapFormatter {
    private val gson = Gson()

    @JvmStatic
    fun format(map: Map<*, *>): String = gson.toJson(map)

    /** The map in [json], empty for empty or malformed text. */
    @JvmStatic
    fun parse(json: String?, type: Type): Map<*, *> =
        try {
            gson.fromJson<Map<*, *>>(json, type) ?: emptyMap<String, String>()
        } catch (e: Exception) {
            emptyMap<String, String>()
        }
}
