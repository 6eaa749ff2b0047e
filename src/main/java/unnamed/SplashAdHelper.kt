package unnamed

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.garrilix.ad.msdk.presenter.SplashAdPresenter

/**
 * The splash ad shown when the user comes back to a page: a cover over the page's content holds
 * the ad and goes once the ad is done.
 */
object SplashAdHelper {
    private const val RETURN_SPLASH_TYPE = 2

    @JvmStatic
    fun showSplash(activity: Activity) {
        val content = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
        val cover = FrameLayout(activity)
        // The cover is added last, so it lies over the page's content.
        content.addView(cover, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The cast fails for an activity that is not a FragmentActivity.
        SplashAdPresenter(activity as FragmentActivity, cover, object : SplashAdListener {
            override fun onAdShown() {}

            override fun onAdDismissed() {}

            // Only a skip takes the cover away; shown and dismissed leave it in place.
            override fun onSkip() = content.removeView(cover)
        }, null, RETURN_SPLASH_TYPE).show()
    }
}
