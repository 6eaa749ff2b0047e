/*
 * Checks that the withdrawal record list pages its rows newest first. The fragment is opened in
 * BaseReplaceFragmentActivity, and each row is read by its first visible text. Pull-up and
 * pull-down are triggered by calling the listeners the refresh layout stores rather than by
 * gestures. With 12 records of type "2", page 1 holds scenes 12 to 3 and page 2 holds 2 and 1.
 * Each page replaces the rows rather than adding to them, and the type "1" record never shows.
 */
package app

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.daltalin.gm.fragment.WithdrawalRecordFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.SessionManager

@RunWith(RobolectricTestRunner::class)
class RecordTest {

    /**
     * replaceFragment starts an activity from a bare host; that intent is taken from the
     * application's started-activity queue and built as the real screen, so the fragment and its
     * "type" argument come with it.
     */
    private fun openRecords(): FragmentActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BaseReplaceFragmentActivity.replaceFragment(WithdrawalRecordFragment(), host, Bundle().apply { putString("type", "2") })
        val screen = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        // 200 ms of app time lets the fragment attach and send its first request.
        StandIn.runFor(200)
        return screen
    }

    /**
     * Robolectric views have no size until laid out, so the recycler is measured and laid out
     * 20000 px tall, enough for every row of a page to be bound; childCount then equals the rows
     * shown.
     */
    private fun scenes(screen: Activity): List<String> {
        val recycler = StandIn.view<RecyclerView>(screen.window.decorView)!!
        recycler.measure(0, 0); recycler.layout(0, 0, 1080, 20000)
        // first() throws if a row shows no non-blank text.
        return (0 until recycler.childCount).map { StandIn.texts(recycler.getChildAt(it)).first() }
    }

    /** Pull-up and pull-down, as the refresh layout hands them to its listener. */
    private fun <T> listener(layout: SmartRefreshLayout, field: String): T =
        SmartRefreshLayout::class.java.getDeclaredField(field).apply { isAccessible = true }.get(layout) as T

    @Test
    fun recordsArePagedNewestFirst() {
        StandIn.freshProcess()
        val user = ApiServer.user("30001")
        // Scenes 1 to 12 are recorded in order, so scene 12 is the newest.
        repeat(12) { ApiServer.recordWithdrawal(user, "0.3", 1, "2", "场景${it + 1}") }
        ApiServer.recordWithdrawal(user, "5", 1, "1", "筹码")
        // The app then asks for records as this user.
        SessionManager.getInstance().setUid("30001")

        val screen = openRecords()
        // The !! calls throw inside the condition if the recycler or its adapter is not there yet,
        // which fails the test rather than waiting.
        StandIn.runUntil { StandIn.view<RecyclerView>(screen.window.decorView)!!.adapter!!.itemCount > 0 }
        // 12 downTo 3 gives 10 names, the first page.
        assertEquals((12 downTo 3).map { "场景$it" }, scenes(screen))

        val layout = StandIn.view<SmartRefreshLayout>(screen.window.decorView)!!
        // The field names are the refresh layout's private fields, read by reflection.
        listener<OnLoadMoreListener>(layout, "mLoadMoreListener").onLoadMore(layout)
        // Size 2 shows that page 2 replaced page 1: 12 records minus the 10 on page 1.
        StandIn.runUntil { scenes(screen).size == 2 }
        assertEquals(listOf("场景2", "场景1"), scenes(screen))

        // Past the last page the list stays; a pull-down brings page 1 back.
        listener<OnLoadMoreListener>(layout, "mLoadMoreListener").onLoadMore(layout)
        // A fixed wait, because nothing should change here and there is no condition to wait on.
        StandIn.runFor(500)
        assertEquals(listOf("场景2", "场景1"), scenes(screen))
        listener<OnRefreshListener>(layout, "mRefreshListener").onRefresh(layout)
        // The pull-down reloads page 1, so the list goes back to 10 rows.
        StandIn.runUntil { scenes(screen).size == 10 }
    }
}
