package androidx.databinding;

/**
 * DataBindingUtil's static init does `new androidx.databinding.DataBinderMapperImpl()`; the
 * data-binding compiler emits this. The home module's mapper lists every other module's mapper
 * as a dependency, so adding it adds them all.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so only code in androidx.databinding can construct it.
     */
    DataBinderMapperImpl() {
        addMapper(new com.home.activity.DataBinderMapperImpl());
    }
}
