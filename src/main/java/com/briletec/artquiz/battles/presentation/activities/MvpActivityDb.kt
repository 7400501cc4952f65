package com.briletec.artquiz.battles.presentation.activities

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.briletec.artquiz.auth.FirebaseAuth
import com.briletec.artquiz.auth.GoogleAuthSource
import com.briletec.artquiz.views.AppView
import moxy.MvpAppCompatActivity

/**
 * Base of the battle screens: a Moxy activity whose content is layoutResId bound with data
 * binding; subclasses read binding only after super.onCreate returns. Sign-in requests of AppView
 * are served the same way as in ToolbarActivity.
 */
abstract class MvpActivityDb<T : ViewDataBinding>(
    @LayoutRes private val layoutResId: Int,
) : MvpAppCompatActivity(), AppView {

    private var firebaseAuth: FirebaseAuth? = null
    private val googleAuthSource = GoogleAuthSource(this)

    protected lateinit var binding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutResId)
        binding.lifecycleOwner = this
    }

    override fun fireBaseAuth(onSuccess: (String, Boolean) -> Unit, onFailure: (String) -> Unit) {
        firebaseAuth = FirebaseAuth(googleAuthSource, onSuccess, onFailure).also {
            it.silentAuth()
        }
    }

    override fun fireBaseExplicitAuth(onSuccess: (String, Boolean) -> Unit, onFailure: (String) -> Unit) {
        firebaseAuth = FirebaseAuth(googleAuthSource, onSuccess, onFailure).also {
            it.auth()
        }
    }
}
