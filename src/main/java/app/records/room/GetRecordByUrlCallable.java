/*
 * Runs a caller-bound single-record query and maps its first row to a RecordEntity, failing with
 * EmptyResultSetException when no row comes back. Like the list reader, it holds the query until
 * finalization, so the callable can be called repeatedly.
 */
package app.records.room;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.util.concurrent.Callable;

public class GetRecordByUrlCallable implements Callable<RecordEntity> {

  public final RoomRecordDao dao;
  public final RoomSQLiteQuery query;

  public GetRecordByUrlCallable(final RoomRecordDao dao, final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override public RecordEntity call() throws Exception {
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // Each column index is resolved before reading, and an unknown name throws rather than
      // reading the wrong column.
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfEncodedFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "encoded_file_name");
      final int _cursorIndexOfFileExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "file_extension");
      // The file_path column is read into the originalFilePath field.
      final int _cursorIndexOfOriginalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfLastReadDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_at");
      final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final int _cursorIndexOfFileTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "file_total_length");
      final RecordEntity _result;
      // Only the first row is used; any further rows matching the query are ignored.
      if (_cursor.moveToFirst()) {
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
        _result = new RecordEntity(_tmpUrl, _tmpFileName, _tmpEncodedFileName, _tmpFileExtension, _tmpOriginalFilePath, _tmpCreatedDate, _tmpLastReadDate, _tmpEtag, _tmpFileTotalLength);
      } else {
        // An empty result leaves the result null, and the check below turns that into an error.
        _result = null;
      }
      if(_result == null) {
        // The message carries the SQL text, so a Single built on this callable ends with an error
        // instead of emitting null.
        throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
      }
      return _result;
    } finally {
      // Closing in finally releases the cursor on both the success and error paths.
      _cursor.close();
    }
  }

  /**
   * Hands the query back to Room's pool when the callable is collected; the query must not be
   * reused afterwards.
   */
  @Override public void finalize() {
    query.release();
  }
}
