/*
 * Screen contract adding model setup and music playback; Moxy replays only the latest call of
 * each.
 */
package com.briletec.artquiz.views

import com.briletec.artquiz.viewmodels.PuzzleCompletedLevelViewModel
import java.io.File
import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface PuzzleCompletedLevelView : AppView {

    fun init(model: PuzzleCompletedLevelViewModel)

    fun playMusic(music: File)
}
