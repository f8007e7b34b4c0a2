/*
 * Holds browser screen state for the UI: which tab screen is shown, which action button is
 * displayed, and the video last handed to the browser. Screen state goes out through
 * tabScreenState, which starts on the home page. showBrowserWithVideo stores the video and then
 * posts a browser state, and every posted state takes its video from that stored field. The search
 * engine is read from shared preferences on each call, and the disposable container is released
 * when the ViewModel is cleared.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elvalia.videodownloaderlib.data.browser.BrowserActionButtonType;
import com.elvalia.videodownloaderlib.data.browser.TabScreenType;
import com.elvalia.videodownloaderlib.data.videoinfo.DownloadVideoInfo;
import com.elvalia.videodownloaderlib.data.web.SearchEngine;

import app.browser.tabs.TabHolderScreenViewState;
import app.prefs.LiveSharedPreferences;
import io.reactivex.disposables.CompositeDisposable;

public final class BrowserViewModel extends ViewModel {
    public final LiveSharedPreferences liveSharedPreferences;
    public final CompositeDisposable disposables;
    public final MutableLiveData<TabHolderScreenViewState> tabScreenState;
    public final MutableLiveData<BrowserActionButtonType> actionButtonState;
    public DownloadVideoInfo videoInfo;

    public BrowserViewModel(LiveSharedPreferences liveSharedPreferences) {
        super();
        this.liveSharedPreferences = liveSharedPreferences;
        this.disposables = new CompositeDisposable();
        // Starts on the home page with no video, so observers get a value at once and
        // isBrowserScreen stays false until a browser state is posted.
        this.tabScreenState = new MutableLiveData<>(new TabHolderScreenViewState(TabScreenType.HOME_PAGE, null));
        this.actionButtonState = new MutableLiveData<>(BrowserActionButtonType.RELOAD);
    }

    public final SearchEngine getSearchEngine() {
        LiveSharedPreferences prefs = this.liveSharedPreferences;

        SearchEngine engine;
        // Stored codes 0 to 10 map one to one onto engines. A missing key reads as 1 and any other
        // code falls to the default, so both give GOOGLE; a stored 3 gives BING and 42 gives
        // GOOGLE.
        switch (prefs.preferences.getInt("key_search_engine_preference", 1)) {
            case 0:
                engine = SearchEngine.CUSTOM_URL;
                break;
            case 1:
                engine = SearchEngine.GOOGLE;
                break;
            case 2:
                engine = SearchEngine.ASK;
                break;
            case 3:
                engine = SearchEngine.BING;
                break;
            case 4:
                engine = SearchEngine.YAHOO;
                break;
            case 5:
                engine = SearchEngine.START_PAGE;
                break;
            case 6:
                engine = SearchEngine.START_PAGE_MOBILE;
                break;
            case 7:
                engine = SearchEngine.DUCK_DUCK_GO_PRIVACY;
                break;
            case 8:
                engine = SearchEngine.DUCK_DUCK_GO_LITE_PRIVACY;
                break;
            case 9:
                engine = SearchEngine.BAIDU_CHINESE;
                break;
            case 10:
                engine = SearchEngine.YANDEX_RUSSIAN;
                break;
            default:
                engine = SearchEngine.GOOGLE;
        }

        return engine;
    }

    public final boolean isBrowserScreen() {
        TabHolderScreenViewState state = this.tabScreenState.getValue();
        // A null state counts as not the browser screen. States are sent with postValue, so a
        // check made right after posting may still see the previous screen.
        return (state != null ? state.tabScreenType : null) == TabScreenType.BROWSER;
    }

    public final void setActionButtonType(BrowserActionButtonType browserActionButtonType) {
        this.actionButtonState.setValue(browserActionButtonType);
    }

    public final void showBrowserWithVideo(DownloadVideoInfo videoInfo) {
        this.videoInfo = videoInfo;
        this.postTabScreenState(new TabHolderScreenViewState(TabScreenType.BROWSER, videoInfo));
    }

    public final void postTabScreenState(TabHolderScreenViewState tabHolderScreenViewState) {
        // Only the screen type is taken from the argument and the video always comes from the
        // videoInfo field, so showBrowserWithVideo must set that field before posting.
        this.tabScreenState.postValue(new TabHolderScreenViewState(tabHolderScreenViewState.tabScreenType, videoInfo));
    }

    @Override
    public void onCleared() {
        this.disposables.dispose();
        super.onCleared();
    }
}
