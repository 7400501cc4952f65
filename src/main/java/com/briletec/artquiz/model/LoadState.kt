/*
 * Phases a load can be in, with retry separate from error.
 */
package com.briletec.artquiz.model

enum class LoadState {
    IDLE, IN_PROGRESS, RETRY, SUCCESS, ERROR
}
