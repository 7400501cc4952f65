/*
 * Callback told the integer identifier of the newly selected tab.
 */
package com.briletec.artquiz.utils

interface TabChangedHandler {
    fun onTabChanged(tabId: Int)
}
