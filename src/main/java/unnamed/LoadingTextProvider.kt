/*
 * Picks the start-page loading text. When AppKT.isToolVersion is true it reads
 * tool_start_page_loading_text through the given context; otherwise it reads
 * flow_start_page_loading_text.
 */
package unnamed

import android.content.Context
import com.garrilix.common.R
import com.garrilix.common.app.AppKT

/**
 * 根据当前版本提供首页加载提示文案
 */
object LoadingTextProvider {

    private val TAG = LoadingTextProvider::class.java.simpleName

    /**
     * 获取首页加载提示语
     * @param context 用于读取字符串资源
     */
    @JvmStatic
    fun getLoadingText(context: Context): String {
        return if (AppKT.isToolVersion) {
            context.getString(R.string.tool_start_page_loading_text)
        } else {
            context.getString(R.string.flow_start_page_loading_text)
        }
    }
}
