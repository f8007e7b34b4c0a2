package com.elvalia.reviewlib

/**
 * Unit of the review request period. Callers read the ordinal: a period counts 1, 7 or 30 days per
 * unit.
 */
enum class TimeUnit {
    DAY,
    WEEK,
    MONTH
}
