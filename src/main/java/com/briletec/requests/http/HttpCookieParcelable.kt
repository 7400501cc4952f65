package com.briletec.requests.http

import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import java.net.HttpCookie

/**
 * A cookie with the time it was received, as a Parcel; decode reads one from the Base64 text of the
 * legacy preferences store.
 */
class HttpCookieParcelable(val cookie: HttpCookie, val whenCreated: Long = System.currentTimeMillis()) : Parcelable {

    /**
     * Session cookies (negative max age) never expire here.
     */
    fun hasExpired(): Boolean =
        cookie.maxAge >= 0 && System.currentTimeMillis() > whenCreated + cookie.maxAge * 1000L

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cookie.name)
        dest.writeString(cookie.value)
        dest.writeString(cookie.comment)
        dest.writeString(cookie.commentURL)
        dest.writeString(cookie.domain)
        dest.writeLong(cookie.maxAge)
        dest.writeString(cookie.path)
        dest.writeString(cookie.portlist)
        dest.writeInt(cookie.version)
        dest.writeInt(if (cookie.secure) 1 else 0)
        dest.writeInt(if (cookie.discard) 1 else 0)
        dest.writeLong(whenCreated)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HttpCookieParcelable> {
            override fun createFromParcel(source: Parcel): HttpCookieParcelable {
                val cookie = HttpCookie(source.readString() ?: "", source.readString())
                cookie.comment = source.readString()
                cookie.commentURL = source.readString()
                cookie.domain = source.readString()
                cookie.maxAge = source.readLong()
                cookie.path = source.readString()
                cookie.portlist = source.readString()
                cookie.version = source.readInt()
                cookie.secure = source.readInt() == 1
                cookie.discard = source.readInt() == 1
                return HttpCookieParcelable(cookie, source.readLong())
            }

            override fun newArray(size: Int): Array<HttpCookieParcelable?> = arrayOfNulls(size)
        }

        /**
         * Null when the text is not an encoded cookie.
         */
        fun decode(encoded: String): HttpCookieParcelable? {
            val parcel = Parcel.obtain()
            return try {
                val bytes = Base64.decode(encoded, Base64.DEFAULT)
                parcel.unmarshall(bytes, 0, bytes.size)
                parcel.setDataPosition(0)
                CREATOR.createFromParcel(parcel)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } finally {
                parcel.recycle()
            }
        }
    }
}
