/*
 * Declares the view references and four bindable variables for a settings screen, with no binding
 * logic of its own. A concrete subclass passes in every view and implements the four abstract
 * setters. The constructor forwards the binding component, root view and localFieldCount to
 * ViewDataBinding and stores each view in a final field. The variable fields start null and change
 * only through whatever the subclass setters do.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.settings.state.BlockAdsPreferenceViewState;
import app.settings.state.RemoveAdsViewState;
import app.settings.state.SyncGalleryViewState;
import com.elvalia.videodownloaderlib.ui.settings.SettingsFragment;

public abstract class SettingsBinding extends ViewDataBinding {
    /**
     * The four variable fields are mutable, while every view field is final and fixed at
     * construction.
     */
    public SettingsFragment fragment;
    /**
     * Holds a SyncGalleryViewState and pairs with setSectionItem.
     */
    public SyncGalleryViewState sectionItem;
    /**
     * Holds a BlockAdsPreferenceViewState and pairs with setAboutItem.
     */
    public BlockAdsPreferenceViewState aboutItem;
    /**
     * Holds a RemoveAdsViewState and pairs with setPrivacyItem.
     */
    public RemoveAdsViewState privacyItem;
    /**
     * The class holds four SwitchCompat fields: firstSwitch, secondSwitch, thirdSwitch and
     * fourthSwitch.
     */
    public final SwitchCompat firstSwitch;
    /**
     * The four LinearLayout fields are firstLayout, secondLayout, thirdLayout and fourthLayout.
     */
    public final LinearLayout firstLayout;
    public final TextView firstText;
    /**
     * The two AppCompatImageView fields are firstIcon and secondIcon.
     */
    public final AppCompatImageView firstIcon;
    public final TextView secondText;
    /**
     * Dividers are plain View fields numbered first to fourteenth, interleaved with the text
     * fields in the same order as the constructor parameters.
     */
    public final View firstDivider;
    public final TextView thirdText;
    /**
     * The four ConstraintLayout fields are firstRowLayout through fourthRowLayout.
     */
    public final ConstraintLayout firstRowLayout;
    public final TextView fourthText;
    public final TextView fifthText;
    public final View secondDivider;
    public final AppCompatImageView secondIcon;
    public final TextView sixthText;
    public final TextView seventhText;
    public final ConstraintLayout secondRowLayout;
    public final TextView eighthText;
    public final TextView ninthText;
    public final View thirdDivider;
    public final TextView tenthText;
    public final TextView eleventhText;
    public final TextView twelfthText;
    public final View fourthDivider;
    public final LinearLayout secondLayout;
    public final TextView thirteenthText;
    public final TextView fourteenthText;
    public final View fifthDivider;
    public final View sixthDivider;
    public final TextView fifteenthText;
    public final TextView sixteenthText;
    public final View seventhDivider;
    /**
     * labelText is the only AppCompatTextView; the other text fields are plain TextView, numbered
     * first to twenty-sixth.
     */
    public final AppCompatTextView labelText;
    public final TextView seventeenthText;
    public final View eighthDivider;
    public final TextView eighteenthText;
    public final View ninthDivider;
    public final TextView nineteenthText;
    public final View tenthDivider;
    public final View eleventhDivider;
    public final TextView twentiethText;
    public final SwitchCompat secondSwitch;
    public final TextView twentyFirstText;
    public final ConstraintLayout thirdRowLayout;
    public final TextView twentySecondText;
    public final View twelfthDivider;
    public final TextView twentyThirdText;
    public final LinearLayout thirdLayout;
    public final TextView twentyFourthText;
    public final ConstraintLayout fourthRowLayout;
    public final TextView twentyFifthText;
    public final View thirteenthDivider;
    public final SwitchCompat thirdSwitch;
    public final TextView twentySixthText;
    public final View fourteenthDivider;
    public final LinearLayout fourthLayout;
    public final SwitchCompat fourthSwitch;

    /**
     * All four setters are abstract, so storing the value in its field and scheduling a rebind are
     * up to the subclass.
     */
    public abstract void setAboutItem(BlockAdsPreferenceViewState blockAdsPreferenceViewState);

    public abstract void setFragment(SettingsFragment settingsFragment);

    public abstract void setPrivacyItem(RemoveAdsViewState removeAdsViewState);

    public abstract void setSectionItem(SyncGalleryViewState syncGalleryViewState);

    /**
     * The fifty-five view parameters follow the field declaration order one to one, so a subclass
     * must pass them in exactly this sequence; swapping two of the same type still compiles but
     * wires the wrong view.
     */
    public SettingsBinding(Object bindingComponent, View view, int localFieldCount, SwitchCompat firstSwitch, LinearLayout firstLayout, TextView firstText,
            AppCompatImageView firstIcon, TextView secondText, View firstDivider, TextView thirdText, ConstraintLayout firstRowLayout,
            TextView fourthText, TextView fifthText, View secondDivider, AppCompatImageView secondIcon, TextView sixthText, TextView seventhText,
            ConstraintLayout secondRowLayout, TextView eighthText, TextView ninthText, View thirdDivider, TextView tenthText, TextView eleventhText,
            TextView twelfthText, View fourthDivider, LinearLayout secondLayout, TextView thirteenthText, TextView fourteenthText, View fifthDivider,
            View sixthDivider, TextView fifteenthText, TextView sixteenthText, View seventhDivider, AppCompatTextView labelText, TextView seventeenthText,
            View eighthDivider, TextView eighteenthText, View ninthDivider, TextView nineteenthText, View tenthDivider, View eleventhDivider,
            TextView twentiethText, SwitchCompat secondSwitch, TextView twentyFirstText, ConstraintLayout thirdRowLayout, TextView twentySecondText,
            View twelfthDivider, TextView twentyThirdText, LinearLayout thirdLayout, TextView twentyFourthText, ConstraintLayout fourthRowLayout,
            TextView twentyFifthText, View thirteenthDivider, SwitchCompat thirdSwitch, TextView twentySixthText, View fourteenthDivider,
            LinearLayout fourthLayout, SwitchCompat fourthSwitch) {
        // localFieldCount is handed to ViewDataBinding unchanged, and the assignments below add no
        // checks, so a null view is stored as given.
        super(bindingComponent, view, localFieldCount);
        this.firstSwitch = firstSwitch;
        this.firstLayout = firstLayout;
        this.firstText = firstText;
        this.firstIcon = firstIcon;
        this.secondText = secondText;
        this.firstDivider = firstDivider;
        this.thirdText = thirdText;
        this.firstRowLayout = firstRowLayout;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.secondDivider = secondDivider;
        this.secondIcon = secondIcon;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.secondRowLayout = secondRowLayout;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.thirdDivider = thirdDivider;
        this.tenthText = tenthText;
        this.eleventhText = eleventhText;
        this.twelfthText = twelfthText;
        this.fourthDivider = fourthDivider;
        this.secondLayout = secondLayout;
        this.thirteenthText = thirteenthText;
        this.fourteenthText = fourteenthText;
        this.fifthDivider = fifthDivider;
        this.sixthDivider = sixthDivider;
        this.fifteenthText = fifteenthText;
        this.sixteenthText = sixteenthText;
        this.seventhDivider = seventhDivider;
        this.labelText = labelText;
        this.seventeenthText = seventeenthText;
        this.eighthDivider = eighthDivider;
        this.eighteenthText = eighteenthText;
        this.ninthDivider = ninthDivider;
        this.nineteenthText = nineteenthText;
        this.tenthDivider = tenthDivider;
        this.eleventhDivider = eleventhDivider;
        this.twentiethText = twentiethText;
        this.secondSwitch = secondSwitch;
        this.twentyFirstText = twentyFirstText;
        this.thirdRowLayout = thirdRowLayout;
        this.twentySecondText = twentySecondText;
        this.twelfthDivider = twelfthDivider;
        this.twentyThirdText = twentyThirdText;
        this.thirdLayout = thirdLayout;
        this.twentyFourthText = twentyFourthText;
        this.fourthRowLayout = fourthRowLayout;
        this.twentyFifthText = twentyFifthText;
        this.thirteenthDivider = thirteenthDivider;
        this.thirdSwitch = thirdSwitch;
        this.twentySixthText = twentySixthText;
        this.fourteenthDivider = fourteenthDivider;
        this.fourthLayout = fourthLayout;
        this.fourthSwitch = fourthSwitch;
    }
}
