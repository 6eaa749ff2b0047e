package app

import android.app.Activity
import android.app.Dialog
import android.widget.Button
import com.common.withdraw.util.QuickLoginHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuickLoginTest {
    private lateinit var activity: Activity
    private var answer: Pair<String, String>? = null

    @Before
    fun setUp() {
        StandIn.freshProcess()
        System.clearProperty("quicklogin.fail")
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /** Prefetches the number and asks for the one-tap login, as the withdraw's phone check does; the login page, if one shows. */
    private fun onePass(): Dialog? {
        answer = null
        var prefetched = false
        QuickLoginHelper.getInstance().prefetchMobileNumber(activity, {}, object : QuickLoginHelper.PreFetchListener {
            override fun onComplete() {
                prefetched = true
            }
        })
        StandIn.runUntil { prefetched }
        QuickLoginHelper.getInstance().startOnePassLogin { token, accessCode -> answer = token to accessCode }
        StandIn.runFor(100)
        return StandIn.dialog()
    }

    private fun tapLogin(page: Dialog) {
        StandIn.view<Button>(page.window!!.decorView, "一键认证")!!.performClick()
        StandIn.runFor(100)
    }

    @Test
    fun theLoginPageShowsTheMaskedNumberAndItsButtonGivesTheTokens() {
        val page = onePass()!!
        assertTrue(StandIn.texts(page.window!!.decorView).containsAll(listOf("温馨提示", "139****5678", "其他手机认证")))
        tapLogin(page)
        val (token, accessCode) = answer!!
        assertTrue(token.isNotEmpty() && accessCode.isNotEmpty() && token != accessCode)
        assertFalse(page.isShowing)
    }

    @Test
    fun aFailedPrefetchOrTokenGivesEmptyTokens() {
        System.setProperty("quicklogin.fail", "prefetch")
        assertNull(onePass())
        assertEquals("" to "", answer)

        System.setProperty("quicklogin.fail", "token")
        val page = onePass()!!
        tapLogin(page)
        assertEquals("" to "", answer)
        assertFalse(page.isShowing)
    }
}
