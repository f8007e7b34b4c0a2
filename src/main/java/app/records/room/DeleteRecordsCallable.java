/*
 * Deletes every record whose url is in a given list, building one IN statement per call and
 * running it in a transaction.
 */
package app.records.room;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

public class DeleteRecordsCallable implements Callable<Void> {

    public final RoomRecordDao dao;
    public final List urls;

    public DeleteRecordsCallable(final RoomRecordDao dao, final List urls) {
        this.dao = dao;
        this.urls = urls;
    }

    @Override
    public Void call() throws Exception {
        final StringBuilder _sb = new StringBuilder();
        _sb.append("DELETE FROM record_entity WHERE url in (");
        // Adds one placeholder per url, e.g. three urls give 'in (?,?,?)', which are bound below
        // from index 1 in list order.
        StringUtil.appendPlaceholders(_sb, urls.size());
        _sb.append(")");
        final String _sql = _sb.toString();
        // Compiled fresh for each call because its text depends on the list size, unlike the dao's
        // shared statements.
        final SupportSQLiteStatement _stmt = dao.database.compileStatement(_sql);
        int _argIndex = 1;
        // Each element is cast to String, so a non-String element throws ClassCastException before
        // any delete runs.
        for (String _item : (List<String>) urls) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return null;
        } finally {
            dao.database.endTransaction();
        }
    }
}
