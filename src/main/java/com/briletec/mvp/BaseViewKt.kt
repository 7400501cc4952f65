/*
 * Runs a block only while the view's host is live: a non-finishing activity, or a fragment whose
 * activity isn't finishing; otherwise the block is silently skipped.
 */
@file:JvmName("BaseViewKt")

package com.briletec.mvp

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

fun BaseView.applyToActivity(func: AppCompatActivity.() -> Unit) {
    if (this is AppCompatActivity && this.isFinishing.not()) {
        this.func()
    } else if (this is Fragment && this.activity?.isFinishing == false) {
        (this.activity as? AppCompatActivity)?.let {
            if (it.isFinishing.not()) it.func()
        }
    }
}

fun BaseView.applyToLifecycleOwner(func: LifecycleOwner.() -> Unit) {
    if (this is AppCompatActivity && this.isFinishing.not()) {
        this.func()
    } else if (this is Fragment && this.activity?.isFinishing == false) {
        this.func()
    }
}
