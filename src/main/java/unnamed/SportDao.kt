/*
 * A data access interface with one update call taking any number of ScheduleDetail entries.
 */
package unnamed

import com.garrilix.mvvm.room.entity.ScheduleDetail

interface SportDao {
    fun update(vararg operation: ScheduleDetail)
}
