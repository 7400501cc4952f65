/*
 * Holds a numeric id and a nullable email, defaulting to zero and null.
 */
package com.briletec.artquiz.model.battles

data class LoginModel(val id: Int = 0, val email: String? = null)
