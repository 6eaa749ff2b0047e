/*
 * Holds banner feed settings; each is nullable and has a default.
 */
package unnamed

data class BannerFeedBean(
    val smallAdType: Int? = 1,
    val moduleType: String? = "",
    val isDarkStyle: Boolean? = false,
)
