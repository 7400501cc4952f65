package com.briletec.artquiz

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.DeviceModel
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.model.monetization.UserCoinsModel
import com.briletec.artquiz.server.AuthService
import com.briletec.artquiz.server.PurchaseService
import com.briletec.artquiz.server.UserService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The request library as the app joins it: AppRequest against the game server's stand-in. */
@RunWith(RobolectricTestRunner::class)
class RequestsTest {
    private val driver = AppDriver()

    @After
    fun close() = driver.close()

    @Test
    fun requestIsParsedIntoItsModelAndTheServerCodeReachesTheCaller() = runBlocking {
        val device = AuthService.updateDevice().call<ApiResult<DeviceModel>>().data?.getData()
        assertNotNull(device?.token)
        Settings.deviceToken = device!!.token

        val coins = UserService.coins().call<ApiResult<UserCoinsModel>>().data?.getData()
        assertNotNull(coins)

        // Gold status costs more coins than a new device has: code 2 reaches the caller, no data.
        val gold = PurchaseService.goldStatus().call<ApiResult<Any>>().data
        assertEquals(ApiResult.INVALID_INPUT_DATA, gold?.code)
        assertNull(gold?.getData())
    }
}
