/*
 * Reads every row of record_entity through the given Room query and turns each row into a
 * RecordEntity. The caller binds the query, and it is released only when this callable is
 * finalized, so the same instance can be called more than once.
 */
package app.records.room;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class GetAllRecordsCallable implements Callable<List<RecordEntity>> {

  public final RoomRecordDao dao;
  public final RoomSQLiteQuery query;

  public GetAllRecordsCallable(final RoomRecordDao dao, final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override public List<RecordEntity> call() throws Exception {
    // Runs the query without a cancellation signal; the false flag tells DBUtil not to copy the
    // cursor into memory first.
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // Column positions are looked up once before the loop, and a missing column throws, so the
      // schema and these names must stay in step.
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfEncodedFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "encoded_file_name");
      final int _cursorIndexOfFileExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "file_extension");
      // The file_path column feeds the field named originalFilePath.
      final int _cursorIndexOfOriginalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfLastReadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_at");
      final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final int _cursorIndexOfFileTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "file_total_length");
      // Sized to the row count; an empty table yields an empty list, not an error.
      final List<RecordEntity> _result = new ArrayList<RecordEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordEntity _item;
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final String _tmpEncodedFileName;
        _tmpEncodedFileName = _cursor.getString(_cursorIndexOfEncodedFileName);
        final String _tmpFileExtension;
        _tmpFileExtension = _cursor.getString(_cursorIndexOfFileExtension);
        final String _tmpOriginalFilePath;
        _tmpOriginalFilePath = _cursor.getString(_cursorIndexOfOriginalFilePath);
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final long _tmpLastReadDate;
        _tmpLastReadDate = _cursor.getLong(_cursorIndexOfLastReadDate);
        final String _tmpEtag;
        _tmpEtag = _cursor.getString(_cursorIndexOfEtag);
        final long _tmpFileTotalLength;
        _tmpFileTotalLength = _cursor.getLong(_cursorIndexOfFileTotalLength);
        _item = new RecordEntity(_tmpUrl, _tmpFileName, _tmpEncodedFileName, _tmpFileExtension, _tmpOriginalFilePath, _tmpCreatedDate, _tmpLastReadDate, _tmpEtag, _tmpFileTotalLength);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed even when mapping throws, but the query itself stays held.
      _cursor.close();
    }
  }

  /**
   * Returns the query to Room's shared pool once the garbage collector finalizes this callable;
   * after that the query must not be run.
   */
  @Override public void finalize() {
    query.release();
  }
}
