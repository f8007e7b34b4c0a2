/*
 * Binds a PIN and email setup screen to a PinScreenViewState and switches the visible views by the
 * state's section type. setViewModel stores the state, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock and
 * derives every text and visibility from the section ordinal and user type. It then writes all of
 * them to the views in one block. The views live in the PinDialogBinding parent and come from a
 * twelve-slot bindings array.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.videodownloaderlib.R;
import app.pin.state.PinScreenViewState;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elvalia.videodownloaderlib.data.pin.UserType;
import com.elvalia.videodownloaderlib.ui.pin.NumberEnterView;
import com.elvalia.videodownloaderlib.ui.pin.PinView;

public class SetPinBinding extends PinDialogBinding {

    /**
     * Only the back button and the email field are found by id, at slots 10 and 11. Slots 1 to 9
     * hold the nine views whose tags the constructor clears, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.back, 10);
        sViewsWithIds.put(R.id.email_editText, 11);
    }

    public SetPinBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private SetPinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so the slot numbers jump about: for
        // example, the pin view is slot 8 and the number pad is slot 9.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (AppCompatImageView) bindings[10]
                , (TextInputLayout) bindings[5]
                , (TextInputEditText) bindings[11]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (NumberEnterView) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (PinView) bindings[8]
                , (TextView) bindings[7]
        );
        this.errorText.setTag(null);
        this.mDirtyFlags = -1L;
        this.codeInputLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitText.setTag(null);
        this.numberPad.setTag(null);
        this.titleText.setTag(null);
        this.hintText.setTag(null);
        this.pinView.setTag(null);
        this.resendText.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone marks a full rebind. executeBindings tests the 0x3 mask, so either
            // this bit or the variable bit redoes every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(PinScreenViewState ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Or-ing keeps any pending full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding property with id 16.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PinScreenViewState ViewModel = this.viewModel;
        // Starts at 0, which is View.VISIBLE, and is only lowered to GONE further down, unlike the
        // other results, which each branch assigns.
        int numberPadVisibility = 0;
        int codeInputLayoutVisibility;
        String hintString;
        int pinViewVisibility;
        int subtitleVisibility;
        int hintVisibility;
        String submitLabel;
        int errorTextVisibility;
        String titleString;
        String subtitleString;
        int submitVisibility;
        int resendVisibility;
        // When the flags are dirty but the state is null, the else branch leaves every visibility
        // at 0 (VISIBLE) and every text null. All views then show with null text.
        if ((dirtyFlags & 0x3L) != 0L && ViewModel != null) {
            // Section ordinal 0 shows the pin view and hides the code input layout; every other
            // ordinal does the reverse.
            codeInputLayoutVisibility = ViewModel.pinSectionType.ordinal() != 0 ? View.VISIBLE : View.GONE;
            Context context = getRoot().getContext();
            String placeholderFormat = context.getString(R.string.pin_place_holder);
            // Passes the entered PIN, converted to text, as the single argument to the
            // pin_place_holder format string.
            hintString = String.format(placeholderFormat, new Object[]{String.valueOf(ViewModel.enteredPin)});
            pinViewVisibility = ViewModel.pinSectionType.ordinal() != 0 ? View.GONE : View.VISIBLE;
            int sectionOrdinal = ViewModel.pinSectionType.ordinal();
            // The subtitle shows on ordinals 1 and 2: ordinal 2 gives VISIBLE, while ordinal 0
            // gives GONE.
            subtitleVisibility = sectionOrdinal != 1 && sectionOrdinal != 2 ? View.GONE : View.VISIBLE;
            // The hint line shows only on ordinal 1, and the error text below follows the same
            // rule.
            hintVisibility = ViewModel.pinSectionType.ordinal() != 1 ? View.GONE : View.VISIBLE;

            Context submitContext = getRoot().getContext();
            int submitOrdinal = ViewModel.pinSectionType.ordinal();
            // Submit label: ordinal 1 gives next, ordinal 2 gives done, and any other ordinal
            // gives an empty string.
            if (submitOrdinal != 1) {
                if (submitOrdinal != 2) {
                    submitLabel = "";
                } else {
                    submitLabel = submitContext.getString(R.string.done);
                }
            } else {
                submitLabel = submitContext.getString(R.string.next);
            }
            errorTextVisibility = ViewModel.pinSectionType.ordinal() != 1 ? View.GONE : View.VISIBLE;
            // Hides the number pad outside ordinal 0; on ordinal 0 it keeps its VISIBLE default.
            if (ViewModel.pinSectionType.ordinal() != 0) {
                numberPadVisibility = View.GONE;
            }

            Context titleContext = getRoot().getContext();
            // Title: any ordinal but 0 uses set_email. On ordinal 0, the title is enter_pin when
            // the user type's ordinal is 0, and set_pin for any other user type or a null one.
            if (ViewModel.pinSectionType.ordinal() != 0) {
                titleString = titleContext.getString(R.string.set_email);
            } else {
                UserType userType = ViewModel.userType;
                if (userType != null) {
                    if (userType.ordinal() != 0) {
                        titleString = titleContext.getString(R.string.set_pin);
                    } else {
                        titleString = titleContext.getString(R.string.enter_pin);
                    }
                    if (titleString == null) {
                        titleString = titleContext.getString(R.string.set_pin);
                    }
                } else {
                    titleString = titleContext.getString(R.string.set_pin);
                }
            }

            Context subtitleContext = getRoot().getContext();
            // Subtitle text: ordinal 1 gives the add-an-email prompt, ordinal 2 gives email_again,
            // and any other ordinal gives an empty string.
            int subtitleOrdinal = ViewModel.pinSectionType.ordinal();
            if (subtitleOrdinal != 1) {
                if (subtitleOrdinal != 2) {
                    subtitleString = "";
                } else {
                    subtitleString = subtitleContext.getString(R.string.email_again);
                }
            } else {
                subtitleString = subtitleContext.getString(R.string.add_an_email_to_prevent_you_forgetting_the_pin);
            }
            // Submit shows on every ordinal but 0, and resend shows only on 0.
            submitVisibility = ViewModel.pinSectionType.ordinal() != 0 ? View.VISIBLE : View.GONE;
            resendVisibility = ViewModel.pinSectionType.ordinal() != 0 ? View.GONE : View.VISIBLE;
        } else {
            resendVisibility = 0;
            submitVisibility = 0;
            pinViewVisibility = 0;
            subtitleVisibility = 0;
            hintVisibility = 0;
            errorTextVisibility = 0;
            subtitleString = null;
            submitLabel = null;
            titleString = null;
            codeInputLayoutVisibility = 0;
            numberPadVisibility = 0;
            hintString = null;
        }
        // All thirteen view updates happen together whenever either dirty bit was set; no view is
        // updated on its own.
        if ((dirtyFlags & 0x3L) != 0L) {
            this.errorText.setVisibility(errorTextVisibility);
            this.codeInputLayout.setVisibility(codeInputLayoutVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, subtitleString);
            this.subtitleText.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.submitText, submitLabel);
            this.submitText.setVisibility(submitVisibility);
            this.numberPad.setVisibility(numberPadVisibility);
            TextViewBindingAdapter.setText(this.titleText, titleString);
            TextViewBindingAdapter.setText(this.hintText, hintString);
            this.hintText.setVisibility(hintVisibility);
            this.pinView.setVisibility(pinViewVisibility);
            TextViewBindingAdapter.setText(this.resendText, titleString);
            this.resendText.setVisibility(resendVisibility);
        }
    }
}
