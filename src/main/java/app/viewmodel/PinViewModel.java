/*
 * View model for the PIN screen. It publishes the screen state and a submitted email through
 * LiveData and keeps the entered PIN and the email between calls. State changes go through
 * postPinState, which uses postValue.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elvalia.videodownloaderlib.data.pin.PinSectionType;

import app.pin.state.PinScreenViewState;
import app.prefs.LiveSharedPreferences;

import k.k.b.Intrinsics;

public final class PinViewModel extends ViewModel {
    public final LiveSharedPreferences liveSharedPreferences;
    public final MutableLiveData<PinScreenViewState> pinState = new MutableLiveData<PinScreenViewState>();
    public final MutableLiveData<String> emailLiveData = new MutableLiveData<String>();
    public String email;

    /**
     * Starts at -1967, and submitEmail copies whatever value it holds into each state it posts.
     */
    public int enteredPin;

    public final void postPinState(PinScreenViewState pinScreenViewState) {
        Intrinsics.e(pinScreenViewState, "pinScreenViewState");
        this.pinState.postValue(pinScreenViewState);
    }

    /**
     * A valid email keeps the current section and publishes the email. An invalid one switches to
     * EMAIL_AGAIN. Both keep the entered PIN.
     */
    public final void submitEmail(String email, boolean emailValid) {
        Intrinsics.e(email, "email");
        this.email = email;
        if (emailValid) {
            // getValue returns the last applied state, not one still queued by postValue, so the
            // section reused here can lag a post made just before.
            PinScreenViewState state = pinState.getValue();
            PinSectionType sectionType = state != null ? state.pinSectionType : null;
            Intrinsics.c(sectionType);
            postPinState(new PinScreenViewState(sectionType, this.enteredPin, emailValid, null, 8));
            emailLiveData.postValue(this.email);
        } else {

            // This branch does not read the current state at all.
            postPinState(new PinScreenViewState(PinSectionType.EMAIL_AGAIN, this.enteredPin, emailValid, null, 8));
        }
    }

    public PinViewModel(LiveSharedPreferences liveSharedPreferences) {
        super();
        Intrinsics.e(liveSharedPreferences, "liveSharedPreferences");
        this.liveSharedPreferences = liveSharedPreferences;
        this.enteredPin = -1967;
        this.email = "";
    }
}
