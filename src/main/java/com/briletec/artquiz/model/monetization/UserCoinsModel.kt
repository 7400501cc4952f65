/*
 * Wraps a user's coin count as a read-only value, zero by default.
 */
package com.briletec.artquiz.model.monetization

data class UserCoinsModel(
        val coins: Int = 0
)
