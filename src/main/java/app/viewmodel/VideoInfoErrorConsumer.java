/*
 * Receives a video lookup failure, casts it to Throwable and posts it to the view model as a
 * VideoInfoResult.Error around a new Exception.
 */
package app.viewmodel;

import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfoResult;

public final class VideoInfoErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final VideoInfoViewModel viewModel;

    public VideoInfoErrorConsumer(VideoInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object value) {
        Throwable it = (Throwable) value;
        this.viewModel.videoInfoResult.postValue(new VideoInfoResult.Error(new Exception(it)));
    }
}
