package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: it joins the module mappers in the build, each of which
 * brings in the mappers of the modules it depends on (collectDependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.evdara.app.DataBinderMapperImpl());
    addMapper(new com.elsavo.app.DataBinderMapperImpl());
    addMapper(new com.elsavo.app.hpuikit.DataBinderMapperImpl());
    addMapper(new payments.zomato.paymentkit.DataBinderMapperImpl());
    addMapper(new com.zomato.android.zcommons.DataBinderMapperImpl());
  }
}
