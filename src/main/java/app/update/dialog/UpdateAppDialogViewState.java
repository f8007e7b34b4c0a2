/*
 * Immutable wrapper around a single update dialog configuration. Equality, hashing and printing
 * all delegate to that configuration.
 */
package app.update.dialog;

import com.elvalia.dialogslib.updateapp.UpdateAppDialogConfig;

import java.util.Objects;

public final class UpdateAppDialogViewState {
    public final UpdateAppDialogConfig config;

    public UpdateAppDialogViewState(UpdateAppDialogConfig config) {
        this.config = config;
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
        // Objects.equals treats two null configs as equal and otherwise defers to the config's own
        // equals.
        if (!Objects.equals(config, other.config)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Depends entirely on the config's own hashCode, so equal configs give equal hashes; a
        // null config throws NullPointerException here.
        return config.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("UpdateAppDialogViewState(updateAppDialogConfig=").append(config).append(')').toString();
    }
}
