/*
 * Builds the display state of a two-player battle popup from the users, the end-of-game flag, the
 * lobby id and whether the user was invited. The player is the user whose id matches
 * Settings.user, and the rival is the first user with a different id. Their points drive the win
 * and draw flags and the matching badge backgrounds and text colors. A non-null lobby id switches
 * the texts to waiting-for-a-friend wording, and a null one selects player-search wording.
 */
package com.briletec.artquiz.viewmodels

import android.graphics.drawable.Drawable
import android.view.View
import com.airbnb.lottie.LottieDrawable
import com.briletec.artquiz.R
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.model.battles.UserModel
import com.briletec.artquiz.utils.copy
import com.briletec.ui.utils.color
import com.briletec.ui.utils.drawable
import com.briletec.ui.utils.string

class UsersViewModel(val users: List<UserModel> = emptyList(),
                     val endGame: Boolean = false,
                     val lobbyId: String?,
                     val isInvited: Boolean,

                     var playerAvatar: Drawable? = null,
                     var rivalAvatar: Drawable? = null
) {
    var playerAvatarSmall: Drawable?
    var rivalAvatarSmall: Drawable?

    init {
        // The small avatars get their own drawables so they do not share state with the full-size
        // ones. A LottieDrawable goes through copy; any other drawable is rebuilt from its constant state.
        playerAvatarSmall = if (playerAvatar is LottieDrawable) (playerAvatar as LottieDrawable).copy() else playerAvatar?.constantState?.newDrawable()?.mutate() ?: playerAvatar?.mutate()
        rivalAvatarSmall = if (rivalAvatar is LottieDrawable) (rivalAvatar as LottieDrawable).copy() else rivalAvatar?.constantState?.newDrawable()?.mutate() ?: rivalAvatar?.mutate()
    }

    /**
     * Invite is hidden for invited users, after the game ends, or when there is no lobby id. All
     * three conditions must be false for it to show.
     */
    val inviteVisibility get() = if (isInvited || endGame || lobbyId == null) View.GONE else View.VISIBLE

    // With two users in a running game, cancel is shown only while some user still has id -1
    val cancelVisibility
        get() =
            when {
                endGame -> View.VISIBLE
                users.size != 2 -> View.VISIBLE
                users.any { it.id == -1 } -> View.VISIBLE
                else -> View.INVISIBLE
            }

    val popupTitleText get() = string(if (lobbyId != null) R.string.friend_awaiting else R.string.search_player)

    val hintText get() = string(if (lobbyId != null) R.string.time_awaiting else R.string.search_time_can_not_be_greater_then)

    val player get() = users.firstOrNull { Settings.user?.id == it.id }
    /**
     * With more than two users this is simply the first one that does not match.
     */
    val rival get() = users.firstOrNull { Settings.user?.id != it.id }
    val playerName get() = player?.name
    val playerPoints get() = player?.points?.toString() ?: ""
    val rivalName get() = rival?.name
    val rivalPoints get() = rival?.points?.toString() ?: ""

    /**
     * Missing points count as 0 here, so a player with 3 beats a rival without points.
     */
    val isPlayerWin get() = (player?.points ?: 0) > (rival?.points ?: 0)
    val isRivalWin get() = (rival?.points ?: 0) > (player?.points ?: 0)
    /**
     * This compares the nullable points directly, unlike the win checks: both null is a draw, but
     * 0 against null is not.
     */
    val isDraw get() = rival?.points == player?.points

    /**
     * Both badges are highlighted on a draw. Otherwise only the winner's badge is blue and the
     * loser's stays transparent.
     */
    val playerPointsBackground get() = drawable(if (isPlayerWin || isDraw) R.drawable.rect_solid_blue_round_12 else android.R.color.transparent)
    val rivalPointsBackground get() = drawable(if (isRivalWin || isDraw) R.drawable.rect_solid_blue_round_12 else android.R.color.transparent)

    val playerPointsColor get() = color(if (isPlayerWin || isDraw) R.color.white else R.color.black)
    val rivalPointsColor get() = color(if (isRivalWin || isDraw) R.color.white else R.color.black)

}
