/*
 * Registers the user interface module's mapper once, in the package-private constructor, and the
 * merged base class then answers lookups through it.
 */
package androidx.databinding;

/**
 * The app's data binding mapper that DataBindingUtil loads by this name: it hands every layout to
 * the user interface module's mapper, which brings in the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.galvemex.mobileapps.userinterface.DataBinderMapperImpl());
  }
}
