package com.briletec.artquiz

import androidx.appcompat.app.AppCompatActivity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Parcel
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.briletec.artquiz.core.domain.models.HintType
import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.Category
import com.briletec.artquiz.model.DeviceModel
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.server.AuthService
import com.briletec.artquiz.server.DataService
import com.briletec.databinding.adapterlayout.AdapterHF
import com.briletec.databinding.observable.ObserversCleaner
import com.briletec.imagetransformations.core.CropCircleTransformation
import com.briletec.requests.data.Cache
import com.briletec.requests.http.ChangeDomainCookiesPersistor
import com.briletec.requests.http.HttpCookieParcelable
import com.briletec.requests.http.HttpCookiePersistor
import com.briletec.requests.http.imageloader.utils.ImageLoader
import com.briletec.requests.serializers.FormSerializer
import com.briletec.requests.serializers.JsonSerializer
import com.briletec.requests.serializers.Serializer
import com.briletec.requests.ui.setImage
import com.briletec.ui.controls.ProgressView
import java.io.StringReader
import java.net.HttpCookie
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/** The maker's libraries as the app joins them: cached requests, the image loader, serializers, cookies. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LibrariesTest {
    private val driver = AppDriver()

    @After
    fun close() = driver.close()

    private fun signIn() = runBlocking {
        Settings.deviceToken = AuthService.updateDevice().call<ApiResult<DeviceModel>>().data!!.getData()!!.token
    }

    private fun categoriesCalls() = driver.server.calls().count { it == "api/Data/Categories" }

    @Test
    fun staticRequestIsServedFromTheCacheTheSecondTimeUntilItExpires() = runBlocking {
        signIn()
        val first = DataService.categories().call<ApiResult<Array<Category>>>().data?.getData()
        val second = DataService.categories().call<ApiResult<Array<Category>>>().data?.getData()
        assertTrue(first!!.isNotEmpty())
        assertEquals(first.map { it.id }, second!!.map { it.id })
        assertEquals(1, categoriesCalls())

        // A cache entry that has outlived its period is read as missing: the server is asked again.
        val shortLived = { DataService.categories().apply { params = mapOf("short" to 1); cachePeriod = 1 } }
        shortLived().call<ApiResult<Array<Category>>>()
        Thread.sleep(5)
        val again = shortLived().call<ApiResult<Array<Category>>>().data?.getData()
        assertNotNull(again)
        assertEquals(3, categoriesCalls())
    }

    @Test
    fun imageIsLoadedAndItsTransformationApplied() = runBlocking {
        val url = driver.server.baseUrl() + "/images/paintings/1.png"
        val loaded = ImageLoader.awaitImage(url) as BitmapDrawable
        assertEquals(64, loaded.bitmap.width)

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = AppCompatImageView(activity).also { activity.setContentView(it, ViewGroup.LayoutParams(64, 64)) }
        view.setImage(url, transformations = listOf(CropCircleTransformation()))
        val end = System.currentTimeMillis() + 10_000
        while ((view.drawable as? BitmapDrawable)?.bitmap == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val shown: Bitmap = (view.drawable as BitmapDrawable).bitmap
        // The circle keeps the middle and clears the corners.
        assertEquals(0, Color.alpha(shown.getPixel(0, 0)))
        assertEquals(loaded.bitmap.getPixel(32, 32), shown.getPixel(shown.width / 2, shown.height / 2))
    }

    @Test
    fun progressInADialogsContextIsHiddenAfterDismiss() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val progress = ProgressView(ContextThemeWrapper(activity, activity.theme))
        activity.setContentView(progress)
        progress.show(false)
        progress.dismiss()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.GONE, progress.visibility)
    }

    @Test
    fun headerAdapterNotifiesListChangesBelowItsHeader() {
        val adapter = ObserversCleaner().AdapterHF {}
        adapter.header = "header"
        val changes = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { changes += "inserted at $positionStart" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { changes += "removed at $positionStart" }
        })
        adapter.items.add("first")
        adapter.items.removeAt(0)
        assertEquals(listOf("inserted at 1", "removed at 1"), changes)
    }

    @Test
    fun serializersReadAndWriteEnumsByValueNameAndForm() {
        val json = Serializer[JsonSerializer::class]!!
        assertEquals(HintType.FIFTY_FIFTY, json.read<HintType>(StringReader("2"), HintType::class.java))
        assertEquals(HintType.BOT_HELP, json.read<HintType>(StringReader("\"BOT_HELP\""), HintType::class.java))
        assertNull(json.read<HintType>(StringReader("7"), HintType::class.java))
        assertEquals("[1,2]", json.write(listOf(HintType.BOT_HELP, HintType.FIFTY_FIFTY)))

        val form = Serializer[FormSerializer::class]!!
        assertEquals("hint=FIFTY_FIFTY&ids[]=1&ids[]=2&name=a+b%26c&empty=",
            form.write(linkedMapOf("hint" to HintType.FIFTY_FIFTY, "ids" to listOf(1, 2), "name" to "a b&c", "empty" to null)))
    }

    private fun encode(cookie: HttpCookieParcelable): String {
        val parcel = Parcel.obtain()
        cookie.writeToParcel(parcel, 0)
        return Base64.encodeToString(parcel.marshall(), Base64.DEFAULT).also { parcel.recycle() }
    }

    @Test
    fun cookiesPersistAndMoveFromTheOldStoreAndTheOldDomain() {
        val context = RuntimeEnvironment.getApplication()
        val old = HttpCookie("session", "s1").apply { domain = "old.example"; path = "/"; maxAge = 3600 }
        val expired = HttpCookie("gone", "g").apply { domain = "old.example"; path = "/"; maxAge = 1 }
        context.getSharedPreferences("CookieStore", Context.MODE_PRIVATE).edit()
            .putString("old.example|session", encode(HttpCookieParcelable(old)))
            .putString("old.example|gone", encode(HttpCookieParcelable(expired, whenCreated = 0)))
            .commit()

        // The legacy store's live cookies move into the persistor, and survive a new instance.
        HttpCookiePersistor(context)
        assertEquals(listOf("session"), HttpCookiePersistor(context).loadAll().map { it.name })
        assertTrue(context.getSharedPreferences("CookieStore", Context.MODE_PRIVATE).all.isEmpty())

        val moved = ChangeDomainCookiesPersistor(context, arrayOf("old.example" to "new.example")).loadAll()
        assertEquals(listOf("new.example"), moved.map { it.domain })
    }
}
