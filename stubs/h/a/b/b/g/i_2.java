// Stand-in: a class that R8 merged from static helpers of the data-binding adapters and Room, under
// the shortened name (h.a.b.b.g.i_2) that the decompiled code calls it by. Each member hands on to
// the real one.
package h.a.b.b.g;

import android.content.Context;
import android.database.Cursor;
import android.os.CancellationSignal;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class i_2 {
    private i_2() {
    }

    /** CursorUtil.getColumnIndexOrThrow */
    public static int C(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** DBUtil.query */
    public static Cursor c0(RoomDatabase database, SupportSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(database, query, maybeCopy, signal);
    }

    /** CompoundButtonBindingAdapter.setChecked */
    public static void f0(CompoundButton view, boolean checked) {
        CompoundButtonBindingAdapter.setChecked(view, checked);
    }

    /** TextViewBindingAdapter.setText */
    public static void k0(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    /** Room.databaseBuilder */
    public static <T extends RoomDatabase> RoomDatabase.Builder<T> v(Context context, Class<T> klass, String name) {
        return Room.databaseBuilder(context, klass, name);
    }

    /** DBUtil.dropFtsSyncTriggers */
    public static void w(SupportSQLiteDatabase database) {
        DBUtil.dropFtsSyncTriggers(database);
    }
}
