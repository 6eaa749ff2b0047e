/*
 * Maps NoteContent objects onto the water_clock table through Room. An insert adapter and an
 * update adapter bind the same five getters to the columns id, time, type, waterMl and timeStr.
 * The EntityUpdater update method runs a batch of these updates in one transaction.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrilix.mvvm.room.entity.NoteContent;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class WaterClockDaoImpl implements EntityUpdater {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NoteContent> __insertionAdapterOfWaterClock;

  private final EntityDeletionOrUpdateAdapter<NoteContent> __updateAdapterOfWaterClock;

  public WaterClockDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWaterClock = new EntityInsertionAdapter<NoteContent>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a version of 0 as a NULL id and stores any other version as the id;
        // OR ABORT fails the statement on a constraint conflict.
        return "INSERT OR ABORT INTO `water_clock` (`id`,`time`,`type`,`waterMl`,`timeStr`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteContent value) {
        // Bind indexes are 1-based and follow the column list: version fills id, updatedAt fills
        // time, type, body and summary fill the rest.
        stmt.bindLong(1, value.getVersion());
        stmt.bindLong(2, value.getUpdatedAt());
        // Each nullable string gets an explicit bindNull when absent rather than being passed to
        // bindString.
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getBody() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBody());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSummary());
        }
      }
    };
    this.__updateAdapterOfWaterClock = new EntityDeletionOrUpdateAdapter<NoteContent>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `water_clock` SET `id` = ?,`time` = ?,`type` = ?,`waterMl` = ?,`timeStr` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteContent value) {
        stmt.bindLong(1, value.getVersion());
        stmt.bindLong(2, value.getUpdatedAt());
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getBody() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBody());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSummary());
        }
        // Parameter 6 is the WHERE key, so the matched row is the one whose id equals the version,
        // and id is rewritten to that same value.
        stmt.bindLong(6, value.getVersion());
      }
    };
  }

  @Override
  public void update(final NoteContent... param) {
    // Room rejects this blocking write inside a suspending transaction; if any row fails,
    // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and executes the update statement once for each entity in the array.
      __updateAdapterOfWaterClock.handleMultiple(param);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Every column binds as a long or a string, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
