/*
 * Launch contract for the rival search: the input builds its own intent, and the reply is read
 * back as a SearchRivalOut.
 */
package com.briletec.artquiz.battles.presentation.activities

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.briletec.artquiz.battles.domain.models.BattleMode
import com.briletec.artquiz.battles.domain.models.result.BattleResult

class SearchRivalContract : ActivityResultContract<SearchRivalIn, SearchRivalOut>() {
    override fun createIntent(context: Context, input: SearchRivalIn): Intent {
        return input.toIntent()
    }

    /**
     * resultCode is ignored. When from() returns null, the result defaults to RandomRival mode
     * with a Leave result and false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): SearchRivalOut {
        return SearchRivalOut.from(intent) ?: SearchRivalOut(
            BattleMode.RandomRival,
            BattleResult.Leave,
            false
        )
    }
}
