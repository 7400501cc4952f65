package com.briletec.artquiz

import android.graphics.Bitmap
import androidx.exifinterface.media.ExifInterface
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.DeviceModel
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.model.monetization.UserCoinsModel
import com.briletec.artquiz.server.AuthService
import com.briletec.artquiz.server.PurchaseService
import com.briletec.artquiz.server.UserService
import com.briletec.requests.http.HttpImageRequest
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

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

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun exactSizeLoadOfAnImageTurnedByExifFitsTheRequestedBox() = runBlocking {
        // A 400x200 JPEG tagged "rotate 90" shows as 200x400; sampling by 2 leaves 100x200,
        // which exact mode must scale further to fit a 300x150 box.
        val file = File.createTempFile("turned", ".jpg").apply { deleteOnExit() }
        ImageIO.write(BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB), "jpg", file)
        ExifInterface(file.absolutePath).apply {
            setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString())
            saveAttributes()
        }
        val bitmap = HttpImageRequest(file.absolutePath).apply { setSize(300, 150, true) }.call<Bitmap>().data!!
        assertTrue("${bitmap.width}x${bitmap.height} is turned", bitmap.height > bitmap.width)
        assertTrue("${bitmap.width}x${bitmap.height} fits 300x150", bitmap.width <= 300 && bitmap.height <= 150)
    }
}
