/*
 * Abstract binding for one tutorial page layout. It holds references to a page image, a divider,
 * skip and next images, a card with two icons and four text views, and one pageItem variable of
 * type GeneralVideoDownloadTutorialViewState.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.tutorial.general.GeneralVideoDownloadTutorialViewState;

public abstract class TutorialPageBinding extends ViewDataBinding {

    public final CardView cardContainer;

    public final AppCompatImageView iconLeft;

    public final AppCompatImageView iconRight;

    public final AppCompatImageView nextImage;

    public final View pageDivider;

    public final AppCompatImageView pageImage;

    public final AppCompatImageView skipImage;

    public final TextView titleText, subtitleText, actionText, counterText;

    /**
     * pageItem is protected and read through getPageItem, and it stays null until an
     * implementation of setPageItem assigns it.
     */
    protected GeneralVideoDownloadTutorialViewState pageItem;

    /**
     * The constructor only stores the views; nothing reaches them until a concrete binding runs
     * its bindings.
     */
    public TutorialPageBinding(Object obj, View view, int i, AppCompatImageView pageImage, View pageDivider, AppCompatImageView skipImage, AppCompatImageView nextImage, CardView cardContainer, AppCompatImageView iconLeft, AppCompatImageView iconRight, TextView titleText, TextView subtitleText, TextView actionText, TextView counterText) {
        super(obj, view, i);
        this.pageImage = pageImage;
        this.pageDivider = pageDivider;
        this.skipImage = skipImage;
        this.nextImage = nextImage;
        this.cardContainer = cardContainer;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.counterText = counterText;
    }

    public GeneralVideoDownloadTutorialViewState getPageItem() {
        return pageItem;
    }

    public abstract void setPageItem(GeneralVideoDownloadTutorialViewState generalVideoDownloadTutorialViewState);
}
