/*
 * Builds the navigation actions that leave the profile screen, each pairing an action id from R.id
 * with a Bundle of its arguments. Callers go through the companion factories, because the action
 * classes are private and the outer class cannot be constructed.
 */
package com.briletec.artquiz.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.briletec.artquiz.R
import com.briletec.artquiz.model.battles.UserModel
import java.io.Serializable

class ProfileFragmentDirections private constructor() {
    companion object {
        fun actionProfileToReward(
            userId: Int = -1,
        ): NavDirections = ActionProfileToReward(userId)

        fun actionProfileToProfileEdit(user: UserModel): NavDirections =
            ActionProfileToProfileEdit(user)
    }

    private data class ActionProfileToReward(
        val userId: Int = -1,
    ) : NavDirections {
        /**
         * A new Bundle is built on every read, so edits made to a returned Bundle are not kept by
         * the action.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putInt("userId", this@ActionProfileToReward.userId)
        }

        override val actionId: Int = R.id.action_profile_to_reward
    }

    private data class ActionProfileToProfileEdit(
        val user: UserModel,
    ) : NavDirections {
        override val arguments: Bundle get() = Bundle().apply {
            // The check is made on the UserModel class, not on the instance, so every call takes
            // the same branch. If UserModel is neither Parcelable nor Serializable, reading
            // arguments throws.
            if (Parcelable::class.java.isAssignableFrom(UserModel::class.java)) {
                putParcelable("user", this@ActionProfileToProfileEdit.user as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UserModel::class.java)) {
                putSerializable("user", this@ActionProfileToProfileEdit.user as Serializable)
            } else {
                throw UnsupportedOperationException(UserModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

        override val actionId: Int = R.id.action_profile_to_profileEdit
    }
}
