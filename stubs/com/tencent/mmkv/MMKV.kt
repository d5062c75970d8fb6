// Stands in for MMKV, whose native library does not load on the JVM: each store is one of the app's
// SharedPreferences files ("mmkv" by default); bytes and parcels are kept as Base64.
package com.tencent.mmkv

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64

class MMKV private constructor(id: String) {
    /**
     * Used before initialize, the lateinit context throws UninitializedPropertyAccessException
     * here, where MMKV's factories throw IllegalStateException.
     */
    private val prefs = context.getSharedPreferences(id, Context.MODE_PRIVATE)

    fun encode(key: String, value: String?) = prefs.edit().putString(key, value).commit()
    fun encode(key: String, value: Long) = prefs.edit().putLong(key, value).commit()
    fun encode(key: String, value: ByteArray?) = encode(key, value?.let { Base64.encodeToString(it, Base64.NO_WRAP) })

    fun encode(key: String, value: Parcelable): Boolean {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            return encode(key, parcel.marshall())
        } finally {
            parcel.recycle()
        }
    }

    @JvmOverloads
    fun decodeString(key: String, defaultValue: String? = null): String? = prefs.getString(key, defaultValue)
    fun decodeLong(key: String, defaultValue: Long) = prefs.getLong(key, defaultValue)
    fun decodeBytes(key: String): ByteArray? = prefs.getString(key, null)?.let { Base64.decode(it, Base64.NO_WRAP) }

    @Suppress("UNCHECKED_CAST")
    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>, defaultValue: T?): T? {
        val bytes = decodeBytes(key) ?: return defaultValue
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            return (tClass.getField("CREATOR").get(null) as Parcelable.Creator<T>).createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    companion object {
        private lateinit var context: Context

        @JvmStatic
        fun initialize(context: Context): String {
            // Loads no native library and creates no directory, unlike MMKV.initialize; it only
            // keeps the application context.
            this.context = context.applicationContext
            return "${context.filesDir}/mmkv"
        }

        @JvmStatic
        fun defaultMMKV() = MMKV("mmkv")

        @JvmStatic
        fun mmkvWithID(id: String) = MMKV(id)
    }
}
