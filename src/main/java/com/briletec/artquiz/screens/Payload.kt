/*
 * Five plain constants with no fields or behaviour of their own.
 */
package com.briletec.artquiz.screens

enum class Payload {
	ALL,
	SELECTOR,
	PROGRESS,
	START,
	STOP
}
