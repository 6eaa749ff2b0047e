/*
 * Functional interface that takes any number of EventRecord entities to update.
 */
package unnamed

import com.garrilix.mvvm.room.entity.EventRecord

fun interface EntityBatchUpdater {
    fun update(vararg entities: EventRecord)
}
