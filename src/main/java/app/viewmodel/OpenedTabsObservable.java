/*
 * Observable source for the saved tab list. It reads the JSON stored under
 * "key_opened_tabs_preference" and parses it with Gson into a list of TabItem, or uses a new empty
 * list when nothing is stored. It passes that one list to ViewUtils.emitNext and then completes.
 */
package app.viewmodel;

import app.res.drawable.ViewUtils;

import com.google.gson.Gson;
import com.elvalia.videodownloaderlib.data.app.TabItem;
import com.elvalia.videodownloaderlib.vm.CommonViewModel;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import k.k.b.Intrinsics;

public final class OpenedTabsObservable<T> implements ObservableOnSubscribe<List<TabItem>> {
    public final CommonViewModel viewModel;

    public OpenedTabsObservable(CommonViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void subscribe(ObservableEmitter<List<TabItem>> emitter) {
        Intrinsics.e(emitter, "emitter");
        String json = this.viewModel.liveSharedPreferences.preferences.getString("key_opened_tabs_preference", (String) null);
        if (json != null) {
            // The TypeToken subclass keeps the generic element type, which List.class would lose
            // to erasure.
            Type type = (new OpenedTabsTypeToken()).getType();
            ViewUtils.emitNext(emitter, (new Gson()).<List<TabItem>>fromJson(json, type));
            emitter.onComplete();
        } else {
            ViewUtils.emitNext(emitter, new ArrayList<>());
            emitter.onComplete();
        }

    }
}
