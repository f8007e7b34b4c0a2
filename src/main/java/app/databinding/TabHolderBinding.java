/*
 * Binds a home panel of eight brand tiles. A SocialItemViewState sets the visibility of seven
 * tiles, and a TabHolderFragment receives clicks on all eight. Setters store the value, set a
 * dirty bit and request a rebind. executeBindings clears the bits under the lock and updates only
 * the flagged groups. Six tiles load a link string into the fragment's search, and two hide the
 * keyboard and open another fragment in the host activity. Tile field names do not match their
 * targets: pairings come from executeBindings and onItemClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentActivity;

import app.R;
import app.browser.tabs.SocialItemViewState;
import app.ui.click.PositionClickListener;

import com.elvalia.videodownloaderlib.ui.appfamily.AppFamilyFragment;
import com.elvalia.videodownloaderlib.ui.home.BrandLayout;
import com.elvalia.videodownloaderlib.ui.home.BrowserSearchEditText;
import com.elvalia.videodownloaderlib.ui.home.TabHolderFragment;
import com.elvalia.videodownloaderlib.ui.home.VideoDownloaderActivity;
import com.elvalia.videodownloaderlib.ui.whatsapp.WhatsAppStatusSaveFragment;

public class TabHolderBinding extends HomeTabBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Lists the four views found by id rather than by binding tag, in slots 9 to 12 of the
     * 13-entry array. Slot 0 is the root and slots 1 to 8 are the tiles.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_editText, 9);
        sViewsWithIds.put(R.id.social_top_container, 10);
        sViewsWithIds.put(R.id.flow, 11);
        sViewsWithIds.put(R.id.native_ad_container, 12);
    }

    // views
    public final LinearLayout rootLayout2;

    /**
     * Listener ids by field: mCallback5 is 8, mCallback6 is 6, mCallback7 is 4, mCallback8 is 2,
     * mCallback9 is 7, mCallback10 is 5, mCallback11 is 3 and mCallback12 is 1. executeBindings
     * attaches them to tiles out of field order.
     */
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback11;
    public final View.OnClickListener mCallback12;

    /**
     * Dirty bits are 0x1 for the fragment, 0x2 for the tab model and 0x4 for a full rebind. The
     * value -1 marks everything until the constructor's invalidateAll sets 0x4.
     */
    public long mDirtyFlags = -1L;

    public TabHolderBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills 13 slots: by binding tag for the root and the eight tiles, and by id
        // for the other four views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private TabHolderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (BrandLayout) bindings[8]
                , (BrandLayout) bindings[4]
                , (BrandLayout) bindings[1]
                , (Flow) bindings[11]
                , (BrandLayout) bindings[2]
                , (LinearLayout) bindings[12]
                , (BrowserSearchEditText) bindings[9]
                , (ConstraintLayout) bindings[10]
                , (BrandLayout) bindings[7]
                , (BrandLayout) bindings[5]
                , (BrandLayout) bindings[3]
                , (BrandLayout) bindings[6]
        );
        // Clears the binding tags of the eight tiles and the root; the four id-mapped views are
        // left alone.
        this.homeBrand.setTag(null);
        this.downloadsBrand.setTag(null);
        this.browserBrand.setTag(null);
        this.historyBrand.setTag(null);
        this.rootLayout2 = (LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.menuBrand.setTag(null);
        this.shareBrand.setTag(null);
        this.bookmarkBrand.setTag(null);
        this.settingsBrand.setTag(null);
        // Registers this binding on the root under the data binding tag id, where
        // DataBindingUtil.getBinding finds it.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        mCallback5 = new PositionClickListener(this, 8);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback7 = new PositionClickListener(this, 4);
        mCallback8 = new PositionClickListener(this, 2);
        mCallback9 = new PositionClickListener(this, 7);
        mCallback10 = new PositionClickListener(this, 5);
        mCallback11 = new PositionClickListener(this, 3);
        mCallback12 = new PositionClickListener(this, 1);
        // Comes after the listeners are created, so the first pass attaches non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes both group tests (0x6 and 0x4), so a full pass redoes the
            // visibilities and the listeners.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The fragment-only bit 0x1 also counts as pending, though no view depends on it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock; bits set by a setter during this pass wait for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SocialItemViewState tabModelViewState = tabModel;
        // Defaults of 0 equal View.VISIBLE, so with a null tabModel all seven tiles are shown.
        int tabModelSocialVisibilityTiktokToViewVisibility = 0;
        int tabModelSocialVisibilityDailymotionToViewVisibility = 0;
        int tabModelSocialVisibilityInstagramToViewVisibility = 0;
        int tabModelSocialVisibilityWhatsappToViewVisibility = 0;
        int tabModelSocialVisibilityFacebookToViewVisibility = 0;
        int tabModelSocialVisibilityVimeoToViewVisibility = 0;
        int tabModelSocialVisibilityTwitterToViewVisibility = 0;

        // 0x6 is the tab-model bit 0x2 plus the full-rebind bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            if (tabModelViewState != null) {

                // read tabModel.toViewVisibility(tabModel.socialVisibility.instagram)
                tabModelSocialVisibilityInstagramToViewVisibility = tabModelViewState.toViewVisibility(tabModelViewState.socialVisibility.getInstagram());
                // read tabModel.toViewVisibility(tabModel.socialVisibility.whatsapp)
                tabModelSocialVisibilityWhatsappToViewVisibility = tabModelViewState.toViewVisibility(tabModelViewState.socialVisibility.getWhatsapp());
                // read tabModel.toViewVisibility(tabModel.socialVisibility.facebook)
                tabModelSocialVisibilityFacebookToViewVisibility = tabModelViewState.toViewVisibility(tabModelViewState.socialVisibility.getFacebook());
                // read tabModel.toViewVisibility(tabModel.socialVisibility.tiktok)
                tabModelSocialVisibilityTiktokToViewVisibility = tabModelViewState.toViewVisibility(tabModelViewState.socialVisibility.getTiktok());
                // read tabModel.toViewVisibility(tabModel.socialVisibility.twitter)
                tabModelSocialVisibilityTwitterToViewVisibility = tabModelViewState.toViewVisibility(tabModelViewState.socialVisibility.getTwitter());
                // read tabModel.toViewVisibility(tabModel.socialVisibility.vimeo)
                tabModelSocialVisibilityVimeoToViewVisibility = tabModelViewState.toViewVisibility(tabModelViewState.socialVisibility.getVimeo());
                // read tabModel.toViewVisibility(tabModel.socialVisibility.dailymotion)
                tabModelSocialVisibilityDailymotionToViewVisibility = tabModelViewState.toViewVisibility(tabModelViewState.socialVisibility.getDailymotion());
            }
        }

        // homeBrand has no visibility binding. Each of the other seven takes the flag for the same
        // site its click opens; for example, downloadsBrand's flag and case 4's link string belong
        // to one site.
        if ((dirtyFlags & 0x6L) != 0) {
            this.downloadsBrand.setVisibility(tabModelSocialVisibilityDailymotionToViewVisibility);
            this.browserBrand.setVisibility(tabModelSocialVisibilityFacebookToViewVisibility);
            this.historyBrand.setVisibility(tabModelSocialVisibilityInstagramToViewVisibility);
            this.menuBrand.setVisibility(tabModelSocialVisibilityTiktokToViewVisibility);
            this.shareBrand.setVisibility(tabModelSocialVisibilityTwitterToViewVisibility);
            this.bookmarkBrand.setVisibility(tabModelSocialVisibilityVimeoToViewVisibility);
            this.settingsBrand.setVisibility(tabModelSocialVisibilityWhatsappToViewVisibility);
        }
        // Tile-to-id pairs: homeBrand 8, downloadsBrand 4, browserBrand 1, historyBrand 2,
        // menuBrand 7, shareBrand 5, bookmarkBrand 3, settingsBrand 6.
        if ((dirtyFlags & 0x4L) != 0) {
            this.homeBrand.setOnClickListener(mCallback5);
            this.downloadsBrand.setOnClickListener(mCallback7);
            this.browserBrand.setOnClickListener(mCallback12);
            this.historyBrand.setOnClickListener(mCallback8);
            this.menuBrand.setOnClickListener(mCallback9);
            this.shareBrand.setOnClickListener(mCallback10);
            this.bookmarkBrand.setOnClickListener(mCallback11);
            this.settingsBrand.setOnClickListener(mCallback6);
        }
    }

    @Override
    public void setFragment(TabHolderFragment fragment) {
        // Bit 0x1 is tested by no group; the fragment is read only when a click arrives.
        this.tabFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setTabModel(SocialItemViewState tabModel) {
        // Bit 0x2 makes the next pass recompute all seven tile visibilities.
        this.tabModel = tabModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // The fragment is read per click, so with no fragment set every case does nothing.
        TabHolderFragment fragment = this.tabFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        switch (sourceId) {
            case 1: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // Cases 1 to 5 and case 7 read a link string resource through the clicked
                    // tile's resources and pass it to loadUrlFromSearch.
                    fragment.loadUrlFromSearch(this.browserBrand.getResources().getString(R.string.link_facebook));
                }
                break;
            }
            case 2: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.loadUrlFromSearch(this.historyBrand.getResources().getString(R.string.link_instagram));
                }
                break;
            }
            case 3: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.loadUrlFromSearch(this.bookmarkBrand.getResources().getString(R.string.link_vimeo));
                }
                break;
            }
            case 4: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.loadUrlFromSearch(this.downloadsBrand.getResources().getString(R.string.link_daily_motion));
                }
                break;
            }
            case 5: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.loadUrlFromSearch(this.shareBrand.getResources().getString(R.string.link_twitter));
                }
                break;
            }
            case 6: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // Hides the keyboard using the fragment's own binding root before switching
                    // screens.
                    View root = fragment.getBinding().getRoot();
                    fragment.hideKeyboard(root);
                    FragmentActivity activity = fragment.getActivity();
                    // A host that is not a VideoDownloaderActivity, or no host at all, skips
                    // opening the fragment; the keyboard is hidden either way.
                    VideoDownloaderActivity videoDownloaderActivity = !(activity instanceof VideoDownloaderActivity)
                            ? null : (VideoDownloaderActivity) activity;
                    if (videoDownloaderActivity != null) {
                        // A new fragment instance is created on every click.
                        videoDownloaderActivity.openFragment(new WhatsAppStatusSaveFragment());
                    }
                }
                break;
            }
            case 7: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.loadUrlFromSearch(this.menuBrand.getResources().getString(R.string.link_tiktok));
                }
                break;
            }
            case 8: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // Same sequence as case 6, but it opens an AppFamilyFragment.
                    View root = fragment.getBinding().getRoot();
                    fragment.hideKeyboard(root);
                    FragmentActivity activity = fragment.getActivity();
                    VideoDownloaderActivity videoDownloaderActivity = !(activity instanceof VideoDownloaderActivity)
                            ? null : (VideoDownloaderActivity) activity;
                    if (videoDownloaderActivity != null) {
                        videoDownloaderActivity.openFragment(new AppFamilyFragment());
                    }
                }
                break;
            }
            // Ids outside 1 to 8 cause no action.
            default:
                break;
        }
    }
}
