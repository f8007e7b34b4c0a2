/*
 * Captures the DailyMotionMetadata type as a Gson TypeToken, so its getType result can be passed
 * to fromJson.
 */
package app.download.source;

import com.elvalia.videodownloaderlib.data.dailymotion.DailyMotionMetadata;

public final class DailyMotionMetadataTypeToken extends com.google.gson.reflect.TypeToken<DailyMotionMetadata> {
}
