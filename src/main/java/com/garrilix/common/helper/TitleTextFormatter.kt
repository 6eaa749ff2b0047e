package com.garrilix.common.helper

/**
 * The title bar text for a page title: a page without a title reports its address, which is not
 * shown, and a long title is cut.
 */
object TitleTextFormatter {
    private const val MAX_LENGTH = 12

    @JvmStatic
    fun format(title: String): CharSequence? = when {
        // The prefix match is case-sensitive, so "HTTP…" is kept as a title.
        title.startsWith("http") || title.startsWith("file:") || title.startsWith("about:") -> ""
        // Example: a 15-character title gives its first 12 characters plus "…".
        title.length > MAX_LENGTH -> title.take(MAX_LENGTH) + "…"
        else -> title
    }
}
