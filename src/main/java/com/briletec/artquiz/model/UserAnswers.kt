/*
 * Serializable pair of total and correct answer counts, marked deprecated.
 */
package com.briletec.artquiz.model

import java.io.Serializable

@Deprecated("")
data class UserAnswers(var allAnswers: Int, var correctAnswers: Int) : Serializable
