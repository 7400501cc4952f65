/*
 * Keeps a queue of single-game category progress in Settings.deferredSingleGameProgress and
 * uploads it to the server. postSaveProgress merges new results into the queue by category id and
 * level, extractFromDeferred takes one entry out, and saveDeferredProgress sends each queued entry
 * through UserService, retrying on connection errors while the callback allows. Each of these
 * three calls Settings.save() after touching the queue. flow holds an observable category list,
 * which starts as null.
 */
package com.briletec.artquiz.managers

import com.briletec.artquiz.model.ApiResult
import com.briletec.artquiz.model.Category
import com.briletec.artquiz.model.CategoryProgress
import com.briletec.artquiz.model.Settings
import com.briletec.artquiz.server.UserService
import com.briletec.requests.Response
import com.briletec.utils.ReflectionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlin.math.max

object Categories {

    val flow = MutableStateFlow<List<Category>?>(null)

    /**
     * Returns the queued entry matching categoryId and level and removes it from the queue. If
     * there is no match, getOrNull(-1) gives null.
     */
    fun extractFromDeferred(categoryId: Int, level: Int): CategoryProgress? {
        val index = Settings.deferredSingleGameProgress.indexOfFirst { it.id == categoryId && it.level == level }
        val progress = Settings.deferredSingleGameProgress.getOrNull(index)

        if (index != -1) {
            Settings.deferredSingleGameProgress.removeAt(index)
        }

        Settings.save()
        return progress
    }

    fun postSaveProgress(progress: CategoryProgress) {
        // Об'єднуємо з уже відкладеним прогресом категорії або додаємо новий
        val lastProgress =
            Settings.deferredSingleGameProgress.find { it.id == progress.id && it.level == progress.level }

        if (lastProgress != null) {
            // Merging keeps the best star count and sums the answer counts. For example, stars 2
            // and 3 give 3, and correct answers 4 and 5 give 9.
            lastProgress.stars = max(lastProgress.stars, progress.stars)
            lastProgress.correctAnswers += progress.correctAnswers
            lastProgress.incorrectAnswers += progress.incorrectAnswers
        } else {
            Settings.deferredSingleGameProgress.add(progress)
        }

        Settings.save()
    }

    suspend fun saveDeferredProgress(onRetrying: () -> Boolean) {
        // Iterates over a copy because saveByCategory removes entries from the original list
        // during the loop.
        val clone = Settings.deferredSingleGameProgress.toMutableList()

        for (progress in clone) {
            saveByCategory(progress, onRetrying)
        }
    }

    private suspend fun saveByCategory(progress: CategoryProgress, onRetrying: () -> Boolean) {
        var code = withContext(Dispatchers.IO) {
            UserService.saveProgress(
                progress.id,
                progress.level,
                progress.stars,
                progress.correctAnswers,
                progress.incorrectAnswers
            ).call<ApiResult<Any>>(null, object : ReflectionUtils.TypeReference<ApiResult<Any>>() {}.superType).code
        }

        // З інтервалом 5 секунд пробуємо зберегти прогрес категорії
        while (code == Response.CONNECTION_ERROR && onRetrying()) {
            delay(5000)

            code = withContext(Dispatchers.IO) {
                UserService.saveProgress(
                    progress.id,
                    progress.level,
                    progress.stars,
                    progress.correctAnswers,
                    progress.incorrectAnswers
                ).call<ApiResult<Any>>(null, object : ReflectionUtils.TypeReference<ApiResult<Any>>() {}.superType).code
            }
        }

        // Any code other than a connection error drops the entry, so server-side rejections are
        // not retried. If retrying stops on a connection error, the entry stays queued.
        if (code != Response.CONNECTION_ERROR) {
            // Видаляємо з списку відкладеного збереження прогрес категорії
            Settings.deferredSingleGameProgress.remove(progress)
            Settings.save()
        }
    }
}
