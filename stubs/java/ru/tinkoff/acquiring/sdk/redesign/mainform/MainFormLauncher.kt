// Stand-in for the Tinkoff acquiring SDK's payment form launcher (not served here). There is no
// payment form and no acquiring host: the contract answers at once, without starting anything,
// with Canceled (unpaid). Only a test's own call to answerOnceForTests can make it answer
// otherwise.
package ru.tinkoff.acquiring.sdk.redesign.mainform

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.VisibleForTesting
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions

object MainFormLauncher {

    class StartData(val paymentOptions: PaymentOptions)

    sealed class Result

    class Success(
        val paymentId: Long? = null,
        val cardId: String? = null,
        val rebillId: String? = null
    ) : Result()

    object Canceled : Result()

    class Error(val error: Throwable, val errorCode: Int? = null) : Result()

    private var testAnswer: Result? = null

    /** For tests only: the next launch answers [result] instead of Canceled. */
    @VisibleForTesting
    @JvmStatic
    fun answerOnceForTests(result: Result?) {
        testAnswer = result
    }

    private fun takeAnswer(): Result = (testAnswer ?: Canceled).also { testAnswer = null }

    object Contract : ActivityResultContract<StartData, Result>() {

        override fun createIntent(context: Context, input: StartData): Intent =
            Intent("ru.tinkoff.acquiring.sdk.STAND_IN_PAYMENT_FORM")

        /** Always answers here, so no payment form activity is ever started. */
        override fun getSynchronousResult(context: Context, input: StartData): SynchronousResult<Result> =
            SynchronousResult(takeAnswer())

        override fun parseResult(resultCode: Int, intent: Intent?): Result = Canceled
    }
}
