/*
 * Holds the views of a how-to screen as final fields set once by the constructor in its parameter
 * order. They are back and close buttons, a title and subtitle, two step layouts, five step texts,
 * an action card and a preview image. The owning WhatsAppHowToFragment sits in a protected field,
 * read through getFragment and written by a subclass's setFragment.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.elvalia.videodownloaderlib.ui.whatsapp.WhatsAppHowToFragment;

public abstract class WhatsAppHowToBinding extends ViewDataBinding {
    public final AppCompatImageView backButton;
    public final AppCompatImageView closeButton;
    public final TextView titleView;
    public final TextView subtitleView;
    public final LinearLayout firstStepLayout;
    public final LinearLayout secondStepLayout;
    public final TextView firstStepText;
    public final TextView secondStepText;
    public final TextView thirdStepText;
    public final TextView fourthStepText;
    public final TextView fifthStepText;
    public final CardView actionCard;
    public final AppCompatImageView previewImage;
    /**
     * Protected, so outside code reaches the fragment only through getFragment.
     */
    protected WhatsAppHowToFragment fragment;

    /**
     * Arguments map one-to-one onto the fields in this order; swapping two TextViews would still
     * compile but would bind the wrong views.
     */
    public WhatsAppHowToBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView backButton
            , AppCompatImageView closeButton
            , TextView titleView
            , TextView subtitleView
            , LinearLayout firstStepLayout
            , LinearLayout secondStepLayout
            , TextView firstStepText
            , TextView secondStepText
            , TextView thirdStepText
            , TextView fourthStepText
            , TextView fifthStepText
            , CardView actionCard
            , AppCompatImageView previewImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.firstStepLayout = firstStepLayout;
        this.secondStepLayout = secondStepLayout;
        this.firstStepText = firstStepText;
        this.secondStepText = secondStepText;
        this.thirdStepText = thirdStepText;
        this.fourthStepText = fourthStepText;
        this.fifthStepText = fifthStepText;
        this.actionCard = actionCard;
        this.previewImage = previewImage;
    }

    public WhatsAppHowToFragment getFragment() {
        return fragment;
    }

    /**
     * Abstract; the implementing binding decides how the new fragment is stored and whether any
     * views are rebound.
     */
    public abstract void setFragment(WhatsAppHowToFragment fragment);
}
