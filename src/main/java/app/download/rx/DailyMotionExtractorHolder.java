package app.download.rx;

import app.model.EmptyMarker;

/**
 * Holds the extractor that VideoInfoSubscriber hands on to DailyMotionSource.
 */
public final class DailyMotionExtractorHolder {
    
    public final EmptyMarker extractor;

    public DailyMotionExtractorHolder(EmptyMarker dailyMotionDataExtractor) {
        k.k.b.g.e(dailyMotionDataExtractor, "dailyMotionDataExtractor");
        this.extractor = dailyMotionDataExtractor;
    }
}
