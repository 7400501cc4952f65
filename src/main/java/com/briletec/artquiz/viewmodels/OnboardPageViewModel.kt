/*
 * Holds one onboarding page's image, title and description as observable fields, each null until
 * set.
 */
package com.briletec.artquiz.viewmodels

import android.graphics.drawable.Drawable

import androidx.databinding.ObservableField

import com.briletec.databinding.observable.ObservableMutableField

data class OnboardPageViewModel(
    val image: ObservableField<Drawable?> = ObservableMutableField(null),
    val title: ObservableField<String?> = ObservableMutableField(null),
    val descr: ObservableField<String?> = ObservableMutableField(null)
)
