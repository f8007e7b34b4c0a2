package app.records.room;

import io.reactivex.functions.Function;

@SuppressWarnings("NullableProblems")
public final class ReadAllMapper<T, R> implements Function<T, R> {

    /**
     * Repository whose mapper is used by {@link RecordRepositoryImpl#getAll}.
     */
    public final RecordRepositoryImpl readAllOwner;


    /**
     * Ctor.
     *
     * @param readAllOwner repository used by {@link RecordRepositoryImpl#getAll}
     */
    public ReadAllMapper(final RecordRepositoryImpl readAllOwner) {
        this.readAllOwner = readAllOwner;
    }


    /**
     * Applies the mapper for records.
     *
     * @return mapped record
     */
    @Override
    public Object apply(Object o) {
        // Unchecked cast: any item that is not a RecordEntity throws ClassCastException. The
        // owner's mapper is read on every call.
        RecordEntity it = (RecordEntity) o;
        return readAllOwner.mapper.toRecord(it);
    }
}
