/*
 * Launches the favourites screen from a FavoritesIn input and returns the raw result code.
 */
package com.briletec.artquiz.screens

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class FavoritesContract : ActivityResultContract<FavoritesIn, Int?>() {

    override fun createIntent(context: Context, input: FavoritesIn): Intent =
        input.toIntent()

    /**
     * The returned intent is ignored; the result code is passed back unchanged and is never null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Int? =
        resultCode
}
