/*
 * Abstract binding for the PIN dialog, exposing its eleven views. These are title, subtitle, hint,
 * error, resend and submit texts, a close icon, a code input with its layout, a PinView and a
 * NumberEnterView. It also holds a PinScreenViewState, with an abstract setter for a subclass to
 * implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elvalia.videodownloaderlib.ui.pin.NumberEnterView;
import com.elvalia.videodownloaderlib.ui.pin.PinView;

import app.pin.state.PinScreenViewState;

public abstract class PinDialogBinding extends ViewDataBinding {

    public final AppCompatImageView closeIcon;

    public final TextInputLayout codeInputLayout;

    public final TextInputEditText codeEditText;

    public final TextView errorText;

    public final TextView subtitleText;

    public final NumberEnterView numberPad;
    public final TextView submitText;
    public final TextView hintText;
    public final PinView pinView;
    public final TextView resendText;
    public final TextView titleText;
    /**
     * Read through getViewModel and changed through the abstract setViewModel.
     */
    protected PinScreenViewState viewModel;
    /**
     * Six TextView parameters sit in this list, so keep the order: title, close, input layout,
     * edit text, error, subtitle, number view, submit, hint, PinView, resend. A swap still
     * compiles.
     */
    public PinDialogBinding(Object obj, View view, int i2, TextView textView, AppCompatImageView appCompatImageView, TextInputLayout textInputLayout, TextInputEditText textInputEditText, TextView textView2, TextView textView3, NumberEnterView numberEnterView, TextView textView4, TextView textView5, PinView pinView, TextView textView6) {
        super(obj, view, i2);
        this.titleText = textView;
        this.closeIcon = appCompatImageView;
        this.codeInputLayout = textInputLayout;
        this.codeEditText = textInputEditText;
        this.errorText = textView2;
        this.subtitleText = textView3;
        this.numberPad = numberEnterView;
        this.submitText = textView4;
        this.hintText = textView5;
        this.pinView = pinView;
        this.resendText = textView6;
    }

    public PinScreenViewState getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(PinScreenViewState pinScreenViewState);
}
