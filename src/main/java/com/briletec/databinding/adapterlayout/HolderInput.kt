package com.briletec.databinding.adapterlayout

import android.view.ViewGroup
import com.briletec.databinding.observable.ObserversCleaner

/** Incoming values of [HolderBuilder.build] method. */
class HolderInput(val parent: ViewGroup, val cleaner: ObserversCleaner)
