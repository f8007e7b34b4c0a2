/*
 * Room callback that logs a warning through the file box logger whenever the database is recreated
 * by destructive migration.
 */
package app.records.room;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.files.core.cache.FileBox;

import java.sql.SQLWarning;

/**
 * For logging, we are recording fallback migration.
 */
public final class DatabaseFallbackCallback extends RoomDatabase.Callback {

    @Override
    public void onDestructiveMigration(final SupportSQLiteDatabase db) {
        super.onDestructiveMigration(db);

        // The message reports the version of the freshly recreated database.
        final SQLWarning warn = new SQLWarning("Database fallback happened. " + db.getVersion() + ' ');
        FileBox.logger.log(warn);
    }

}
