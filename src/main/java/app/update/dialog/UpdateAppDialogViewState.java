package app.update.dialog;

import com.elvalia.dialogslib.updateapp.UpdateAppDialogConfig;
import com.elvalia.dialogslib.updateapp.UpdateType;

import java.util.Objects;

/**
 * Wraps one config; equality and hash delegate to it.
 */
public final class UpdateAppDialogViewState {
    public final UpdateAppDialogConfig updateDialogConfig;

    public UpdateAppDialogViewState(UpdateAppDialogConfig config) {
        this.updateDialogConfig = config;
    }

    /**
     * The binding's branches by update type: 3 is the update that can wait, which offers "later".
     */
    public static final class WhenMappings {
        public static final int[] $SwitchMap$com$elvalia$dialogslib$updateapp$UpdateType = new int[UpdateType.values().length];

        static {
            $SwitchMap$com$elvalia$dialogslib$updateapp$UpdateType[UpdateType.INSTALL.ordinal()] = 1;
            $SwitchMap$com$elvalia$dialogslib$updateapp$UpdateType[UpdateType.UPDATE_REQUIRED.ordinal()] = 2;
            $SwitchMap$com$elvalia$dialogslib$updateapp$UpdateType[UpdateType.NICE_TO_UPDATE.ordinal()] = 3;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpdateAppDialogViewState)) {
            return false;
        }
        UpdateAppDialogViewState other = (UpdateAppDialogViewState) o;
        if (!Objects.equals(updateDialogConfig, other.updateDialogConfig)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // config must be non-null, since it is dereferenced here.
        return updateDialogConfig.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("UpdateAppDialogViewState(updateAppDialogConfig=").append(updateDialogConfig).append(')').toString();
    }
}
