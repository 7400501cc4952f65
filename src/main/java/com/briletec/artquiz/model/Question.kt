/*
 * Holds one quiz question with its painting and answers, and offers the painting image as a
 * DownloadableImageProvider.
 */
package com.briletec.artquiz.model

import com.briletec.artquiz.model.battles.QuestionStatus
import com.briletec.requests.data.Cache
import com.briletec.requests.http.HttpImageRequest
import com.briletec.requests.http.imageloader.model.DownloadableImageProvider
import com.briletec.requests.http.imageloader.model.ImageOptions
import java.io.Serializable

data class Question(
    var id: Int = -1,
    var categoryId: Int = -1,
    var status: QuestionStatus? = QuestionStatus.CONFIRMED,
    var title: String? = null,
    var level: Int = -1,
    var answerDescription: String? = null,
    var difficulty: Int? = null,
    val painting: PaintingModel? = null,
    var answers: List<Answer>? = null
) : Serializable, DownloadableImageProvider {
    /**
     * Setting this copies the flag onto every answer currently in the list; answers assigned later
     * keep their own value.
     */
    var lockAnswers: Boolean = false
        set(value) {
            field = value
            answers?.forEach { it.lockAnswers = value }
        }

    /**
     * Builds a single option keyed by the question id; when HttpImageRequest reports a cached copy
     * of the painting URL it is marked Cache.STATIC, and a missing painting gives an empty URL.
     */
    override fun provideImage(): Set<ImageOptions> = setOf(
        if (HttpImageRequest(painting?.imageUrl ?: "").hasCache)
            ImageOptions(
                id,
                url = painting?.imageUrl ?: "",
                cache = Cache.STATIC
            )
        else
            ImageOptions(
                id,
                url = painting?.imageUrl ?: ""
            )
    )
}
