package com.briletec.artquiz.viewmodels

/**
 * Footer row of the hints info list: one ready-made message line.
 */
data class HintInfoFooterViewModel(val message: String)
