/*
 * Models a battle's outcome as four singleton cases that can travel through an Android Parcel.
 * Each case writes one int, 1, and its Creator reads that int back and returns the same object, so
 * identity checks and exhaustive when branches still hold after unparcelling. The payload is
 * identical for all four cases, so which case comes back depends only on the Creator the reader
 * uses.
 */
package com.briletec.artquiz.battles.domain.models.result

import android.os.Parcel
import android.os.Parcelable

sealed class BattleResult : Parcelable {
    object Victory : BattleResult() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes a placeholder int so the payload matches the single readInt in this case's
            // Creator.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Victory> = object : Parcelable.Creator<Victory> {
            override fun createFromParcel(parcel: Parcel): Victory {
                // Reads the marker int so later reads from the same parcel stay aligned; the value
                // itself is ignored.
                parcel.readInt()
                return Victory
            }

            override fun newArray(size: Int): Array<Victory?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Defeat : BattleResult() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Defeat> = object : Parcelable.Creator<Defeat> {
            override fun createFromParcel(parcel: Parcel): Defeat {
                parcel.readInt()
                return Defeat
            }

            override fun newArray(size: Int): Array<Defeat?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Draw : BattleResult() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Draw> = object : Parcelable.Creator<Draw> {
            override fun createFromParcel(parcel: Parcel): Draw {
                parcel.readInt()
                return Draw
            }

            override fun newArray(size: Int): Array<Draw?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Leave : BattleResult() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Leave> = object : Parcelable.Creator<Leave> {
            override fun createFromParcel(parcel: Parcel): Leave {
                parcel.readInt()
                return Leave
            }

            override fun newArray(size: Int): Array<Leave?> {
                return arrayOfNulls(size)
            }
        }
    }
}
