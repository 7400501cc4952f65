/*
 * Holds the single required navigation argument for the profile editor, a UserModel stored under
 * the key "user", and converts it to and from a Bundle or a SavedStateHandle. Each conversion
 * checks at runtime whether UserModel is Parcelable or Serializable and stores or reads the value
 * in that form. If it is neither, it throws UnsupportedOperationException. Reading throws
 * IllegalArgumentException when the key is absent or holds null, so every instance built by
 * fromBundle or fromSavedStateHandle carries a non-null user.
 */
package com.briletec.artquiz.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.briletec.artquiz.model.battles.UserModel
import java.io.Serializable

public data class ProfileEditFragmentArgs(
  public val `user`: UserModel,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(UserModel::class.java)) {
      result.putParcelable("user", this.`user` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UserModel::class.java)) {
      result.putSerializable("user", this.`user` as Serializable)
    } else {
      throw UnsupportedOperationException(UserModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same "user" key and the same type checks as toBundle, so fromSavedStateHandle can
   * read the value back.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(UserModel::class.java)) {
      result.set("user", this.`user` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UserModel::class.java)) {
      result.set("user", this.`user` as Serializable)
    } else {
      throw UnsupportedOperationException(UserModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ProfileEditFragmentArgs {
      // Sets this class's class loader on the bundle so the stored UserModel can be unmarshalled
      // with the app's classes.
      bundle.setClassLoader(ProfileEditFragmentArgs::class.java.classLoader)
      val __user : UserModel?
      if (bundle.containsKey("user")) {
        if (Parcelable::class.java.isAssignableFrom(UserModel::class.java) ||
            Serializable::class.java.isAssignableFrom(UserModel::class.java)) {
          // A single get call covers both the Parcelable and the Serializable forms, because both
          // are read back through the same key.
          __user = bundle.get("user") as UserModel?
        } else {
          throw UnsupportedOperationException(UserModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Having the key is not enough: an explicit null value is rejected as well.
        if (__user == null) {
          throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
      }
      return ProfileEditFragmentArgs(__user)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileEditFragmentArgs {
      val __user : UserModel?
      if (savedStateHandle.contains("user")) {
        if (Parcelable::class.java.isAssignableFrom(UserModel::class.java) ||
            Serializable::class.java.isAssignableFrom(UserModel::class.java)) {
          __user = savedStateHandle["user"]
        } else {
          throw UnsupportedOperationException(UserModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__user == null) {
          throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
      }
      return ProfileEditFragmentArgs(__user)
    }
  }
}
