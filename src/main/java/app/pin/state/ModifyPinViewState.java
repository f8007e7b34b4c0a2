/*
 * Holds which section of the modify-PIN screen is shown, as the single value PinModifyObserver
 * binds into that screen's layout. Equality and hashing use only the section type, so two states
 * for the same section are equal.
 */
package app.pin.state;

import app.text.StringUtils;
import com.elvalia.videodownloaderlib.data.pin.ModifyPinSectionType;
import kotlin.jvm.internal.Intrinsics;

public final class ModifyPinViewState {

    public final ModifyPinSectionType sectionType;

    public ModifyPinViewState(ModifyPinSectionType modifyPinScreenSectionType) {
        Intrinsics.checkNotNullParameter(modifyPinScreenSectionType, "modifyPinScreenSectionType");
        this.sectionType = modifyPinScreenSectionType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ModifyPinViewState) && Intrinsics.areEqual(this.sectionType, ((ModifyPinViewState) obj).sectionType);
        }
        return true;
    }

    @Override
    public int hashCode() {
        ModifyPinSectionType modifyPinSectionType = this.sectionType;
        if (modifyPinSectionType != null) {
            return modifyPinSectionType.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        // The text labels the class ModifyPinScreenViewState and the field
        // modifyPinScreenSectionType, so log output does not match the field name sectionType.
        return StringUtils.newBuilderFromString("ModifyPinScreenViewState(modifyPinScreenSectionType=").append(this.sectionType).append(")").toString();
    }
}
