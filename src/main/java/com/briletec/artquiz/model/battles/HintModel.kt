/*
 * Describes one hint by an integer type with optional name, description and icon strings.
 */
package com.briletec.artquiz.model.battles

data class HintModel(var type: Int = 0, var name: String? = null, var description: String? = null, var icon: String? = null) {

}
