// Stands in for the generated data-binding mapper of BaseRecyclerViewAdapterHelper (com.chad.library): the served aar has none.
package com.chad.library;

/**
 * Listed by the app modules' collectDependencies(). Like JetpackMvvm's stand-in mapper it maps no
 * layout, so the merged mapper always moves on to the next mapper.
 */
public class DataBinderMapperImpl extends me.hgj.jetpackmvvm.DataBinderMapperImpl {
}
