package com.briletec.artquiz.battles.presentation.activities

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class BattleContract : ActivityResultContract<BattleIn, BattleOut>() {
    override fun createIntent(context: Context, input: BattleIn): Intent {
        return input.toIntent()
    }

    /**
     * A missing result is read by BattleOut.from as leaving without replay; resultCode is ignored.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): BattleOut {
        return BattleOut.from(intent)
    }
}
