/*
 * Creates navigation actions leading out of the battles screen: one to a profile that carries a
 * user id in a Bundle, and one to the ratings pager with no arguments.
 */
package com.briletec.artquiz.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briletec.artquiz.R

class BattlesFragmentDirections private constructor() {
  companion object {
    /**
     * With no argument the id is -1, and that value is still written into the bundle under
     * "userId".
     */
    fun actionBattlesToProfile(userId: Int = -1): NavDirections = ActionBattlesToProfile(userId)

    fun actionBattlesToRatingsPager(): NavDirections = ActionOnlyNavDirections(R.id.action_battles_to_ratingsPager)
  }

  private data class ActionBattlesToProfile(
    val userId: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_battles_to_profile

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("userId", this.userId)
        return result
      }
  }
}
