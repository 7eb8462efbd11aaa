/*
 * Adds the app's own generated mapper to the merged mapper when it is constructed.
 */
package androidx.databinding;

/** The mapper DataBindingUtil loads: it hands every lookup to the app's own mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.galvodex.powerfultool.DataBinderMapperImpl());
    }
}
