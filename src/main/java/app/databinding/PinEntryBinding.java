/*
 * Declares the views of a PIN entry screen together with the ModifyPinViewState that drives its
 * hint text: a back button, a page title, a PIN display, a number pad and a hint line. Subclasses
 * receive the views in their constructor and implement setPinEntry, which stores the state and
 * schedules a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.pin.state.ModifyPinViewState;

import com.elvalia.videodownloaderlib.ui.pin.NumberEnterView;
import com.elvalia.videodownloaderlib.ui.pin.PinView;

public abstract class PinEntryBinding extends ViewDataBinding {
    public final AppCompatImageView backButton;
    public final NumberEnterView numberEnterView;
    public final TextView pageTitle;
    public final PinView pinView;
    public final TextView hintView;
    /**
     * Latest state passed to setPinEntry; the binding pass reads it when it runs.
     */
    public ModifyPinViewState pinState;

    public PinEntryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView backButton
            , NumberEnterView numberEnterView
            , TextView pageTitle
            , PinView pinView
            , TextView hintView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.numberEnterView = numberEnterView;
        this.pageTitle = pageTitle;
        this.pinView = pinView;
        this.hintView = hintView;
    }

    public abstract void setPinEntry(ModifyPinViewState pinState);
}
