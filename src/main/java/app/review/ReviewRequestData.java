/*
 * Value object over a TimeUnit, a long amount and a waitForFirstPeriod flag, whose equality,
 * hashing and text form all come from those three fields, so equal settings compare and hash
 * alike.
 */
package app.review;

import com.elvalia.reviewlib.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewRequestData {
    public final TimeUnit timeUnit;
    public final long timeValue;
    public final boolean waitForFirstPeriod;

    public ReviewRequestData(TimeUnit timeUnit, long timeValue, boolean waitForFirstPeriod) {
        this.timeUnit = timeUnit;
        this.timeValue = timeValue;
        this.waitForFirstPeriod = waitForFirstPeriod;
    }

    @Override
    public boolean equals(Object obj) {
        // Identical references are equal at once; otherwise the other object must be a
        // ReviewRequestData whose unit (compared null-safely), value and flag all match.
        if (this != obj) {
            if (obj instanceof ReviewRequestData) {
                ReviewRequestData reviewRequestData = (ReviewRequestData) obj;
                if (!Intrinsics.areEqual(this.timeUnit, reviewRequestData.timeUnit) || this.timeValue != reviewRequestData.timeValue || this.waitForFirstPeriod != reviewRequestData.waitForFirstPeriod) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        TimeUnit timeUnit2 = this.timeUnit;
        // Fields are combined in order with a factor of 31 between steps, and a null unit counts
        // as 0; for example, unit hash 0, value 2 and flag true give (0 + 2) * 31 + 1 = 63.
        int hashCode = (timeUnit2 != null ? timeUnit2.hashCode() : 0) * 31;
        int i2 = (Long.hashCode(this.timeValue) + hashCode) * 31;
        return i2 + (this.waitForFirstPeriod ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ReviewRequestData(timeUnit=");
        builder.append(this.timeUnit);
        builder.append(", timeValue=");
        builder.append(this.timeValue);
        builder.append(", waitForFirstPeriod=");
        builder.append(this.waitForFirstPeriod);
        builder.append(")");
        return builder.toString();
    }
}
