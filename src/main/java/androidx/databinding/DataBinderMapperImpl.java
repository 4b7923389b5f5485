package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: the app's own mapper, which collects the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.jallarel.app.DataBinderMapperImpl());
    }
}
