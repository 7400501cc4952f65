// Stand-in for the dynamic-links short-link service (a Firebase server that the Java API reaches
// through Play services, which this machine lacks): a short link is the long dynamic link that the
// Java API builds from the domain prefix, the deep link and the app parameters. Play services
// resolves such a link to its deep link as it does a short one.
package com.google.firebase.dynamiclinks.ktx

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.ShortDynamicLink

object ShortLinkService {
    fun shorten(builder: DynamicLink.Builder): Task<ShortDynamicLink> {
        val link = builder.buildDynamicLink().uri
        return Tasks.forResult(object : ShortDynamicLink {
            override fun getShortLink(): Uri = link
            // The service's preview page of a link is the link with d=1.
            override fun getPreviewLink(): Uri = link.buildUpon().appendQueryParameter("d", "1").build()
            override fun getWarnings(): List<ShortDynamicLink.Warning> = emptyList()
        })
    }
}
