/*
 * Builds each app ViewModel on request, wiring in the dependencies its constructor needs. Every
 * create call first obtains the file downloader, the browser database and a LiveSharedPreferences
 * wrapper. It then walks a fixed chain of class checks and builds the first match, using fresh
 * repositories over those shared pieces. The preferences wrapper lives in a static holder, so
 * ViewModels made through any factory normally share one instance. An unknown class ends in an
 * IllegalStateException.
 */
package app.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.elvalia.videodownloaderlib.data.browser.db.BrowserDatabase;
import com.elvalia.videodownloaderlib.data.file.FileDownloaderInstanceCreator;
import com.elvalia.videodownloaderlib.data.repository.BrowserDatabaseRepository;
import com.elvalia.videodownloaderlib.data.repository.PrivateVideoRepository;
import com.elvalia.videodownloaderlib.data.repository.SavedVideoRepository;
import com.elvalia.videodownloaderlib.data.repository.VideoInfoRepository;
import com.elvalia.videodownloaderlib.network.downloader.VideoDownloader;
import com.elvalia.videodownloaderlib.vm.CommonViewModel;
import com.elvalia.videodownloaderlib.vm.WhatsAppStatusSaveViewModel;
import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterCore;

import app.download.rx.DailyMotionExtractorHolder;
import app.download.rx.PlaceholderOne;
import app.download.rx.PlaceholderThree;
import app.download.rx.PlaceholderTwo;
import app.download.rx.TwitterVideoSource;
import app.download.rx.VideoSourceConstants;
import app.download.source.ContextHolder;
import app.model.EmptyMarker;
import app.model.UrlParser;
import app.prefs.LiveSharedPreferences;
import app.prefs.LiveSharedPreferencesHolder;

