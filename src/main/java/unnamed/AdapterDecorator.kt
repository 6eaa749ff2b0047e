/*
 * Functional interface that turns any BaseQuickAdapter into an AdapterModule.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Adapter 装饰器接口
 */
fun interface AdapterDecorator {
    fun apply(adapter: BaseQuickAdapter<*, *>): AdapterModule
}
