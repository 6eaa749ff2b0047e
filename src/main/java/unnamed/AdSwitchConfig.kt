/*
 * Keeps a shared map of string keys to integer values, replaced whenever a JSON object arrives
 * either as text or as any object serialized with Gson. Empty input, unparsable JSON and
 * serialization errors all leave the previous map in place.
 */
package unnamed

import android.text.TextUtils
import com.google.gson.Gson
import org.json.JSONObject

object AdSwitchConfig {
    private val TAG: String = javaClass.name
    private val gson = Gson()
    /**
     * Replaced as a whole reference and never mutated in place; it starts empty.
     */
    private var adSwitchMap: Map<String, Int> = emptyMap()

    fun save(o: Any?) {
        try {
            val json = gson.toJson(o)
            updateSwitchList(json)
        } catch (e: Throwable) {
            // Serialization failures are ignored.
        }
    }

    @Synchronized
    fun updateSwitchList(json: String) {
        if (json.isEmpty()) return
        val map = parseJson(json)
        if (map == null) {
            return
        }
        // Assigned only after a full successful parse, so a failed update never leaves a partial
        // map.
        adSwitchMap = map
        Logger.d("ArpuAdStrategy", "ad_switch_list =$adSwitchMap")
    }

    private fun parseJson(json: String): Map<String, Int>? {
        if (json.isEmpty()) {
            return null
        }

        try {
            val map = HashMap<String, Int>()
            val jsonObject = JSONObject(json)
            val iterator = jsonObject.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                // Empty keys and JSON null values are skipped; a value that cannot be read as an
                // int throws and discards the whole map.
                if (TextUtils.isEmpty(key) || jsonObject.isNull(key)) {
                    continue
                }
                map[key] = jsonObject.getInt(key)
            }
            return map
        } catch (e: Throwable) {
            // Malformed JSON yields no map.
        }
        return null
    }
}
