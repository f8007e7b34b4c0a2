/*
 * Wraps a single long timestamp in an immutable object that is set once at construction.
 */
package app.records.room;

public final class TimestampHolder {

    /**
     * Timestamp.
     */
    public final long timestamp;


    /**
     * Ctor.
     */
    public TimestampHolder(final long timestamp) {
        this.timestamp = timestamp;
    }
}
