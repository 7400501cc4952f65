/*
 * Describes one promoted app: name, short description, link, icon and the platforms it lists.
 */
package com.briletec.artquiz.model.promotion

class AppModel(
        var id: Int = 0,
        var name: String? = null,
        var shortDesc: String? = null,
        var url: String? = null,
        var platforms: Array<Platform> = emptyArray(),
        var icon: String? = null
)
