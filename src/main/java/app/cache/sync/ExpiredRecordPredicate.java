/*
 * Provides an RxJava predicate that tests a FileRecord against a moment fixed when the predicate
 * is constructed.
 */
package app.cache.sync;

import app.files.core.cache.FileRecord;

import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

import k.k.b.g;

public final class ExpiredRecordPredicate<T> implements Predicate {
    public final long nowMillis;

    /**
     * Reference time in epoch milliseconds, such as a value from System.currentTimeMillis.
     */
    public ExpiredRecordPredicate(long nowMillis) {
        this.nowMillis = nowMillis;
    }

    @Override
    public boolean test(Object value) {
        FileRecord record = (FileRecord) value;
        g.f(record, "it");
        // Expired when not read for more than 30 days.
        return this.nowMillis - record.lastReadDate > TimeUnit.DAYS.toMillis(30L);
    }
}
