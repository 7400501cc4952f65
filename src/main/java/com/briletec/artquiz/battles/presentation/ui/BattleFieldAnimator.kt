/*
 * Connects the battle field's answer-list animation and both players' hint animations to their
 * observable state. One AnswersAnimator moves a set of follower views along with the answers. The
 * question progress view always follows, and each hint view joins or leaves that set as its flag
 * changes. The two UserHintAnimators share one target view.
 */
package com.briletec.artquiz.battles.presentation.ui

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import com.briletec.artquiz.core.presentation.models.BaseViewModel
import com.briletec.artquiz.utils.observeAndGetCurrent
import kotlinx.coroutines.CoroutineScope

class BattleFieldAnimator(
        val scope: CoroutineScope,
        val answers: RecyclerView,
        val questionProgressView: View,
        val leftHintView: AppCompatImageView,
        val rightHintView: AppCompatImageView,
        hintTargetView: AppCompatImageView
) {


    private val answersAnimator = AnswersAnimator(scope, answers)

    private val leftHintAnimator = UserHintAnimator(scope, leftHintView, hintTargetView)
    private val rightHintAnimator = UserHintAnimator(scope, rightHintView, hintTargetView)

    /**
     * Inside this method, answers is the observable list parameter, which shadows the RecyclerView
     * property of the same name.
     */
    fun observeAll(
            answers: ObservableField<List<BaseViewModel<*>>?>,
            leftHintApplied: ObservableField<Boolean?>,
            rightHintApplied: ObservableField<Boolean?>
    ) {
        answersAnimator.observe(answers)
        answersAnimator.followToAnswers(setOf(questionProgressView))
        leftHintApplied.observeAndGetCurrent(scope) {
            // A hint view stops following the answers only while its flag is true; false and null
            // both put it back among the followers.
            if (it == true) answersAnimator.stopFollowToAnswers(setOf(leftHintView))
            else answersAnimator.followToAnswers(setOf(leftHintView))
        }
        rightHintApplied.observeAndGetCurrent(scope) {
            if (it == true) answersAnimator.stopFollowToAnswers(setOf(rightHintView))
            else answersAnimator.followToAnswers(setOf(rightHintView))
        }
        leftHintAnimator.observe(leftHintApplied)
        rightHintAnimator.observe(rightHintApplied)
    }

}
