package com.briletec.artquiz.base

import com.briletec.artquiz.screens.ToolbarActivity

/**
 * The base of data-bound screens under its older name: the same class as ToolbarActivity.
 */
typealias BaseActivity<T> = ToolbarActivity<T>
