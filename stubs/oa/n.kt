// Stands in for Gson's ObjectConstructor under its R8 name: k is construct.
package oa

import com.google.gson.internal.ObjectConstructor

interface n<T> : ObjectConstructor<T> {
    fun k(): T
    override fun construct(): T = k()
}
