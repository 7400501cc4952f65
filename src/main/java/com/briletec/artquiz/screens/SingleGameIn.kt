/*
 * Carries the category, level and star count into a single game as one serializable object, stored
 * in a Bundle under "model" and read back from an Intent under the same key.
 */
package com.briletec.artquiz.screens

import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.briletec.artquiz.model.CategoryDetails
import com.briletec.utils.bundle

import java.io.Serializable

class SingleGameIn(val category: CategoryDetails, val level: Int, val stars: Int) : Serializable {

    fun toBundle(): Bundle = bundle("model" to this)

    companion object {

        // Uses the typed lookup on API 33 and up and a safe cast below that; a missing or mistyped
        // extra throws.
        fun fromIntent(intent: Intent): SingleGameIn =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra("model", SingleGameIn::class.java)
            else intent.getSerializableExtra("model") as? SingleGameIn)!!
    }

}
