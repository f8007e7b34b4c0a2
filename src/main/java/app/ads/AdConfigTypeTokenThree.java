package app.ads;

import com.elvalia.adlib.model.AdConfig;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type of the remote ad config, read by AdNativeDialog.
 */
public final class AdConfigTypeTokenThree extends TypeToken<AdConfig> {
}
