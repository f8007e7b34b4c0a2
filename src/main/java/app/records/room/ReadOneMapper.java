package app.records.room;

import io.reactivex.functions.Function;

@SuppressWarnings("NullableProblems")
public final class ReadOneMapper<T, R> implements Function<T, R> {

    /**
     * Repository whose mapper is used by {@link RecordRepositoryImpl#getByUrl}.
     */
    public final RecordRepositoryImpl readOneOwner;


    /**
     * Ctor.
     *
     * @param readOneOwner repository used by {@link RecordRepositoryImpl#getByUrl}
     */
    public ReadOneMapper(final RecordRepositoryImpl readOneOwner) {
        this.readOneOwner = readOneOwner;
    }


    /**
     * Applies the mapper.
     *
     * @return mapped record
     */
    @Override
    public Object apply(Object o) {
        // Unchecked cast: a non-RecordEntity item throws ClassCastException. The mapping goes
        // through the owner's shared mapper.
        RecordEntity it = (RecordEntity) o;

        return readOneOwner.mapper.toRecord(it);
    }
}
