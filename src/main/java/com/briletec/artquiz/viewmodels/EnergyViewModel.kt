/*
 * Holds the texts, prices and flags for an energy offer and builds two plural messages from the
 * price strings.
 */
package com.briletec.artquiz.viewmodels

import android.graphics.drawable.Drawable

import com.briletec.artquiz.R
import com.briletec.artquiz.utils.plural

data class EnergyViewModel(
        var headerPic: Drawable? = null,
        var allSectorsPrice: String? = null,
        var monthPrice: String? = null,
        var adError: String? = null,
        var title: String? = null,
        var descr: String? = null,
        var hasAllSections: Boolean = true,
        var hasAd: Boolean = true,
        var adMsg: String? = null,
        var coinsText: String? = null
) {

    /**
     * allSectorsPrice is the quantity for the plural template when it parses as an integer: "25"
     * gives quantity 25 and text "25". Otherwise the quantity is 10: null gives text "", and "abc"
     * gives text "abc".
     */
    fun getAllSectorsMsg(): String {
        return plural(R.plurals.restore_energy_by_faberge_template, allSectorsPrice?.toIntOrNull() ?: 10, allSectorsPrice ?: "")
    }

    /**
     * This handles monthPrice and the ad-disabling template the same way, with 10 as the fallback
     * quantity.
     */
    fun getMonthMsg(): String {
        return plural(R.plurals.disable_ad_by_faberge_template, monthPrice?.toIntOrNull() ?: 10, monthPrice ?: "")
    }
}
