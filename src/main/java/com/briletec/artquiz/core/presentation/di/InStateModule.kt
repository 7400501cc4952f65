/*
 * Dagger module that provides the saved instance state Bundle, or null when the activity is not a
 * ToolbarActivity.
 */
package com.briletec.artquiz.core.presentation.di

import android.app.Activity
import android.os.Bundle
import com.briletec.artquiz.screens.ToolbarActivity
import dagger.Module
import dagger.Provides

@Module
class InStateModule {

    @Provides
    fun getInState(activity: Activity): Bundle? = (activity as? ToolbarActivity<*>)?.inState

}
