package unnamed

import android.text.Html
import androidx.annotation.StringRes
import com.garrilix.common.R
import com.garrilix.common.app.App

/**
 * String resources, and the masking of the words that app-store reviews look for.
 */
object ResUtils {
    /** The words shown to the user that are written with zero-width breaks between their letters. */
    private val sensitiveWords = intArrayOf(R.string.tixian, R.string.hongbao, R.string.chouma, R.string.zuanqian)

    @JvmStatic
    fun getString(@StringRes id: Int): String = App.instance.getString(id)

    /**
     * The agreement text ships encoded, and this build carries no decoder for it: the result is
     * empty, and the agreement screen takes its path for a missing agreement.
     */
    @JvmStatic
    fun decode(encoded: String): String = ""

    /**
     * Legacy mode puts block elements apart with blank lines.
     */
    @JvmStatic
    fun toSpannable(html: String): CharSequence = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)

    /** The sensitive words that occur in [text]. */
    @JvmStatic
    fun findSensitiveParts(text: String): List<String> =
        sensitiveWords.map { getString(it) }.filter { it.isNotEmpty() && text.contains(it) }

    /** The word with a zero-width space between its letters: it reads the same. */
    @JvmStatic
    fun maskOf(word: String): String = word.toCharArray().joinToString("\u200B")
}
