/*
 * Adapts a collector of AllAnswers so it accepts values of any type T; the not-null flow wrapper
 * uses it to collect its nullable upstream.
 */
package com.briletec.artquiz.battles.presentation.presenters

import com.briletec.artquiz.battles.domain.models.AllAnswers
import kotlinx.coroutines.flow.FlowCollector

    // Passes on only the non-null values
    public class BattlePresenterNotNullCollector<T>(
        private val  collector: FlowCollector<@JvmWildcard AllAnswers>,
    ) : FlowCollector<T> {
        public override suspend fun emit(value: T) {
            if (value != null) {
                // The cast is checked at runtime, so a non-null value of another type throws
                // ClassCastException.
                collector.emit(value as AllAnswers)
            }
        }
    }
