package unnamed

import java.lang.reflect.Type

object MapFormatter {
    @JvmStatic
    fun format(map: Map<*, *>): String = JsonUtils.toJson(map)

    /** The map in [json], empty for empty or malformed text. */
    @JvmStatic
    fun parse(json: String?, type: Type): Map<*, *> = JsonUtils.fromJson<Map<*, *>>(json, type) ?: emptyMap<String, String>()
}
