/*
 * Forwards each video lookup result unchanged to the view model's videoInfoResult LiveData, after
 * casting the raw value to VideoInfoResult.
 */
package app.viewmodel;

import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfoResult;

public final class VideoInfoSuccessConsumer<T> implements io.reactivex.functions.Consumer {
    public final VideoInfoViewModel viewModel;

    public VideoInfoSuccessConsumer(VideoInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object value) {
        VideoInfoResult it = (VideoInfoResult) value;
        this.viewModel.videoInfoResult.postValue(it);
    }
}
