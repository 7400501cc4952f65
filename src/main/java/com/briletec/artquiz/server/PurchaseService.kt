/*
 * Builds, but does not send, the server requests for in-app purchases. Each function returns a
 * fresh AppRequest for an api/purchase endpoint, with the ids it needs placed in params. purchase
 * reports a Google Play purchase together with this app's package name. The energy helpers reuse
 * config and goldStatus instead of their own endpoints.
 */
package com.briletec.artquiz.server

import com.briletec.utils.Utils

object PurchaseService {

    /**
     * productId and purchaseToken are passed through unchanged as strings.
     */
    fun purchase(productId: String, purchaseToken: String): AppRequest {
        val request = AppRequest("api/purchase/google")
        request.params = 
            mapOf(
                "packageName" to Utils.getContext().packageName,
                "productId" to productId,
                "purchaseToken" to purchaseToken
            )
        
        return request
    }

    /**
     * Takes an integer product id, unlike the string id that purchase sends.
     */
    fun create(productId: Int): AppRequest {
        val request = AppRequest("api/purchase/create")
        request.params = mapOf("productId" to productId)
        return request
    }

    /**
     * The order id is sent under the key "id".
     */
    fun status(orderId: Int): AppRequest {
        val request = AppRequest("api/purchase/status")
        request.params = mapOf("id" to orderId)
        return request
    }

    fun goldStatus(): AppRequest {
        // Sends no params.
        return AppRequest("api/purchase/goldstatus")
    }

    fun fillEnergy(): AppRequest {
        return AppRequest("api/purchase/fillenergy")
    }

    /** The energy dialog reads the gold status price from the config. */
    fun getEnergyGoldPrice(): AppRequest = DataService.config()

    /** Gold status bought from the energy dialog. */
    fun getEnergyGold(): AppRequest = goldStatus()

    /** Sent after gold is bought for the daily picture; the answer is not read. */
    fun upgradeToFullVersion(): AppRequest {
        // Sends no params.
        return AppRequest("api/purchase/upgradetofullversion")
    }

    fun openCategory(categoryId: Int): AppRequest {
        val request = AppRequest("api/purchase/opencategory")
        request.params = mapOf("categoryId" to categoryId)
        return request
    }

    fun wallpaper(wallpaperId: Int): AppRequest {
        val request = AppRequest("api/purchase/wallpaper")
        request.params = mapOf("wallpaperId" to wallpaperId)
        return request
    }

    fun puzzleStory(puzzleStoryId: Int): AppRequest {
        val request = AppRequest("api/purchase/puzzlestory")
        request.params = mapOf("puzzleStoryId" to puzzleStoryId)
        return request
    }

    fun avatar(avatarId: Int): AppRequest {
        val request = AppRequest("api/purchase/avatar")
        request.params = mapOf("avatarId" to avatarId)
        return request
    }
}
