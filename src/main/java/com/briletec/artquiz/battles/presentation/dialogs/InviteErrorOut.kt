/*
 * Carries the action chosen in the invite-error dialog back to its caller through a Bundle under
 * the key "model". It parcels the same way as InviteErrorIn: the Action enum writes its constant
 * name, and the outer class writes only that. Unlike InviteErrorIn.from, from() here returns null
 * instead of throwing when the bundle or model is absent, so callers must handle a missing result.
 */
package com.briletec.artquiz.battles.presentation.dialogs

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.briletec.utils.bundle

data class InviteErrorOut(
    val action: Action
) : Parcelable {

    enum class Action : Parcelable{
        NOTHING,
        EXIT_FROM_BATTLE;

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writing the name means valueOf on read accepts only NOTHING or EXIT_FROM_BATTLE and
            // throws for anything else.
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<Action> {
            override fun createFromParcel(parcel: Parcel): Action {
                return Action.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Action?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        action.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<InviteErrorOut> {

        fun from(bundle: Bundle?): InviteErrorOut? {
            // API 33 added the class-checked overload. Below it, the safe cast turns a value of
            // another type into null instead of an exception.
            return if (Build.VERSION.SDK_INT >= 33) {
                bundle?.getParcelable("model", InviteErrorOut::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle?.getParcelable("model") as? InviteErrorOut
            }
        }

        override fun createFromParcel(parcel: Parcel): InviteErrorOut {
            // Reads back the single name string that writeToParcel wrote.
            return InviteErrorOut(Action.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<InviteErrorOut?> {
            return arrayOfNulls(size)
        }
    }

    fun toBundle() = bundle("model" to this)
}
