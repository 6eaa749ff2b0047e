/*
 * Functional interface that takes any number of NoteContent entities to update.
 */
package unnamed

import com.garrilix.mvvm.room.entity.NoteContent

fun interface EntityUpdater {
    fun update(vararg entities: NoteContent)
}
