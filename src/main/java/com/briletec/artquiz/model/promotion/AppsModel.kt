/*
 * Wraps the list of promoted apps, which is empty when none is given.
 */
package com.briletec.artquiz.model.promotion

data class AppsModel(
        var apps: List<AppModel> = emptyList()
)
