package androidx.databinding;

/**
 * The app's merged mapper: the app module's mapper and, through it, every library module's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.elvalia.videodownloader.DataBinderMapperImpl());
  }
}
