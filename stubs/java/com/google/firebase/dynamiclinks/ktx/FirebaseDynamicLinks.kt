// Stand-in for the firebase-dynamic-links Kotlin extensions (the ktx artifact is not served here):
// Firebase.dynamicLinks, shortLinkAsync, androidParameters and iosParameters, handing on to the
// served Java API (firebase-dynamic-links 18.0.0). Its Java builders have setters only, so the
// builder blocks get small Kotlin builders that pass each value on to them. Short links come from
// the short-link service's stand-in (ShortLinkService).
package com.google.firebase.dynamiclinks.ktx

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.ktx.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()

/** The block of shortLinkAsync: sets the link's fields on the Java DynamicLink.Builder. */
class DynamicLinkBuilder(val builder: DynamicLink.Builder) {
    var link: Uri? = null
        set(value) {
            field = value
            if (value != null) builder.setLink(value)
        }

    var domainUriPrefix: String? = null
        set(value) {
            field = value
            if (value != null) builder.setDomainUriPrefix(value)
        }
}

/** The block of androidParameters: sets the fields on DynamicLink.AndroidParameters.Builder. */
class AndroidParametersBuilder(val builder: DynamicLink.AndroidParameters.Builder) {
    var minimumVersion: Int = 0
        set(value) {
            field = value
            builder.setMinimumVersion(value)
        }
}

/** The block of iosParameters: sets the fields on DynamicLink.IosParameters.Builder. */
class IosParametersBuilder(val builder: DynamicLink.IosParameters.Builder) {
    var minimumVersion: String? = null
        set(value) {
            field = value
            builder.setMinimumVersion(value)
        }

    var appStoreId: String? = null
        set(value) {
            field = value
            builder.setAppStoreId(value)
        }
}

fun FirebaseDynamicLinks.shortLinkAsync(init: DynamicLinkBuilder.() -> Unit): Task<ShortDynamicLink> {
    val builder = DynamicLinkBuilder(createDynamicLink())
    builder.init()
    return ShortLinkService.shorten(builder.builder)
}

fun DynamicLinkBuilder.androidParameters(init: AndroidParametersBuilder.() -> Unit) {
    val parameters = AndroidParametersBuilder(DynamicLink.AndroidParameters.Builder())
    parameters.init()
    builder.setAndroidParameters(parameters.builder.build())
}

fun DynamicLinkBuilder.iosParameters(bundleId: String, init: IosParametersBuilder.() -> Unit) {
    val parameters = IosParametersBuilder(DynamicLink.IosParameters.Builder(bundleId))
    parameters.init()
    builder.setIosParameters(parameters.builder.build())
}
