package androidx.databinding;

/**
 * The app's root mapper, which DataBindingUtil creates: it asks the app module's mapper, and
 * through its collectDependencies the library mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // This is the only mapper added here, so every layout of the app module is looked up through
    // it.
    addMapper(new com.welbetia.badminton.DataBinderMapperImpl());
  }
}
