/*
 * Base binding for the home screen. It exposes the brand buttons, the tab flow helper, the bottom
 * bar, the search field and the root layout as final fields, each set once by the constructor,
 * plus two public model references. The super call must run first, as Java requires, and
 * ViewDataBinding receives the component, root and local field count unchanged. How tabModel and
 * the fragment reach the views is left to the subclass that implements the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.browser.tabs.SocialItemViewState;

import com.elvalia.videodownloaderlib.ui.home.BrandLayout;
import com.elvalia.videodownloaderlib.ui.home.BrowserSearchEditText;
import com.elvalia.videodownloaderlib.ui.home.TabHolderFragment;

/**
 * Base binding for the home tab. tabModel and tabFragment start as null, and both setters accept
 * null.
 */
public abstract class HomeTabBinding extends ViewDataBinding {
  @NonNull
  public final BrandLayout homeBrand;

  @NonNull
  public final BrandLayout downloadsBrand;

  @NonNull
  public final BrandLayout browserBrand;

  @NonNull
  public final Flow tabFlow;

  @NonNull
  public final BrandLayout historyBrand;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final BrowserSearchEditText searchEditText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final BrandLayout menuBrand;

  @NonNull
  public final BrandLayout shareBrand;

  @NonNull
  public final BrandLayout bookmarkBrand;

  @NonNull
  public final BrandLayout settingsBrand;

  public SocialItemViewState tabModel;

  public TabHolderFragment tabFragment;

  public HomeTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrandLayout homeBrand, BrandLayout downloadsBrand, BrandLayout browserBrand, Flow tabFlow,
      BrandLayout historyBrand, LinearLayout bottomBar, BrowserSearchEditText searchEditText,
      ConstraintLayout rootLayout, BrandLayout menuBrand, BrandLayout shareBrand,
      BrandLayout bookmarkBrand, BrandLayout settingsBrand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeBrand = homeBrand;
    this.downloadsBrand = downloadsBrand;
    this.browserBrand = browserBrand;
    this.tabFlow = tabFlow;
    this.historyBrand = historyBrand;
    this.bottomBar = bottomBar;
    this.searchEditText = searchEditText;
    this.rootLayout = rootLayout;
    this.menuBrand = menuBrand;
    this.shareBrand = shareBrand;
    this.bookmarkBrand = bookmarkBrand;
    this.settingsBrand = settingsBrand;
  }

  /**
   * The setter is abstract, so this base class never stores the value into tabModel itself; the
   * implementing class decides that.
   */
  public abstract void setTabModel(@Nullable SocialItemViewState tabModel);

  public abstract void setFragment(@Nullable TabHolderFragment fragment);
}
