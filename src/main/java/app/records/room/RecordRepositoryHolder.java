/*
 * Keeps one RecordRepository in a mutable static field, which is null until assigned.
 */
package app.records.room;

import app.records.RecordRepository;

public final class RecordRepositoryHolder {
    public static RecordRepository instance;
}
