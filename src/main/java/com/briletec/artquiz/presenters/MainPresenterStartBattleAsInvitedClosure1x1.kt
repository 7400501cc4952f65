package com.briletec.artquiz.presenters

/**
 * takeWhile predicate: goes on while the ad is not yet confirmed.
 */
internal class MainPresenterStartBattleAsInvitedClosure1x1 : suspend (Boolean) -> Boolean {
    override suspend fun invoke(confirmed: Boolean): Boolean = !confirmed
}
