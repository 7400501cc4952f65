/*
 * Keeps the current battle invite and converts between invites and shareable links. Parsing runs
 * on the UI coroutine and publishes the decoded invite through a state flow for observers.
 * Building form-encodes the invite into a link query and awaits a Firebase Dynamic Links short
 * link. Both directions use the same form serializer.
 */
package com.briletec.artquiz.managers

import android.net.Uri
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.ktx.Firebase
import com.briletec.artquiz.BuildConfig
import com.briletec.artquiz.model.battles.InviteModel
import com.briletec.artquiz.utils.await
import com.briletec.requests.serializers.FormSerializer
import com.briletec.requests.serializers.Serializer
import com.briletec.utils.launchUI
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

object InviteScanner {
    /**
     * Each parsed URL replaces the value, even with null when reading yields nothing.
     */
    val invite = MutableStateFlow<InviteModel?>(null)

    fun initByInviteUrl(url: String): Job =
        GlobalScope.launchUI {
            // The invite is encoded as a form query after the last '?'
            val formStr = url.split('?').lastOrNull() ?: return@launchUI
            // A URL with no '?' reaches here whole, since split always returns at least one
            // element.
            invite.value = Serializer.get<FormSerializer>()?.read(formStr, InviteModel::class)
        }

    suspend fun buildInviteUrl(invite: InviteModel): String? {
        // Without a form serializer, no link is built and callers get null.
        val formStr = Serializer.get<FormSerializer>()?.write(invite) ?: return null
        val url = Firebase.dynamicLinks.shortLinkAsync {
            link = Uri.parse("https://invites.example/invite?$formStr")
            domainUriPrefix = "https://links.example"
            androidParameters {
                minimumVersion = BuildConfig.DYNAMIC_LINK_ANDROID_MIN_VERSION
            }
            iosParameters("YOUR_IOS_BUNDLE_ID") {
                minimumVersion = "5.6.0"
                appStoreId = "YOUR_APP_STORE_ID"
            }
        }.await().data?.shortLink
        // Null also results when the short-link response carries no data.
        return url?.toString()
    }
}
