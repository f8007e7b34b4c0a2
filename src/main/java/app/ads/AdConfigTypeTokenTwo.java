package app.ads;

import com.elvalia.adlib.model.AdConfig;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type of the remote ad config, read by AdInterstitial.
 */
public final class AdConfigTypeTokenTwo extends TypeToken<AdConfig> {
}
