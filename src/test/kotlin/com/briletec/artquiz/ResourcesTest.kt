package com.briletec.artquiz

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The resources that aapt2 links keep the ids that the tree's R classes give them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    @Test
    fun treeIdsResolveInTheLinkedResources() {
        val res = RuntimeEnvironment.getApplication().resources
        assertEquals("Art Quiz", res.getString(R.string.app_name))
        assertEquals("Theme.App.Starting", res.getResourceEntryName(R.style.Theme_App_Starting))
    }
}
