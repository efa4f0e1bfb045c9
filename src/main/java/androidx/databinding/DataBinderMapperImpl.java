package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil creates when it loads. It merges the app's own mapper, which
 * in turn brings in the mappers of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.peldevo.data.recovery.DataBinderMapperImpl());
    }
}
