package androidx.databinding;

/**
 * The app's root mapper, which DataBindingUtil creates by this name: the app module's mapper and,
 * through its dependencies, every module's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only code in this package can create the root mapper.
   */
  DataBinderMapperImpl() {
    // Only the app module's mapper is added here. The other modules' mappers come in through the
    // dependencies it collects.
    addMapper(new app.binding2.AppDataBinderMapper());
  }
}