import java.util.Objects;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Kept for the whole life of the factory and handed to repositories and helpers; it also opens
     * the shared preferences file.
     */
    public final Context context;

    public ViewModelFactory(Context context) {
        this.context = context;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // These lookups run on every call, before the class is checked, so even ViewModels that
        // need neither still depend on both succeeding. A null downloader throws
        // NullPointerException here.
        VideoDownloader fileDownloaderInstance = FileDownloaderInstanceCreator.Companion.getFileDownloaderInstance(this.context);
        Objects.requireNonNull(fileDownloaderInstance);
        BrowserDatabase browserDatabase = BrowserDatabase.Companion.getInstance(this.context);
        Context context = this.context;
        // shared preferences wrapper is created once and cached in the holder
        LiveSharedPreferences liveSharedPreferences = LiveSharedPreferencesHolder.instance;
        if (liveSharedPreferences == null) {
            // Reached only when the holder is empty. Mode 0 is the private mode, so only this app
            // can read the file.
            SharedPreferences sharedPreferences = context.getSharedPreferences("lyrebird_video_downloader", 0);
            liveSharedPreferences = new LiveSharedPreferences(sharedPreferences);
        }
        // Writing back on every call keeps the holder set after the first create, so later calls
        // and the FileSaveViewModel branch reuse this wrapper.
        LiveSharedPreferencesHolder.instance = liveSharedPreferences;
        Objects.requireNonNull(liveSharedPreferences);
        // isAssignableFrom matches when the requested class is the listed class or one of its
        // supertypes, so the order of these checks decides which class a broad request gets.
        if (modelClass.isAssignableFrom(AppPreferences.class)) {
            return (T) new AppPreferences(liveSharedPreferences);
        } else if (modelClass.isAssignableFrom(BrowserViewModel.class)) {
            return (T) new BrowserViewModel(liveSharedPreferences);
        } else if (modelClass.isAssignableFrom(CommonViewModel.class)) {
            // The common, bookmark and history ViewModels each get a new repository over the same
            // database's history and bookmark DAOs.
            BrowserDatabaseRepository commonRepository = new BrowserDatabaseRepository(browserDatabase.historyDao(), browserDatabase.bookmarkDao());
            return (T) new CommonViewModel(liveSharedPreferences, commonRepository);
        } else if (modelClass.isAssignableFrom(DirectoryBrowserViewModel.class)) {
            return (T) new DirectoryBrowserViewModel(liveSharedPreferences);
        } else if (modelClass.isAssignableFrom(DownloadViewModel.class)) {
            return (T) new DownloadViewModel(liveSharedPreferences, fileDownloaderInstance);
        } else if (modelClass.isAssignableFrom(WhatsAppStatusSaveViewModel.class)) {
            return (T) new WhatsAppStatusSaveViewModel(liveSharedPreferences, new ContextHolder(this.context));
        } else if (modelClass.isAssignableFrom(FileSaveViewModel.class)) {
            Context appContext = this.context;
            // The holder was already filled earlier in this call, so this lookup normally returns
            // the same wrapper and the null branch is not taken.
            LiveSharedPreferences filePreferences = LiveSharedPreferencesHolder.instance;
            if (filePreferences == null) {
                SharedPreferences sharedPreferences = appContext.getSharedPreferences("lyrebird_video_downloader", 0);
                filePreferences = new LiveSharedPreferences(sharedPreferences);
            }
            LiveSharedPreferencesHolder.instance = filePreferences;
            Objects.requireNonNull(filePreferences);
            return (T) new FileSaveViewModel(filePreferences, new ContextHolder(this.context));
        } else {
            if (modelClass.isAssignableFrom(VideoInfoViewModel.class)) {
                // The Twitter API client comes from the TwitterCore singleton rather than being
                // created here.
                TwitterCore twitterCore = TwitterCore.getInstance();
                TwitterApiClient apiClient = twitterCore.getApiClient();
                TwitterVideoSource twitterVideoSource = new TwitterVideoSource(apiClient, new UrlParser());
                PlaceholderOne placeholderOne = new PlaceholderOne();
                VideoSourceConstants videoSourceConstants = new VideoSourceConstants();
                EmptyMarker emptyMarker = new EmptyMarker();
                DailyMotionExtractorHolder dailyMotionExtractorHolder = new DailyMotionExtractorHolder(emptyMarker);
                PlaceholderThree placeholderThree = new PlaceholderThree();
                PlaceholderTwo placeholderTwo = new PlaceholderTwo();
                // The repository receives the downloader, the Twitter source and the remaining
                // source objects in this fixed positional order, and each one is built fresh for
                // this ViewModel.
                VideoInfoRepository videoInfoRepository = new VideoInfoRepository(fileDownloaderInstance, twitterVideoSource, placeholderOne, videoSourceConstants, dailyMotionExtractorHolder, placeholderThree, placeholderTwo);
                return (T) new VideoInfoViewModel(videoInfoRepository);
            } else if (modelClass.isAssignableFrom(SavedVideosViewModel2.class)) {
                // SavedVideosViewModel2 also receives the shared preferences, while
                // SavedVideosViewModel below gets only its own new repository.
                SavedVideoRepository savedVideoRepository = new SavedVideoRepository(this.context);
                return (T) new SavedVideosViewModel2(savedVideoRepository, liveSharedPreferences);
            } else if (modelClass.isAssignableFrom(PinViewModel.class)) {
                return (T) new PinViewModel(liveSharedPreferences);
            } else if (modelClass.isAssignableFrom(PrivateVideosViewModel.class)) {
                PrivateVideoRepository privateVideoRepository = new PrivateVideoRepository(this.context);
                return (T) new PrivateVideosViewModel(this.context, privateVideoRepository, liveSharedPreferences);
            } else if (modelClass.isAssignableFrom(SavedVideosViewModel.class)) {
                SavedVideoRepository savedVideoRepository = new SavedVideoRepository(this.context);
                return (T) new SavedVideosViewModel(savedVideoRepository);
            } else if (modelClass.isAssignableFrom(ModifyPinViewModel.class)) {
                return (T) new ModifyPinViewModel(liveSharedPreferences);
            } else if (modelClass.isAssignableFrom(BookmarkViewModel.class)) {
                BrowserDatabaseRepository bookmarkRepository = new BrowserDatabaseRepository(browserDatabase.historyDao(), browserDatabase.bookmarkDao());
                return (T) new BookmarkViewModel(bookmarkRepository);
            } else if (!modelClass.isAssignableFrom(HistoryViewModel.class)) {
                throw new IllegalStateException("Can not construct this");
            } else {
                BrowserDatabaseRepository historyRepository = new BrowserDatabaseRepository(browserDatabase.historyDao(), browserDatabase.bookmarkDao());
                return (T) new HistoryViewModel(historyRepository);
            }
        }
    }
}
