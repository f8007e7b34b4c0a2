/*
 * Holds whether the app is pro, as a value compared, hashed and printed on that flag alone.
 */
package app.settings.state;

import app.text.StringUtils;

public final class RemoveAdsViewState {

    public final boolean isAppPro;

    public RemoveAdsViewState(boolean isAppPro) {
        this.isAppPro = isAppPro;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof RemoveAdsViewState) && this.isAppPro == ((RemoveAdsViewState) obj).isAppPro;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Returns 1 for true and 0 for false, so equal states hash alike.
        boolean appPro = this.isAppPro;
        if (appPro) {
            return 1;
        }
        return appPro ? 1 : 0;
    }

    @Override
    public final String toString() {
        return StringUtils.appendBoolean(StringUtils.newBuilderFromString("RemoveAdsViewState(isAppPro="), this.isAppPro, ")");
    }
}
