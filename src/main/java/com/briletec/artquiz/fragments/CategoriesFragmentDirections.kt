/*
 * Builds the navigation action from the categories screen to the levels screen and carries the
 * chosen Category as a Bundle argument under "category".
 */
package com.briletec.artquiz.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.briletec.artquiz.R
import com.briletec.artquiz.model.Category
import java.io.Serializable

class CategoriesFragmentDirections private constructor() {
  companion object {
    fun actionCategoriesToLevels(category: Category): NavDirections = ActionCategoriesToLevels(category)
  }

  private data class ActionCategoriesToLevels(
    val category: Category
  ) : NavDirections {
    override val actionId: Int = R.id.action_categories_to_levels

    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is checked first, so a type implementing both is stored as Parcelable; the
      // check runs again on every read of arguments.
      if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
        result.putParcelable("category", this.category as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
        result.putSerializable("category", this.category as Serializable)
      } else {
        // A Category that is neither Parcelable nor Serializable makes each read of arguments
        // throw, while creating the directions still succeeds.
        throw UnsupportedOperationException(Category::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }
}
