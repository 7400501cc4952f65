/*
 * Carries a user id to FavoritesActivity: toIntent stores this object as a parcelable extra under
 * "model", and fromIntent reads it back on the receiving side.
 */
package com.briletec.artquiz.screens

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import com.briletec.utils.Utils
import com.briletec.utils.bundle
import kotlinx.parcelize.Parcelize

@Parcelize
data class FavoritesIn(val userId: Int) : Parcelable {
	fun toIntent(): Intent = Intent(Utils.context, FavoritesActivity::class.java).apply {
		bundle("model" to this@FavoritesIn)?.let { putExtras(it) }
	}

	companion object {
		/**
		 * Uses the typed lookup from API 33 and a cast before that; throws if the extra is missing
		 * or has another type.
		 */
		@Suppress("DEPRECATION")
		fun fromIntent(intent: Intent): FavoritesIn = (
			if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra("model", FavoritesIn::class.java)
			else intent.getParcelableExtra<Parcelable>("model") as? FavoritesIn
		)!!
	}
}
