/*
 * Exposes a single AdsController to code that needs ads without building one.
 */
package com.briletec.artquiz.ads

interface AdsProvider {
    val adsController: AdsController
}
