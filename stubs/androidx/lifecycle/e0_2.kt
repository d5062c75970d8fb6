// Stands in for ViewModelStoreOwner under its R8 name.
package androidx.lifecycle

typealias e0_2 = ViewModelStoreOwner
