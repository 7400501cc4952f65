/*
 * Closed set of battle modes, each Parcelable through @Parcelize so it can be written to a Parcel;
 * only the two friend modes carry data, a lobby id string.
 */
package com.briletec.artquiz.battles.domain.models

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class BattleMode: Parcelable {
    @SuppressLint("ParcelCreator") @Parcelize object Training: BattleMode()
    @SuppressLint("ParcelCreator") @Parcelize object RandomRival: BattleMode()
    @SuppressLint("ParcelCreator") @Parcelize class WithInvitedFriend(val lobbyId: String): BattleMode()
    @SuppressLint("ParcelCreator") @Parcelize class AsInvitedFriend(val lobbyId: String): BattleMode()
}
