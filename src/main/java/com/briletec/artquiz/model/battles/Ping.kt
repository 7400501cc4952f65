/*
 * Wraps a single Long time, which has no default and must always be passed.
 */
package com.briletec.artquiz.model.battles

data class Ping(val time: Long) {
}
