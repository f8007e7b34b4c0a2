/*
 * Resolves a layout resource id to a binding object for this module's 52 layouts. A static table
 * turns the resource id into a local case number from 1 to 52. The single-view getDataBinder then
 * requires the view's tag to equal "layout/<name>_0" for that case and constructs the matching
 * binding class. It throws when the tag is absent or different, and returns null for ids that are
 * not in the table. The array overload only checks the tag before returning null, and
 * collectDependencies lists four other modules' mappers.
 */
package com.elvalia.videodownloaderlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.VideoDownloaderBindingImpl;
import app.databinding.AdViewBindingImpl;
import app.databinding.VideoInfoBindingImpl;
import app.databinding.FolderItemBinding;
import app.databinding.TabItemBinding;
import app.databinding.UrlItemBindingImpl;
import app.databinding.VideoItemBinding;
import app.databinding.VideoItemBinding2;
import app.databinding.SavedVideoItemBinding;
import app.databinding.VideoItemBinding3;
import app.databinding.ProgressTrackItemBindingImpl;
import app.databinding.WhatsAppStatusItemBindingImpl;
import app.databinding.DownloadingDialogBinding;
import app.databinding.EditBookmarkBindingImpl;
import app.databinding.FeedbackBindingImpl;
import app.databinding.LocationDialogBindingImpl;
import app.databinding.RenameDialogBindingImpl;
import app.databinding.DialogYesNoBindingImpl;
import app.databinding.TabToolbarBindingImpl;
import app.databinding.WebPageBindingImpl;
import app.databinding.AppBarSettingsBinding;
import app.databinding.BookmarkListBinding;
import app.databinding.BookmarkMenuBinding;
import app.databinding.TutorialFragmentBindingImpl;
import app.databinding.TabPlaceholderBinding;
import app.databinding.BookmarkPanelBindingImpl;
import app.databinding.TabMenuBinding;
import app.databinding.SetPinBinding;
import app.databinding.PinEntryBindingImpl;
import app.databinding.PrivateVideoFragmentBinding;
import app.databinding.PrivateVideoAddingBindingImpl;
import app.databinding.PrivateVideoItemBindingImpl;
import app.databinding.ProgressTrackBindingImpl;
import app.databinding.SavePathBindingImpl;
import app.databinding.SavedFilesBinding;
import app.databinding.SavedVideoItemActionDialogBindingImpl;
import app.databinding.FragmentSettingsBinding;
import app.databinding.VideoDownloaderHomeBinding;
import app.databinding.TwitterTutorialBinding;
import app.databinding.TweetCardBindingImpl;
import app.databinding.VideoInfoBinding;
import app.databinding.WatchVideoBindingImpl;
import app.databinding.WhatsAppHowToBindingImpl;
import app.databinding.WhatsAppStatusDetailBindingImpl;
import app.databinding.WhatsAppStatusSaveBindingImpl;
import app.databinding.TabHolderBinding;
import app.databinding.DrawerTabBinding;
import app.databinding.OptionsMenuBinding;
import app.databinding.PinItemBinding;
import app.databinding.ProgressTrackMenuMoreBindingImpl;
import app.databinding.CloseTabsMenuBinding;
import app.databinding.TitleMoreItemBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance fields; every lookup reads the static table, which is filled once during class
 * initialization.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the local indices used by the binder switch.
  public static final SparseIntArray layoutIds = new SparseIntArray(52);
  static {
    // Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and the > 0
    // test in getDataBinder treats 0 as a layout that does not belong to this table.
    layoutIds.put(R.layout.activity_video_downloader, 1);
    // The puts follow the layout names in alphabetical order. The numbers serve only as keys into
    // the switch in the single-view getDataBinder.
    layoutIds.put(R.layout.adapter_app_family_item, 2);
    layoutIds.put(R.layout.adapter_bookmark_item, 3);
    layoutIds.put(R.layout.adapter_directory_item, 4);
    layoutIds.put(R.layout.adapter_drawer_tab_item, 5);
    layoutIds.put(R.layout.adapter_history_item, 6);
    layoutIds.put(R.layout.adapter_private_video_adding_item, 7);
    layoutIds.put(R.layout.adapter_private_video_item, 8);
    layoutIds.put(R.layout.adapter_saved_video_item, 9);
    layoutIds.put(R.layout.adapter_video_info_item, 10);
    layoutIds.put(R.layout.adapter_video_progress_track_item, 11);
    layoutIds.put(R.layout.adapter_whatsapp_status_item, 12);
    layoutIds.put(R.layout.dialog_downloading, 13);
    layoutIds.put(R.layout.dialog_edit_bookmark, 14);
    layoutIds.put(R.layout.dialog_feedback, 15);
    layoutIds.put(R.layout.dialog_video_location, 16);
    layoutIds.put(R.layout.dialog_video_rename, 17);
    layoutIds.put(R.layout.dialog_yes_no, 18);
    layoutIds.put(R.layout.drawer_action_layout, 19);
    layoutIds.put(R.layout.fragment_agreement, 20);
    layoutIds.put(R.layout.fragment_app_family, 21);
    layoutIds.put(R.layout.fragment_bookmark, 22);
    layoutIds.put(R.layout.fragment_bookmark_action_dialog, 23);
    layoutIds.put(R.layout.fragment_general_video_download_tutorial, 24);
    layoutIds.put(R.layout.fragment_general_video_download_tutorial_page, 25);
    layoutIds.put(R.layout.fragment_history, 26);
    layoutIds.put(R.layout.fragment_history_action_dialog, 27);
    layoutIds.put(R.layout.fragment_pin_assignment, 28);
    layoutIds.put(R.layout.fragment_pin_modify, 29);
    layoutIds.put(R.layout.fragment_private_video, 30);
    layoutIds.put(R.layout.fragment_private_video_adding, 31);
    layoutIds.put(R.layout.fragment_private_video_item_action_dialog, 32);
    layoutIds.put(R.layout.fragment_progress_track, 33);
    layoutIds.put(R.layout.fragment_save_path_management, 34);
    layoutIds.put(R.layout.fragment_saved_files, 35);
    layoutIds.put(R.layout.fragment_saved_video_item_action_dialog, 36);
    layoutIds.put(R.layout.fragment_settings, 37);
    layoutIds.put(R.layout.fragment_tab_holder, 38);
    layoutIds.put(R.layout.fragment_twitter_video_download_tutorial, 39);
    layoutIds.put(R.layout.fragment_twitter_video_download_tutorial_page, 40);
    layoutIds.put(R.layout.fragment_video_info_bottom_sheet_dialog, 41);
    layoutIds.put(R.layout.fragment_watch_video, 42);
    layoutIds.put(R.layout.fragment_whatsapp_how_to, 43);
    layoutIds.put(R.layout.fragment_whatsapp_status_detail, 44);
    layoutIds.put(R.layout.fragment_whatsapp_status_save, 45);
    layoutIds.put(R.layout.home_content_layout, 46);
    layoutIds.put(R.layout.nav_tab_layout, 47);
    layoutIds.put(R.layout.options_layout, 48);
    layoutIds.put(R.layout.private_video_popup_menu, 49);
    layoutIds.put(R.layout.progress_track_menu_more, 50);
    layoutIds.put(R.layout.tab_header_more_menu, 51);
    // The table ends with 52 entries, equal to its initial capacity. A new layout needs a put here
    // with the next number and a matching case in the single-view switch; otherwise a positive
    // lookup matches no case and falls through to the final return null.
    layoutIds.put(R.layout.tab_nav_header, 52);
  }

  /**
   * Builds a new list on every call: the base adapters mapper plus three others, including
   * reviewlib's, whose own table is empty.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 equals the number of add() calls below.
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Each entry is a new mapper instance; none is kept in a field of this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elvalia.billinguilib.DataBinderMapperImpl());
    result.add(new com.elvalia.dialogslib.DataBinderMapperImpl());
    result.add(new com.elvalia.reviewlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the binding for the given view and layout resource id. Example:
   * R.layout.dialog_feedback looks up 15, the tag must be "layout/dialog_feedback_0", and the
   * result is a FeedbackBindingImpl. The same id with the tag "layout/dialog_feedback_1" throws an
   * IllegalArgumentException naming dialog_feedback and the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id missing from the table gives 0, which skips the whole block and reaches the final
    // return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the single view passed in is inspected.
      final Object tag = view.getTag();
      // A missing tag is reported as a plain RuntimeException, which differs from the
      // IllegalArgumentException thrown in each case for a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. The table holds only the values 1 to 52 and each has a case,
      // so every positive value either returns or throws inside the switch.
      switch(localizedLayoutId) {
      case 1: {
        // equals is called on the string literal, so a tag that is not a String fails the match
        // and ends in the exception below rather than a ClassCastException.
        if("layout/activity_video_downloader_0".equals(tag)) {
          return new VideoDownloaderBindingImpl(bindingComponent, view);
        }
        // Reached for any tag other than the expected one; the message appends the received tag's
        // string form.
        throw new IllegalArgumentException("The tag for activity_video_downloader is invalid. Received: " + tag);
      }
      case 2: {
        if("layout/adapter_app_family_item_0".equals(tag)) {
          // The app family item builds AdViewBindingImpl, while the app family fragment in case 21
          // builds AppBarSettingsBinding.
          return new AdViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_app_family_item is invalid. Received: " + tag);
      }
      case 3: {
        if("layout/adapter_bookmark_item_0".equals(tag)) {
          // adapter_bookmark_item is bound with VideoInfoBindingImpl. That class differs from the
          // VideoInfoBinding returned for the bottom-sheet layout in case 41. Binding class names
          // here do not follow layout names, so check the return line when editing a case.
          return new VideoInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_bookmark_item is invalid. Received: " + tag);
      }
      case 4: {
        if("layout/adapter_directory_item_0".equals(tag)) {
          return new FolderItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_directory_item is invalid. Received: " + tag);
      }
      case 5: {
        if("layout/adapter_drawer_tab_item_0".equals(tag)) {
          // The drawer tab item uses TabItemBinding, while nav_tab_layout in case 47 uses
          // DrawerTabBinding. Match cases by number, not by class name.
          return new TabItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_drawer_tab_item is invalid. Received: " + tag);
      }
      case 6: {
        if("layout/adapter_history_item_0".equals(tag)) {
          return new UrlItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_history_item is invalid. Received: " + tag);
      }
      case 7: {
        if("layout/adapter_private_video_adding_item_0".equals(tag)) {
          // Cases 7, 8 and 10 use three separate classes: VideoItemBinding for the adding item,
          // VideoItemBinding2 for the private item and VideoItemBinding3 for the video info item.
          return new VideoItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_private_video_adding_item is invalid. Received: " + tag);
      }
      case 8: {
        if("layout/adapter_private_video_item_0".equals(tag)) {
          return new VideoItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_private_video_item is invalid. Received: " + tag);
      }
      case 9: {
        if("layout/adapter_saved_video_item_0".equals(tag)) {
          return new SavedVideoItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_saved_video_item is invalid. Received: " + tag);
      }
      case 10: {
        if("layout/adapter_video_info_item_0".equals(tag)) {
          return new VideoItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_video_info_item is invalid. Received: " + tag);
      }
      case 11: {
        if("layout/adapter_video_progress_track_item_0".equals(tag)) {
          return new ProgressTrackItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_video_progress_track_item is invalid. Received: " + tag);
      }
      case 12: {
        if("layout/adapter_whatsapp_status_item_0".equals(tag)) {
          return new WhatsAppStatusItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_whatsapp_status_item is invalid. Received: " + tag);
      }
      case 13: {
        // Some cases construct classes whose names end in Impl and others do not, but all 52 take
        // the same (bindingComponent, view) arguments.
        if("layout/dialog_downloading_0".equals(tag)) {
          return new DownloadingDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_downloading is invalid. Received: " + tag);
      }
      case 14: {
        if("layout/dialog_edit_bookmark_0".equals(tag)) {
          return new EditBookmarkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_bookmark is invalid. Received: " + tag);
      }
      case 15: {
        if("layout/dialog_feedback_0".equals(tag)) {
          return new FeedbackBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_feedback is invalid. Received: " + tag);
      }
      case 16: {
        if("layout/dialog_video_location_0".equals(tag)) {
          return new LocationDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_location is invalid. Received: " + tag);
      }
      case 17: {
        if("layout/dialog_video_rename_0".equals(tag)) {
          return new RenameDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_rename is invalid. Received: " + tag);
      }
      case 18: {
        if("layout/dialog_yes_no_0".equals(tag)) {
          return new DialogYesNoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_yes_no is invalid. Received: " + tag);
      }
      case 19: {
        if("layout/drawer_action_layout_0".equals(tag)) {
          return new TabToolbarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for drawer_action_layout is invalid. Received: " + tag);
      }
      case 20: {
        if("layout/fragment_agreement_0".equals(tag)) {
          return new WebPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_agreement is invalid. Received: " + tag);
      }
      case 21: {
        if("layout/fragment_app_family_0".equals(tag)) {
          return new AppBarSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_family is invalid. Received: " + tag);
      }
      case 22: {
        if("layout/fragment_bookmark_0".equals(tag)) {
          return new BookmarkListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bookmark is invalid. Received: " + tag);
      }
      case 23: {
        if("layout/fragment_bookmark_action_dialog_0".equals(tag)) {
          return new BookmarkMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bookmark_action_dialog is invalid. Received: " + tag);
      }
      case 24: {
        if("layout/fragment_general_video_download_tutorial_0".equals(tag)) {
          return new TutorialFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_general_video_download_tutorial is invalid. Received: " + tag);
      }
      case 25: {
        if("layout/fragment_general_video_download_tutorial_page_0".equals(tag)) {
          return new TabPlaceholderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_general_video_download_tutorial_page is invalid. Received: " + tag);
      }
      case 26: {
        if("layout/fragment_history_0".equals(tag)) {
          // fragment_history maps to BookmarkPanelBindingImpl, while fragment_bookmark in case 22
          // maps to BookmarkListBinding. The history action dialog in case 27 uses TabMenuBinding.
          return new BookmarkPanelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
      }
      case 27: {
        if("layout/fragment_history_action_dialog_0".equals(tag)) {
          return new TabMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history_action_dialog is invalid. Received: " + tag);
      }
      case 28: {
        if("layout/fragment_pin_assignment_0".equals(tag)) {
          // The PIN layouts split between SetPinBinding here and PinEntryBindingImpl in case 29.
          // PinItemBinding in case 49 belongs to private_video_popup_menu, not to either PIN
          // screen.
          return new SetPinBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pin_assignment is invalid. Received: " + tag);
      }
      case 29: {
        if("layout/fragment_pin_modify_0".equals(tag)) {
          return new PinEntryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pin_modify is invalid. Received: " + tag);
      }
      case 30: {
        if("layout/fragment_private_video_0".equals(tag)) {
          return new PrivateVideoFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_private_video is invalid. Received: " + tag);
      }
      case 31: {
        if("layout/fragment_private_video_adding_0".equals(tag)) {
          return new PrivateVideoAddingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_private_video_adding is invalid. Received: " + tag);
      }
      case 32: {
        if("layout/fragment_private_video_item_action_dialog_0".equals(tag)) {
          return new PrivateVideoItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_private_video_item_action_dialog is invalid. Received: " + tag);
      }
      case 33: {
        if("layout/fragment_progress_track_0".equals(tag)) {
          return new ProgressTrackBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_progress_track is invalid. Received: " + tag);
      }
      case 34: {
        if("layout/fragment_save_path_management_0".equals(tag)) {
          return new SavePathBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_save_path_management is invalid. Received: " + tag);
      }
      case 35: {
        if("layout/fragment_saved_files_0".equals(tag)) {
          return new SavedFilesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_saved_files is invalid. Received: " + tag);
      }
      case 36: {
        if("layout/fragment_saved_video_item_action_dialog_0".equals(tag)) {
          return new SavedVideoItemActionDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_saved_video_item_action_dialog is invalid. Received: " + tag);
      }
      case 37: {
        if("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case 38: {
        if("layout/fragment_tab_holder_0".equals(tag)) {
          // fragment_tab_holder gets VideoDownloaderHomeBinding, while home_content_layout in case
          // 46 gets TabHolderBinding, the opposite pairing to what the names suggest.
          return new VideoDownloaderHomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_holder is invalid. Received: " + tag);
      }
      case 39: {
        if("layout/fragment_twitter_video_download_tutorial_0".equals(tag)) {
          return new TwitterTutorialBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_twitter_video_download_tutorial is invalid. Received: " + tag);
      }
      case 40: {
        if("layout/fragment_twitter_video_download_tutorial_page_0".equals(tag)) {
          // The Twitter tutorial page builds TweetCardBindingImpl, while the general tutorial page
          // in case 25 builds TabPlaceholderBinding, so the two page layouts do not share a
          // binding class.
          return new TweetCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_twitter_video_download_tutorial_page is invalid. Received: " + tag);
      }
      case 41: {
        if("layout/fragment_video_info_bottom_sheet_dialog_0".equals(tag)) {
          return new VideoInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_info_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      case 42: {
        if("layout/fragment_watch_video_0".equals(tag)) {
          return new WatchVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watch_video is invalid. Received: " + tag);
      }
      case 43: {
        if("layout/fragment_whatsapp_how_to_0".equals(tag)) {
          return new WhatsAppHowToBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_whatsapp_how_to is invalid. Received: " + tag);
      }
      case 44: {
        if("layout/fragment_whatsapp_status_detail_0".equals(tag)) {
          return new WhatsAppStatusDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_whatsapp_status_detail is invalid. Received: " + tag);
      }
      case 45: {
        if("layout/fragment_whatsapp_status_save_0".equals(tag)) {
          return new WhatsAppStatusSaveBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_whatsapp_status_save is invalid. Received: " + tag);
      }
      case 46: {
        if("layout/home_content_layout_0".equals(tag)) {
          return new TabHolderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_content_layout is invalid. Received: " + tag);
      }
      case 47: {
        if("layout/nav_tab_layout_0".equals(tag)) {
          return new DrawerTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nav_tab_layout is invalid. Received: " + tag);
      }
      case 48: {
        if("layout/options_layout_0".equals(tag)) {
          return new OptionsMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for options_layout is invalid. Received: " + tag);
      }
      case 49: {
        if("layout/private_video_popup_menu_0".equals(tag)) {
          return new PinItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for private_video_popup_menu is invalid. Received: " + tag);
      }
      case 50: {
        if("layout/progress_track_menu_more_0".equals(tag)) {
          return new ProgressTrackMenuMoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for progress_track_menu_more is invalid. Received: " + tag);
      }
      case 51: {
        if("layout/tab_header_more_menu_0".equals(tag)) {
          // tab_header_more_menu and tab_nav_header, cases 51 and 52, use unrelated classes,
          // CloseTabsMenuBinding and TitleMoreItemBinding, despite their similar layout names.
          return new CloseTabsMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tab_header_more_menu is invalid. Received: " + tag);
      }
      case 52: {
        if("layout/tab_nav_header_0".equals(tag)) {
          // Case 52 is the highest value in the table, so a new layout would take 53 both in the
          // table and in a case after this one.
          return new TitleMoreItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tab_nav_header is invalid. Received: " + tag);
      }
      }
    }
    // Reached only when the lookup gave 0, meaning layoutId is not in this module's table.
    return null;
  }

  /**
   * Array overload for a layout inflated into several root views. It checks only that views[0]
   * carries a tag when the id is known, and returns null on every path that does not throw. As a
   * result, no binding is built from an array for any of the 52 layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty input returns null before views[0] is touched, so the tag check cannot fail on
    // an index.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Once the tag check passes, known and unknown ids both end here with the same null.
    return null;
  }
}
