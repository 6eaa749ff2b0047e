package unnamed

import java.util.TreeMap

/**
 * Adds the "sign" field to a request: the signer's digest of the sorted fields, the version and
 * the app id.
 */
object RequestSigner {
    @JvmStatic
    fun sign(params: Map<String, String>, version: String?, appId: String, signer: Signer): TreeMap<String, String> {
        // Sorting by key gives the same text whatever order params come in: {b=2, a=1} signs as
        // a=1&b=2&version=...&app_id=...
        val sorted = TreeMap(params)
        val content = sorted.entries.joinToString("&") { it.key + "=" + it.value } + "&version=" + version + "&app_id=" + appId
        // sign is added after the digest is made, so it is not part of the signed text. A null
        // version is signed as "null".
        sorted["sign"] = signer.sign(content)
        return sorted
    }
}
