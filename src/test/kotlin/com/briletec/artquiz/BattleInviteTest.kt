package com.briletec.artquiz

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.briletec.artquiz.battles.domain.models.info.GameInfoModel
import com.briletec.artquiz.battles.presentation.activities.BattleActivity
import com.briletec.artquiz.battles.presentation.activities.SearchRivalActivity
import com.briletec.artquiz.battles.presentation.dialogs.InviteErrorDialog
import com.briletec.artquiz.dialogs.InviteDialog
import com.briletec.artquiz.fragments.BattlesFragment
import com.briletec.artquiz.managers.InviteScanner
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.screens.MainActivity
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import com.google.gson.JsonParser
import com.microsoft.signalr.HubConnectionBuilder
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** A friend's invite link opens the app, which takes the user into the friend's lobby on the hub. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class BattleInviteTest {
    private val driver = AppDriver()

    @After
    fun close() {
        driver.close()
        // The invite read from a link lives as long as the app's process: the next test is a new one.
        InviteScanner.invite.value = null
    }

    @Test
    fun invitedFriendJoinsTheBattleFromTheLink() {
        // The inviting friend made a lobby on another device and waits in it on the hub.
        val lobbyId = createLobby("friend-device")
        val friend = HubConnectionBuilder.create(driver.server.baseUrl() + "/hubs/battle?lobbyId=" + lobbyId)
            .withHeader("X-DeviceId", "friend-device").build()
        val friendInfo = LinkedBlockingQueue<GameInfoModel>()
        friend.on("GameInfo", { info: GameInfoModel -> friendInfo.add(info) }, GameInfoModel::class.java)
        friend.start().blockingAwait()

        // The invite shows the friend's name; Play takes the user into the friend's lobby.
        val invite = openInvite(lobbyId)
        assertTrue(driver.runUntil { "Sofonisba" in driver.visibleTexts(invite.dialog!!.window!!.decorView) })
        invite.dialog!!.findViewById<View>(R.id.btn_play).performClick()
        assertTrue(driver.runUntil { it is BattleActivity })
        // The hub paired the two players of the lobby.
        val info = friendInfo.poll(5, TimeUnit.SECONDS)!!
        assertEquals(2, info.users!!.size)
        assertTrue(info.users!!.any { it.id == Settings.user!!.id })
        friend.stop().blockingAwait()
    }

    @Test
    fun linkTheUserSharesBringsTheFriendIntoTheLobby() {
        // The user invites a friend from the battles tab: the app makes a lobby and shares its link.
        val main = driver.openBattles()
        driver.tap(driver.fragment<BattlesFragment>(main)!!.requireView().findViewById(R.id.btn_invite))
        assertTrue(driver.runUntil { it is SearchRivalActivity })
        val shared = driver.awaitStarted().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        val link = Uri.parse(Regex("https://\\S+").find(shared)!!.value)

        // Play services opens the friend's app with the link's deep link; the friend joins the lobby it names.
        val lobbyId = Uri.parse(link.getQueryParameter("link")).getQueryParameter("lobbyId")!!
        val friend = HubConnectionBuilder.create(driver.server.baseUrl() + "/hubs/battle?lobbyId=" + lobbyId)
            .withHeader("X-DeviceId", "friend-device").build()
        val friendInfo = LinkedBlockingQueue<GameInfoModel>()
        friend.on("GameInfo", { info: GameInfoModel -> friendInfo.add(info) }, GameInfoModel::class.java)
        friend.start().blockingAwait()
        assertTrue(driver.runUntil { it is BattleActivity })
        assertTrue(friendInfo.poll(5, TimeUnit.SECONDS)!!.users!!.any { it.id == Settings.user!!.id })
        friend.stop().blockingAwait()
    }

    @Test
    fun linkOfALobbyNobodyWaitsInShowsTheInviteError() {
        // The friend made the lobby and left before the link was opened.
        val invite = openInvite(createLobby("friend-device"))
        invite.dialog!!.findViewById<View>(R.id.btn_play).performClick()
        assertTrue(driver.runUntil { it is SearchRivalActivity })
        val search = driver.current as SearchRivalActivity
        // An invited friend waits 10 seconds for the lobby's other player, then is told the game is over.
        lateinit var error: InviteErrorDialog
        assertTrue(driver.runUntil(90_000) { driver.fragment<InviteErrorDialog>(search)?.takeIf { it.dialog != null }?.also { error = it } != null })
        val errorRoot = error.dialog!!.window!!.decorView
        assertTrue(driver.runUntil { driver.visibleTexts(errorRoot).contains("The game is already over") })
        // Its button leaves the battle.
        driver.views(errorRoot).filterIsInstance<TextView>().first { it.text.toString() == "Go to battles" }.performClick()
        assertTrue(driver.runUntil { search.isFinishing })
    }

    /** A lobby made through the game server's API by another device; its id goes into the invite link. */
    private fun createLobby(device: String): String {
        val connection = URL(driver.server.baseUrl() + "/api/battle/createlobby").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.setRequestProperty("X-DeviceId", device)
        val body = connection.inputStream.bufferedReader().use { it.readText() }
        return JsonParser.parseString(body).asJsonObject["data"].asJsonObject["lobbyId"].asString
    }

    /**
     * The user taps the friend's dynamic link: Play services starts the app's launcher activity with
     * the deep link as data and the link's data as the extra that FirebaseDynamicLinks reads.
     */
    private fun openInvite(lobbyId: String): InviteDialog {
        // The battle screens run endless animations: frames come as the driver's clock moves on.
        ShadowChoreographer.setPaused(true)
        Settings.showOnboard = false
        val deepLink = "https://invites.example/invite?lobbyId=$lobbyId&name=Sofonisba"
        driver.launch { intent ->
            intent.setAction(Intent.ACTION_VIEW).data = Uri.parse(deepLink)
            val link = DynamicLinkData("https://links.example/inv1", deepLink, 0, System.currentTimeMillis(), null, null)
            SafeParcelableSerializer.serializeToIntentExtra(link, intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
        }
        var invite: InviteDialog? = null
        assertTrue(driver.runUntil { (it as? MainActivity)?.let { main -> driver.fragment<InviteDialog>(main) }?.also { dialog -> invite = dialog } != null })
        return invite!!
    }
}
