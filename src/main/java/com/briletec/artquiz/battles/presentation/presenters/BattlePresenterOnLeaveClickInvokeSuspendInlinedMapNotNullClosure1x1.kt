/*
 * Exposes a flow of nullable AllAnswers as a flow of AllAnswers. It collects the upstream through
 * BattlePresenterNotNullCollector, which drops the nulls.
 */
package com.briletec.artquiz.battles.presentation.presenters

import com.briletec.artquiz.battles.domain.models.AllAnswers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

    public class BattlePresenterOnLeaveClickInvokeSuspendInlinedMapNotNullClosure1x1(
        private val  flow: Flow<@JvmWildcard AllAnswers?>,
    ) : Flow<AllAnswers> {
        public override suspend fun collect(collector: FlowCollector<AllAnswers>) {
            flow.collect(BattlePresenterNotNullCollector(collector))
        }
    }
