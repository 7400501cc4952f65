/*
 * Lets callers launch the end-game screen from EndGameIn and receive an EndGameOut.
 */
package com.briletec.artquiz.battles.presentation.activities

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class EndGameContract : ActivityResultContract<EndGameIn, EndGameOut>() {
    override fun createIntent(context: Context, input: EndGameIn) = input.toIntent()
    /**
     * resultCode is ignored; only the intent's contents decide the outcome.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): EndGameOut = EndGameOut.from(intent)
}
