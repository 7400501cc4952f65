/*
 * Serializable level record with a number, stars and an active flag, all mutable.
 */
package com.briletec.artquiz.model

import java.io.Serializable

data class LevelModel(var number: Int = 0, var stars: Int = 0, var active: Boolean = false): Serializable
