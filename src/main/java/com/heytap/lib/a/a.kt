package com.heytap.lib.a

import android.os.Build
import android.util.Base64
import kotlin.text.Charsets

object a {
    @JvmStatic
    fun a(route: String?, source: String?, appId: String?, timestamp: String?): String {
        val model = Build.MODEL
        val brand = Build.BRAND
        val raw = "1" + "\u0001" +
                appId + "\u0001" +
                route + "\u0001" +
                model + "\u0001" +
                brand + "\u0001" +
                source + "\u0001" +
                timestamp
        // NO_WRAP keeps the encoded result on a single line with no newlines.
        return String(Base64.encode(raw.toByteArray(Charsets.UTF_8), Base64.NO_WRAP), Charsets.UTF_8)
    }
}
