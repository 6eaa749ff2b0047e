// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm): finds the view-model class a base class is
// parameterised with.
package me.hgj.jetpackmvvm.ext

import java.lang.reflect.ParameterizedType

/** The first type argument of the nearest generic superclass of [obj]: its view-model class. */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): VM {
    var type: Class<*>? = obj.javaClass
    while (type != null) {
        val generic = type.genericSuperclass
        if (generic is ParameterizedType) return generic.actualTypeArguments[0] as VM
        type = type.superclass
    }
    throw IllegalStateException("no view-model type argument on " + obj.javaClass)
}
