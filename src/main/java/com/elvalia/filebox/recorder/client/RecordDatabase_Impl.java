/*
 * Room-backed SQLite database holding one table, record_entity, keyed by url and storing file
 * name, encoded name, extension, path, etag, two timestamps and total length. createOpenHelper
 * wires a RoomOpenHelper delegate that creates, drops, validates and opens this schema, and hands
 * it to the configured SQLite helper factory. createInvalidationTracker watches record_entity for
 * changes. clearAllTables empties that table inside a transaction, then checkpoints and compacts
 * the file.
 */
package com.elvalia.filebox.recorder.client;

import android.content.Context;

import androidx.room.util.DBUtil;
import app.records.room.RecordDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;


import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class RecordDatabase_Impl extends RecordDatabase {

    public volatile RecordDao recordDao;

    @Override
    public void clearAllTables() {
        // Room raises an error if this runs on the main thread, unless main-thread queries are
        // allowed, so the check comes before any database work.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `record_entity`");
            super.setTransactionSuccessful();
        } finally {
            // The finally block ends the transaction even when the DELETE throws, so a failed
            // delete is rolled back rather than left open. The checkpoint then runs in either
            // case.
            super.endTransaction();
            // A full WAL checkpoint moves pending pages into the main file before VACUUM rebuilds
            // it.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open on this connection.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No views or FTS shadow tables exist, so both maps are empty and record_entity is the
        // only table tracked.
        HashMap<String, String> _viewTables = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _shadowTablesMap = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _viewTables, _shadowTablesMap, "record_entity");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 3 given to Delegate is the schema version. The first hash string after the delegate
        // is the identity hash that createAllTables writes into room_master_table, and Room checks
        // the stored value against it when opening.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // url is the single primary key and every column is NOT NULL. onValidateSchema
                // expects exactly this shape, so both places must change together.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `record_entity` (`url` TEXT NOT NULL, `file_name` TEXT NOT NULL, `encoded_file_name` TEXT NOT NULL, `file_extension` TEXT NOT NULL, `file_path` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `last_read_at` INTEGER NOT NULL, `etag` TEXT NOT NULL, `file_total_length` INTEGER NOT NULL, PRIMARY KEY(`url`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4824532f49b6be659dcdcc33eef29a4e')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // After the drop, each registered callback is told of the destructive migration.
                // mCallbacks is checked because it may be null when none were added.
                _db.execSQL("DROP TABLE IF EXISTS `record_entity`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored and the invalidation tracker set up before user callbacks
                // run, so those callbacks already see a ready tracker.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column takes a name, SQL type, NOT NULL flag, primary-key position (1 for
                // url, 0 for the rest), default value (none) and a source flag.
                final HashMap<String, TableInfo.Column> _columnsNew = new HashMap<String, TableInfo.Column>(9);
                _columnsNew.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, 1));
                _columnsNew.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 0, null, 1));
                _columnsNew.put("encoded_file_name", new TableInfo.Column("encoded_file_name", "TEXT", true, 0, null, 1));
                _columnsNew.put("file_extension", new TableInfo.Column("file_extension", "TEXT", true, 0, null, 1));
                _columnsNew.put("file_path", new TableInfo.Column("file_path", "TEXT", true, 0, null, 1));
                _columnsNew.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
                _columnsNew.put("last_read_at", new TableInfo.Column("last_read_at", "INTEGER", true, 0, null, 1));
                _columnsNew.put("etag", new TableInfo.Column("etag", "TEXT", true, 0, null, 1));
                _columnsNew.put("file_total_length", new TableInfo.Column("file_total_length", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNew = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNew = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNew = new TableInfo("record_entity", _columnsNew, _foreignKeysNew, _indicesNew);
                final TableInfo _existingRecordEntity = TableInfo.read(_db, "record_entity");
                // Example: if the table on a device lacks etag, TableInfo.read returns columns
                // without it, equals fails, and the result carries both descriptions for Room to
                // report.
                if (!_infoNew.equals(_existingRecordEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "record_entity(com.elvalia.filebox.recorder.client.RecordEntity).\n"
                            + " Expected:\n" + _infoNew + "\n"
                            + " Found:\n" + _existingRecordEntity);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "4824532f49b6be659dcdcc33eef29a4e", "563562b0944b9ac5c81f40610d5dcca3");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // A null name passes through unchanged and means an in-memory database, but a null context
        // is rejected.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }
}
