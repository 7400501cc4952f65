/*
 * Dagger module that builds each battle screen's argument object from the injected Activity's
 * intent. Classes in that graph can then take SearchRivalIn, BattleIn or EndGameIn directly as
 * dependencies.
 */
package com.briletec.artquiz.battles.presentation.di

import android.app.Activity
import com.briletec.artquiz.battles.presentation.activities.BattleIn
import com.briletec.artquiz.battles.presentation.activities.EndGameIn
import com.briletec.artquiz.battles.presentation.activities.SearchRivalIn
import dagger.Module
import dagger.Provides

@Module
class ArgumentsModule {
    @Provides
    fun getSearchRivalArgs(activity: Activity): SearchRivalIn = SearchRivalIn.from(activity.intent)

    @Provides
    fun getBattleArgs(activity: Activity) = BattleIn.from(activity.intent)

    @Provides
    fun getEndGameArgs(activity: Activity) = EndGameIn.from(activity.intent)
}
