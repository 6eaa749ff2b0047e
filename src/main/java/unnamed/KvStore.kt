/*
 * Stores string pairs in an encrypted MMKV instance, which is opened once, in single-process mode,
 * when the object loads.
 */
package unnamed

import com.tencent.mmkv.MMKV

object KvStore {
    private var cryptKey = "CRYPT_KEY_PLACEHOLDER"
    private var kvStore: MMKV

    init {
        kvStore =
            MMKV.mmkvWithID("JlNet", MMKV.SINGLE_PROCESS_MODE, cryptKey)
    }

    @JvmStatic
    fun put(key: String, value: String) {
        kvStore.encode(key, value)
    }

}
