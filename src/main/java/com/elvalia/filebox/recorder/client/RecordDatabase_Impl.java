package com.elvalia.filebox.recorder.client;

import android.content.Context;

import app.records.room.RecordDao;

import h.a.b.b.g.i_2;

import i.v.g;
import i.v.m_2;
import i.v.o_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Database holding a single table, record_entity, keyed by url.
 */
public final class RecordDatabase_Impl extends RecordDatabase {

    public volatile RecordDao recordDao;

    @Override
    public void clearAllTables() {
        // Must run off the main thread.
        super.assertNotMainThread();
        i.x.a.b db = super.getOpenHelper().R();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `record_entity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            db.T("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public m_2 createInvalidationTracker() {
        // No views or shadow tables exist, and record_entity is the only table tracked.
        HashMap<String, String> _viewTables = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _shadowTablesMap = new HashMap<String, Set<String>>(0);
        return new m_2(this, _viewTables, _shadowTablesMap, "record_entity");
    }

    @Override
    public i.x.a.c_2 createOpenHelper(g configuration) {
        o_2 _openCallback = new o_2(configuration, new o_2.a(3) {
            @Override
            public void createAllTables(i.x.a.b _db) {
                // Column names, types and NOT NULL flags must stay identical to the expected
                // columns in onValidateSchema, or validation fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `record_entity` (`url` TEXT NOT NULL, `file_name` TEXT NOT NULL, `encoded_file_name` TEXT NOT NULL, `file_extension` TEXT NOT NULL, `file_path` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `last_read_at` INTEGER NOT NULL, `etag` TEXT NOT NULL, `file_total_length` INTEGER NOT NULL, PRIMARY KEY(`url`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The stored hash is the same string passed as the first hash argument below. Both
                // must change together.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4824532f49b6be659dcdcc33eef29a4e')");
            }

            @Override
            public void dropAllTables(i.x.a.b _db) {
                _db.execSQL("DROP TABLE IF EXISTS `record_entity`");
                // The callback list may be null, so each loop is guarded.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(i.x.a.b _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(i.x.a.b _db) {
                // The handle is stored before the tracker and callbacks receive it.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(i.x.a.b _db) {
                i_2.w(_db);
            }

            @Override
            public void onPostMigrate(i.x.a.b _db) {
            }

            @Override
            public o_2.b onValidateSchema(i.x.a.b _db) {
                final HashMap<String, i.v.w.c_2.a> _columnsNew = new HashMap<String, i.v.w.c_2.a>(9);
                // url is the only column with 1 in the fourth argument, matching PRIMARY
                // KEY(`url`). Every other column has 0.
                _columnsNew.put("url", new i.v.w.c_2.a("url", "TEXT", true, 1, null, 1));
                _columnsNew.put("file_name", new i.v.w.c_2.a("file_name", "TEXT", true, 0, null, 1));
                _columnsNew.put("encoded_file_name", new i.v.w.c_2.a("encoded_file_name", "TEXT", true, 0, null, 1));
                _columnsNew.put("file_extension", new i.v.w.c_2.a("file_extension", "TEXT", true, 0, null, 1));
                _columnsNew.put("file_path", new i.v.w.c_2.a("file_path", "TEXT", true, 0, null, 1));
                _columnsNew.put("created_at", new i.v.w.c_2.a("created_at", "INTEGER", true, 0, null, 1));
                _columnsNew.put("last_read_at", new i.v.w.c_2.a("last_read_at", "INTEGER", true, 0, null, 1));
                _columnsNew.put("etag", new i.v.w.c_2.a("etag", "TEXT", true, 0, null, 1));
                _columnsNew.put("file_total_length", new i.v.w.c_2.a("file_total_length", "INTEGER", true, 0, null, 1));
                final HashSet<i.v.w.c_2.b> _foreignKeysNew = new HashSet<i.v.w.c_2.b>(0);
                final HashSet<i.v.w.c_2.d> _indicesNew = new HashSet<i.v.w.c_2.d>(0);
                final i.v.w.c_2 _infoNew = new i.v.w.c_2("record_entity", _columnsNew, _foreignKeysNew, _indicesNew);
                final i.v.w.c_2 _existingRecordEntity = i.v.w.c_2.a(_db, "record_entity");
                // On a mismatch, both the expected and the found table descriptions go into the
                // failure message.
                if (!_infoNew.equals(_existingRecordEntity)) {
                    return new o_2.b(false, "record_entity(com.elvalia.filebox.recorder.client.RecordEntity).\n"
                            + " Expected:\n" + _infoNew + "\n"
                            + " Found:\n" + _existingRecordEntity);
                }
                return new o_2.b(true, null);
            }
        }, "4824532f49b6be659dcdcc33eef29a4e", "563562b0944b9ac5c81f40610d5dcca3");
        final Context _context = configuration.b;
        final String _name = configuration.c;
        // A null context is rejected before the helper configuration is built.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final i.x.a.c_2.b _sqliteConfig = new i.x.a.c_2.b(_context, _name, _openCallback, false);
        final i.x.a.c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }
}
