/*
 * Launches SingleGameActivity with a SingleGameIn's bundle as extras and turns its result Intent
 * back into a SingleGameOut, as an ActivityResultContract.
 */
package com.briletec.artquiz.screens

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.briletec.utils.Utils

class SingleGameContract : ActivityResultContract<SingleGameIn, SingleGameOut>() {

    override fun createIntent(context: Context, input: SingleGameIn): Intent {

        val bundle = input.toBundle()
        // The Intent is built with the Utils context rather than the one passed in; a null bundle
        // starts the activity without extras.
        return Intent(Utils.context, SingleGameActivity::class.java).apply {
            if (bundle != null) {
                putExtras(bundle)
            }
        }
    }


    override fun parseResult(resultCode: Int, intent: Intent?): SingleGameOut {
        return SingleGameOut.fromIntent(intent)
    }
}
