/*
 * An activity result contract that opens CategoryPreviewActivity with a Category under the "model"
 * extra and reads a Category back from the same extra of the result intent.
 */
package com.briletec.artquiz.screens

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import com.briletec.artquiz.model.Category
import com.briletec.utils.Utils
import com.briletec.utils.bundle

class CategoryPreviewContract : ActivityResultContract<Category, Category?>() {

    override fun createIntent(context: Context, input: Category): Intent {
        val bundle = bundle("model" to input)
        val intent = Intent(Utils.context, CategoryPreviewActivity::class.java)
        // bundle() can return null, and in that case the intent is sent without extras.
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        return intent
    }

    /**
     * resultCode is not checked, so any result that carries an intent is parsed, and a null intent
     * gives null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Category? {
        return intent?.let {
            // API 33+ uses the typed lookup, and older versions use a safe cast, so a value of
            // another type gives null instead of throwing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra("model", Category::class.java)
            } else {
                it.getSerializableExtra("model") as? Category
            }
        }
    }
}
