// Stands in for SavedStateRegistryOwner under its R8 name.
package androidx.savedstate

typealias c_2 = SavedStateRegistryOwner
