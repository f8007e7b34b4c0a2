package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elvalia.videodownloaderlib.data.repository.VideoInfoRepository;
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfoResult;

/**
 * Exposes video info lookups through videoInfoResult. The consumer classes post into it with
 * postValue, which works from any thread.
 */
public final class VideoInfoViewModel extends ViewModel {
    public final VideoInfoRepository videoInfoRepository;
    public final j.c.b0.a disposables;
    public final MutableLiveData<VideoInfoResult> videoInfoResult;
    public final MutableLiveData<Boolean> isLoading;

    public VideoInfoViewModel(VideoInfoRepository videoInfoRepository) {
        super();
        this.videoInfoRepository = videoInfoRepository;
        this.disposables = new j.c.b0.a();
        this.videoInfoResult = new MutableLiveData<>();
        // isLoading starts false so observers get a value at once. videoInfoResult has no value
        // until the first post.
        this.isLoading = new MutableLiveData<>(false);
    }

    @Override
    public void onCleared() {
        this.disposables.d();
        super.onCleared();
    }
}
