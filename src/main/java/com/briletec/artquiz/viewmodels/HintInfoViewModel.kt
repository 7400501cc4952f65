/*
 * Read-only view over a HintModel; each getter reads the current data, so assigning new data
 * updates them all.
 */
package com.briletec.artquiz.viewmodels

import com.briletec.artquiz.model.battles.HintModel
import com.briletec.artquiz.utils.AppUtils

data class HintInfoViewModel(var data: HintModel) {

    val id: Int
        get() = data.type


    val iconUrl: String
        get() = AppUtils.addHost(data.icon)

    val name: String?
        get() = data.name

    val descr: String?
        get() = data.description

}
