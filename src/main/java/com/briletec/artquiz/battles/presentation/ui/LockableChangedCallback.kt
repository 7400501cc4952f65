/*
 * Callbacks of this type are skipped while a field is locked.
 */
package com.briletec.artquiz.battles.presentation.ui

import androidx.databinding.Observable

abstract class LockableChangedCallback : Observable.OnPropertyChangedCallback()
