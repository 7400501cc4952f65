/*
 * Combines a serial identity with the ability to take updates from another model.
 */
package com.briletec.artquiz.core.presentation.models

interface BaseViewModel<T> : Identifiable, Changeable<T>
