package com.elvalia.videodownloader;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import i.l.c_2;
import i.l.d;

import java.util.ArrayList;
import java.util.List;

/**
 * Owns no layouts; its only content is the two mappers listed by a().
 */
public class DataBinderMapperImpl extends c_2 {

  /**
   * Empty, so get() always yields 0 and both b() and c() return null.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public List<c_2> a() {
    // The capacity of 2 matches the two entries added below.
    final ArrayList<c_2> result = new ArrayList<c_2>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elvalia.videodownloaderlib.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding b(d bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding c(d bindingComponent, View[] views, int layoutId) {
    // Null or empty arrays return here, before the table lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
