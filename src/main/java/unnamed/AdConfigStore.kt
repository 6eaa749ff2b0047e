package unnamed

import com.garrilix.common.bean.AdIdConfigBean

/**
 * The ad ids from the server's ad-id config, kept for the next start of the ad SDK.
 */
object AdConfigStore {
    /**
     * Changing the key loses the saved config, and the app id reads empty until the next save.
     */
    private const val KEY = "KEY_AD_ID_CONFIG"

    @JvmStatic
    fun save(config: AdIdConfigBean) {
        SpUtils.putString(KEY, JsonUtils.toJson(config))
    }

    /** The ad SDK's app id, empty until a config was saved. */
    @JvmStatic
    fun getAppId(): String = JsonUtils.fromJson(SpUtils.getString(KEY), AdIdConfigBean::class.java)?.tt_app_id ?: ""
}
