/*
 * Fetches video details through the repository and publishes them as VideoInfoResult values in
 * videoInfoResult. Lookups run on the io scheduler, and the two consumers post results and
 * failures back through LiveData. Subscriptions are collected in one container that is disposed
 * when the ViewModel is cleared.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elvalia.videodownloaderlib.data.repository.VideoInfoRepository;
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfoRequest;
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfoResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class VideoInfoViewModel extends ViewModel {
    public final VideoInfoRepository videoInfoRepository;
    public final CompositeDisposable disposables;
    public final MutableLiveData<VideoInfoResult> videoInfoResult;
    public final MutableLiveData<Boolean> isLoading;

    public VideoInfoViewModel(VideoInfoRepository videoInfoRepository) {
        super();
        this.videoInfoRepository = videoInfoRepository;
        this.disposables = new CompositeDisposable();
        this.videoInfoResult = new MutableLiveData<>();
        this.isLoading = new MutableLiveData<>(false);
    }

    /**
     * Looks the video up on the io scheduler and posts each result, or a failure as an Error.
     */
    public final void getVideoInfo(VideoInfoRequest request) {
        // Each call adds a new subscription without cancelling earlier ones, so overlapping
        // lookups may post results in any order. postValue lets the consumers publish from a
        // background thread.
        this.disposables.add(this.videoInfoRepository.getVideoInfo(request).subscribeOn(Schedulers.io())
                .subscribe(new VideoInfoSuccessConsumer<>(this), new VideoInfoErrorConsumer<>(this)));
    }

    @Override
    public void onCleared() {
        this.disposables.dispose();
        super.onCleared();
    }
}
