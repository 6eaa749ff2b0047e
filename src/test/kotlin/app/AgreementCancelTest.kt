package app

import android.widget.TextView
import com.home.activity.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Its own class: the agreement screen refuses a second opening within the double-tap window. */
@RunWith(RobolectricTestRunner::class)
class AgreementCancelTest {
    @Test
    fun cancelExits() {
        // A new AgreementTest instance built by hand skips that class's @Before, so no
        // freshProcess runs before the screen opens.
        val (activity, dialog) = AgreementTest().agreementWithText()
        dialog.requireView().requireViewById<TextView>(R.id.btn_cancel).performClick()
        assertTrue(activity.isFinishing)
    }
}
