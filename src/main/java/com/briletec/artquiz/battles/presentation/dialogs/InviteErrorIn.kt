/*
 * Carries the reason a battle invite failed into a dialog, packed in a Bundle under the key
 * "model". The nested Cause enum parcels itself as its constant name, and the outer class writes
 * nothing but that name, so createFromParcel rebuilds both by reading that one string back. from()
 * unpacks the model with the class-checked getParcelable on API 33 and above and the deprecated
 * untyped call below it, and throws if no model is found.
 */
package com.briletec.artquiz.battles.presentation.dialogs

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.briletec.utils.bundle

data class InviteErrorIn(
    val cause: Cause
) : Parcelable {

    enum class Cause : Parcelable{
        FRIEND_IS_GONE,
        TOO_LONG_WAITING;

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The name is written rather than the ordinal, so reordering the constants keeps old
            // parcels readable, but renaming one does not.
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<Cause> {
            override fun createFromParcel(parcel: Parcel): Cause {
                // valueOf throws IllegalArgumentException for any name other than FRIEND_IS_GONE
                // or TOO_LONG_WAITING.
                return Cause.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Cause?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The parcel holds only the cause's name, which createFromParcel reads back through
        // Cause.createFromParcel.
        cause.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<InviteErrorIn> {

        fun from(bundle: Bundle?): InviteErrorIn {
            val dialogIn = if (Build.VERSION.SDK_INT >= 33) {
                bundle?.getParcelable("model", InviteErrorIn::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle?.getParcelable("model") as? InviteErrorIn
            }
            // Throws NullPointerException when the bundle is null or holds no InviteErrorIn under
            // "model", so callers must pass a bundle built by toBundle.
            return dialogIn!!
        }

        override fun createFromParcel(parcel: Parcel): InviteErrorIn {
            return InviteErrorIn(Cause.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<InviteErrorIn?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Uses the same "model" key that from() reads back.
     */
    fun toBundle() = bundle("model" to this)
}
