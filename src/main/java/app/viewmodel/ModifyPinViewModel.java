/*
 * View model for changing the PIN, keeping the preferences wrapper it was built with. Its state
 * LiveData starts in the ENTER_CURRENT section, so observers receive that state as soon as they
 * subscribe.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elvalia.videodownloaderlib.data.pin.ModifyPinSectionType;

import app.pin.state.ModifyPinViewState;
import app.prefs.LiveSharedPreferences;

import k.k.b.Intrinsics;

public final class ModifyPinViewModel extends ViewModel {
    public final MutableLiveData<ModifyPinViewState> modifyState;
    public final LiveSharedPreferences liveSharedPreferences;

    public ModifyPinViewModel(LiveSharedPreferences liveSharedPreferences) {
        super();
        Intrinsics.e(liveSharedPreferences, "liveSharedPreferences");
        this.liveSharedPreferences = liveSharedPreferences;
        this.modifyState = new MutableLiveData<ModifyPinViewState>(new ModifyPinViewState(ModifyPinSectionType.ENTER_CURRENT));
    }
}
