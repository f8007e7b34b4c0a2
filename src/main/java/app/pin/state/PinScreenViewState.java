/*
 * Immutable state of the PIN assignment screen: the section shown, the PIN entered, whether the
 * email was filled in automatically, and the user type. PinEmailWatcher builds it and
 * PinStateObserver binds it to the layout. Equality and hashing cover all four fields.
 */
package app.pin.state;

import app.text.StringUtils;
import com.elvalia.videodownloaderlib.data.pin.PinSectionType;
import com.elvalia.videodownloaderlib.data.pin.UserType;
import kotlin.jvm.internal.Intrinsics;

public final class PinScreenViewState {

    public final int enteredPin;
    public final boolean isEmailEnteredAutomatically;

    public final PinSectionType pinSectionType;

    public final UserType userType;

    // Bits 2, 4 and 8 of defaultsMask replace enteredPin, isEmailEnteredAutomatically and userType with their defaults.
    public PinScreenViewState(PinSectionType pinSectionType, int enteredPin, boolean isEmailEnteredAutomatically, UserType userType, int defaultsMask) {
        Intrinsics.checkNotNullParameter(pinSectionType, "pinSectionType");
        this.pinSectionType = pinSectionType;
        // For example, (EMAIL, 1234, true, t, 8) keeps 1234 and true but stores a null userType.
        // With mask 14, all three fields take their defaults: 0, false and null.
        this.enteredPin = (defaultsMask & 2) != 0 ? 0 : enteredPin;
        this.isEmailEnteredAutomatically = (defaultsMask & 4) != 0 ? false : isEmailEnteredAutomatically;
        this.userType = (defaultsMask & 8) != 0 ? null : userType;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PinScreenViewState) {
                PinScreenViewState pinViewState = (PinScreenViewState) obj;
                if (Intrinsics.areEqual(this.pinSectionType, pinViewState.pinSectionType)) {
                    if (this.enteredPin == pinViewState.enteredPin) {
                        // Fields are compared in declaration order, and the first mismatch returns
                        // false.
                        if (!(this.isEmailEnteredAutomatically == pinViewState.isEmailEnteredAutomatically) || !Intrinsics.areEqual(this.userType, pinViewState.userType)) {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        PinSectionType sectionType = this.pinSectionType;
        int userTypeHash = 0;
        // Each field is folded in with factor 31: ((hash(section)*31 + enteredPin)*31 + flag)*31 +
        // hash(userType), where the flag counts as 1 or 0 and a null userType counts as 0. For a
        // section hash of 5, PIN 12, true and a null user type: ((155+12)*31 + 1)*31 = 160518.
        int hashCode = (((sectionType != null ? sectionType.hashCode() : 0) * 31) + Integer.hashCode(this.enteredPin)) * 31;
        boolean emailFlag = this.isEmailEnteredAutomatically;
        if (emailFlag) {
            emailFlag = true;
        }
        int result = (hashCode + (emailFlag ? 1 : 0)) * 31;

        UserType type = this.userType;
        if (type != null) {
            userTypeHash = type.hashCode();
        }
        return result + userTypeHash;
    }

    public final String toString() {
        return StringUtils.newBuilderFromString("PinScreenViewState(pinSectionType=").append(this.pinSectionType).append(", enteredPin=").append(this.enteredPin).append(", isEmailEnteredAutomatically=").append(this.isEmailEnteredAutomatically).append(", userType=").append(this.userType).append(")").toString();
    }
}
