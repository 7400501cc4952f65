/*
 * Holds a menu item's id with observable enabled and icon fields. The defaults create new fields
 * for each instance, starting enabled and with no icon.
 */
package com.briletec.artquiz.adapters

import android.graphics.drawable.Drawable

import androidx.databinding.ObservableField

import com.briletec.databinding.observable.ObservableMutableField

data class MenuItemViewModel(val id: Int,
                             var enabled: ObservableField<Boolean> = ObservableMutableField(true),
                             var icon: ObservableField<Drawable?> = ObservableMutableField(null))
