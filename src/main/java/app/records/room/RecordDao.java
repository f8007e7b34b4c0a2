package app.records.room;

/**
 * Data access object of the record table.
 */
public interface RecordDao {
}
