package androidx.databinding;

/* As the data-binding compiler generates it into the app: DataBindingUtil instantiates this class by name. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.drabetro.zswz.DataBinderMapperImpl());
    }
}
