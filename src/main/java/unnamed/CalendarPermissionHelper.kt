/*
 * Asks for calendar permission and, once it is held, adds or removes a week of reminder events in
 * the device calendar. requestCalendarPermission either starts the system permission request or,
 * when write access is already granted, checks the calendar on an io thread and starts the insert
 * or delete flow chosen by isAddMode. The caller must route the permission result into
 * onRequestPermissionsResult, which on a grant reruns the request with a new helper in add mode.
 * Results are handled on the main thread: success posts a CalendarReminderEvent to the default
 * EventBus, and failure shows CalendarFailTip.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.garrilix.common.R
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.util.Calendar

class CalendarPermissionHelper {

    fun requestCalendarPermission(
        requestCode: Int,
        mContext: Activity,
        fragment: Fragment?,
        isAddMode: Boolean
    ) {
        // Must be set before the Observable below is created, because checkAndSaveCalendarTips
        // reads it from this instance on the io thread to choose insert or delete.
        this.isAddMode = isAddMode
        val permissionState: Int
        // If checkSelfPermission throws a RuntimeException, the trace is printed and nothing else
        // happens: no request, no calendar work and no fail tip.
        try {
            permissionState = ActivityCompat.checkSelfPermission(
                mContext,
                Manifest.permission.WRITE_CALENDAR
            )
        } catch (e: RuntimeException) {
            e.printStackTrace()
            return
        }

        // Only WRITE_CALENDAR is checked, but write and read are both requested; the answer
        // arrives in the caller's permission callback, not here.
        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            // With a fragment the request goes through it, so the fragment's callback receives the
            // result; otherwise the activity receives it.
            if (fragment != null) {
                fragment.requestPermissions(
                    arrayOf(
                        Manifest.permission.WRITE_CALENDAR,
                        Manifest.permission.READ_CALENDAR
                    ),
                    requestCode
                )
            } else {
                ActivityCompat.requestPermissions(
                    mContext,
                    arrayOf(
                        Manifest.permission.WRITE_CALENDAR,
                        Manifest.permission.READ_CALENDAR
                    ),
                    requestCode
                )
            }
        } else {
            // This stream only reports whether the calendar is usable. The insert or delete runs
            // in a second stream started from checkAndSaveCalendarTips, so true here does not mean
            // events were saved.
            Observable.create<Boolean> { emitter ->
                checkAndSaveCalendarTips(this, mContext, emitter)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { hasEvents -> onCalendarTipsChecked(mContext, hasEvents) }
        }
    }

    private var isAddMode = false

    /**
     * A null context returns at once, so no delete runs and no result is shown.
     */
    private fun scheduleWithdrawTipDelete(context: Context?) {
        if (context == null) {
            return
        }
        Observable.create<Boolean> { emitter ->
            deleteWithdrawTips(context, emitter)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { deleted -> onWithdrawTipsDeleted(context, deleted) }
    }

    private fun scheduleReminderInsert(context: Context) {
        Observable.create<Boolean> { emitter ->
            insertWeekReminders(context, emitter)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { saved -> onRemindersInserted(context, saved) }
    }

    /**
     * The texts are built once, when the companion is first used, from ResUtils strings. Insert
     * and delete both take their event titles from withdrawTipText and cashExpireWarningText, so
     * both flows pass identical titles to CalendarReminderUtils.
     */
    companion object {
        private val withdrawTipText = "【数字智慧树】🧧可以登录" +
                ResUtils.getString(R.string.tixian) + "啦~最高5" +
                ResUtils.getString(R.string.yuan) + "，看你能提多少"
        private val withdrawExpireText = "您有未" +
                ResUtils.getString(R.string.tixian) + "，将在24时失效！赶快点击链接进入App" +
                ResUtils.getString(R.string.tixian) + " https://app.example/index.html"
        private val cashExpireWarningText = "【数字智慧树】⚠️紧急提醒，您有" +
                ResUtils.getString(R.string.xianjin) + "未" +
                ResUtils.getString(R.string.tixian) + "，将在24小时失效！"
        private val withdrawExpireLinkText = "您有未" +
                ResUtils.getString(R.string.tixian) + "，将在24时失效！赶快点击链接进入App" +
                ResUtils.getString(R.string.tixian) + " https://app.example/index.html"

        /**
         * 在后台线程检查日历是否可用，并按模式添加或清除提醒
         */
        private fun checkAndSaveCalendarTips(
            helper: CalendarPermissionHelper,
            activity: Activity,
            e: ObservableEmitter<Boolean>
        ) {
            // Both modes emit true as soon as the calendar is usable and the follow-up stream is
            // scheduled; false makes onCalendarTipsChecked show the fail tip.
            if (helper.isAddMode) {
                val context: Context = activity
                if (!CalendarReminderUtils.isCalendarUnavailable(context)) {
                    helper.scheduleReminderInsert(context)
                    e.onNext(true)
                } else {
                    e.onNext(false)
                }
            } else {
                val context: Context = activity
                if (!CalendarReminderUtils.isCalendarUnavailable(context)) {
                    helper.scheduleWithdrawTipDelete(context)
                    e.onNext(true)
                } else {
                    e.onNext(false)
                }
            }
        }

        /**
         * 日历检查完成后回调
         */
        private fun onCalendarTipsChecked(activity: Activity, hasEvents: Boolean) {
            if (!hasEvents) {
                CalendarFailTip.show(activity)
            }
        }

        /**
         * 删除提现提醒并检查结果
         */
        private fun deleteWithdrawTips(context: Context, e: ObservableEmitter<Boolean>) {
            // True only when the calendar is usable and the events with both reminder titles are
            // gone after deletion.
            val text = withdrawTipText
            CalendarReminderUtils.deleteCalendarEvent(context, text)
            CalendarReminderUtils.deleteCalendarEvent(context, cashExpireWarningText)
            val deleted =
                !CalendarReminderUtils.isCalendarUnavailable(context.applicationContext) &&
                    CalendarReminderUtils.isEventDeleted(context.applicationContext, text) &&
                    CalendarReminderUtils.isEventDeleted(context.applicationContext, cashExpireWarningText)
            e.onNext(deleted)
        }

        /**
         * 提现提醒处理完成后回调
         */
        private fun onWithdrawTipsDeleted(context: Context, deleted: Boolean) {
            if (deleted) {
                EventBus.getDefault().post(CalendarReminderEvent(false))
            } else {
                CalendarFailTip.show(context)
            }
        }

        /**
         * 一次性创建一周的提醒事件
         */
        private fun insertWeekReminders(context: Context, e: ObservableEmitter<Boolean>) {
            val text = withdrawTipText
            val reminderText = cashExpireWarningText

            CalendarReminderUtils.deleteCalendarEvent(context, text)
            CalendarReminderUtils.deleteCalendarEvent(context, reminderText)

            val today = DateFormatUtils.format(System.currentTimeMillis(), "yyyyMMdd")
            val next7Days = arrayOfNulls<String>(7)
            for (i in 0..6) {
                // Adding i to the number changes only the day digits, so near the end of a month
                // the day can pass the month's length: from the 30th of a 31-day month, i = 3
                // gives day 33. The day stays two digits, because it is at most 31 + 6.
                next7Days[i] = (today.toInt() + i).toString()
            }

            for (i in 0..6) {
                val dateStr = next7Days[i]!!
                // Month has 1 subtracted because Calendar months start at 0. A day such as 33 is
                // passed on to toTimeMillis, whose lenient Calendar rolls it into the next month
                // (33 in a 31-day month becomes the 2nd).
                val year = dateStr.substring(0, 4).toInt()
                val month = dateStr.substring(4, 6).toInt() - 1
                val day = dateStr.substring(6, 8).toInt()

                // Each day gets two events: withdrawTipText with withdrawExpireText at 9:30, and
                // cashExpireWarningText with withdrawExpireLinkText at 20:30.
                val remindWithdrawBegin = toTimeMillis(year, month, day, 9, 30)
                val remindWithdrawOver = toTimeMillis(year, month, day, 20, 30)

                CalendarReminderUtils.addCalendarEvent(context, text, withdrawExpireText, remindWithdrawBegin, 0)
                CalendarReminderUtils.addCalendarEvent(context, reminderText, withdrawExpireLinkText, remindWithdrawOver, 0)
            }

            // Unlike deleteWithdrawTips, which needs both checks to pass, this is true when
            // isEventMissing returns false for at least one of the two title and description
            // pairs. It does not call isCalendarUnavailable again.
            val hasEvents = !CalendarReminderUtils.isEventMissing(
                context.applicationContext,
                text,
                withdrawExpireText
            ) ||
                !CalendarReminderUtils.isEventMissing(
                    context.applicationContext,
                    reminderText,
                    withdrawExpireLinkText
                )
            e.onNext(hasEvents)
        }

        /**
         * 事件批量创建完成后回调
         */
        private fun onRemindersInserted(context: Context, hasEvents: Boolean) {
            if (hasEvents) {
                EventBus.getDefault().post(CalendarReminderEvent(true))
            } else {
                CalendarFailTip.show(context)
            }
        }

        /**
         * Builds epoch millis in the default time zone; month is 0-based. Seconds and milliseconds
         * are zeroed, so every call for the same minute gives the same value instead of carrying
         * the current second. Overflowing fields carry into larger ones.
         */
        fun toTimeMillis(
            year: Int,
            month: Int,
            day: Int,
            hour: Int,
            minute: Int
        ): Long {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, day)
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.getTimeInMillis()
        }

        /**
         * 处理权限授予结果
         */
        fun onRequestPermissionsResult(
            activity: Activity?,
            fragment: Fragment?,
            grantResults: IntArray
        ) {
            // Only the first result is checked, and it must be PERMISSION_GRANTED. A refusal or an
            // empty result turns the reminder switch off and shows the fail tip.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // After a grant, requestCalendarAfterGrant runs on an io thread, and its result
                // comes back on the main thread.
                Observable.create<Boolean> { emitter ->
                    requestCalendarAfterGrant(activity, fragment, emitter)
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { hasEvents -> onCalendarAccessChecked(activity, hasEvents) }
            } else {
                // A refusal or an empty result stores false under the reminder switch key before
                // the fail tip is shown.
                SpUtils.putBoolean(
                    CalendarConstants.getReminderSwitchKey(), false
                )
                CalendarFailTip.show(activity)
            }
        }

        /**
         * 权限授予后，重新走添加提醒流程
         */
        private fun requestCalendarAfterGrant(
            activity: Activity?,
            fragment: Fragment?,
            e: ObservableEmitter<Boolean>
        ) {
            val context: Context? = activity
            if (!CalendarReminderUtils.isCalendarUnavailable(context)) {
                // A new helper is always used in add mode, whatever mode the request that led to
                // the grant had. Because permission is now held, requestCalendarPermission takes
                // its granted branch unless the check throws.
                val helper = CalendarPermissionHelper()
                val requestCode = CalendarConstants.getRequestCode()
                helper.requestCalendarPermission(
                    requestCode,
                    activity!!,
                    fragment,
                    true
                )
                // true means only that the calendar was usable and the add flow started;
                // onCalendarTipsChecked and onRemindersInserted report how that flow ends.
                e.onNext(true)
            } else {
                e.onNext(false)
            }
        }

        /**
         * 日历权限授予后的结果回调
         */
        private fun onCalendarAccessChecked(activity: Activity?, hasEvents: Boolean) {
            if (!hasEvents) {
                CalendarFailTip.show(activity)
            }
        }
    }
}
