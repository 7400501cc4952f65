/*
 * Builds the backend's data requests, each an AppRequest whose action names the endpoint and whose
 * params map carries the arguments. Optional arguments default to null, but their keys are still
 * put in the params map.
 */
package com.briletec.artquiz.server

import android.net.Uri
import com.briletec.requests.data.Cache

object DataService {
    fun userProfile(userId: Int? = null): AppRequest {
        return AppRequest("api/data/userprofile").apply {
            params = mapOf("userId" to userId)
        }
    }

    fun categories(): AppRequest {
        return AppRequest("api/Data/Categories").apply {
            // Marked Cache.STATIC, as is avatars(), unlike every other request here.
            cachingMode = Cache.STATIC
        }
    }

    fun categoryDetails(id: Int): AppRequest {
        return AppRequest("api/data/categorydetails").apply {
            params = mapOf("id" to id)
        }
    }

    /**
     * Any mix of my, categoryId and level may be given; for example, questions(categoryId = 3)
     * sends my and level as null.
     */
    fun questions(my: Boolean? = null, categoryId: Int? = null, level: Int? = null): AppRequest {
        return AppRequest("api/Data/Questions").apply {
            params = mapOf("my" to my, "categoryId" to categoryId, "level" to level)
        }
    }

    fun avatars(): AppRequest {
        return AppRequest("api/Data/Avatars").apply {
            cachingMode = Cache.STATIC
            logParamsLength = Int.MAX_VALUE
        }
    }

    /**
     * Calls the older Rating endpoint. The annotation steers callers to seasonRating, which takes
     * the same page arguments plus an optional seasonId.
     */
    @Deprecated("use @seasonRating", ReplaceWith("seasonRating(pageNumber, pageSize)"))
    fun ratings(pageNumber: Int, pageSize: Int): AppRequest {
        return AppRequest("api/Data/Rating").apply {
            params = mapOf("pageNumber" to pageNumber, "pageSize" to pageSize)
        }
    }

    fun seasons(pageNumber: Int, pageSize: Int): AppRequest {
        return AppRequest("api/data/seasons").apply {
            params = mapOf("pageNumber" to pageNumber, "pageSize" to pageSize)
        }
    }

    fun seasonRatingRewards(): AppRequest {
        return AppRequest("api/data/seasonratingrewards")
    }

    /**
     * Every argument is optional, so seasonRating() with no arguments sends all three keys as
     * null.
     */
    fun seasonRating(pageNumber: Int? = null, pageSize: Int? = null, seasonId: Int? = null): AppRequest {
        return AppRequest("api/data/seasonrating").apply {
            params = mapOf("pageNumber" to pageNumber, "pageSize" to pageSize, "seasonId" to seasonId)
        }
    }

    fun suggestQuestion(question: String?, picture: Uri?, answers: List<String>, correctIndex: Int): AppRequest {
        return AppRequest("api/Data/SuggestQuestion").apply {
            // Sent as multipart form data with a fixed boundary so the picture Uri can go as the
            // image part beside the title, correct index and answers list; question and picture
            // may be null.
            contentType = "multipart/form-data; boundary=731585a800ab43229f520cdc49452eb3"
            params = mapOf("title" to question, "correctIndex" to correctIndex, "answers" to answers, "image" to picture)
        }
    }

    fun notifications(isNew: Boolean? = null, notificationId: Int? = null, pageSize: Int? = null): AppRequest {
        return AppRequest("api/data/notifications").apply {
            params = mapOf("isNew" to isNew, "notificationId" to notificationId, "pageSize" to pageSize)
        }
    }

    fun config(): AppRequest {
        return AppRequest("api/data/config")
    }

    fun dailyPicture(): AppRequest {
        return AppRequest("api/data/paintingofday")
    }

    /**
     * With no arguments, it asks for pageNumber 0 with 20 items.
     */
    fun dailyPictures(pageNumber: Int = 0, pageSize: Int = 20): AppRequest {
        return AppRequest("api/data/paintingsofday").apply {
            params = mapOf("pageNumber" to pageNumber, "pageSize" to pageSize)
        }
    }

    fun hints(): AppRequest {
        return AppRequest("api/data/hints")
    }

    /**
     * type defaults to 0 and userId to null, and both keys are always in the map.
     */
    fun achievements(type: Int = 0, userId: Int? = null): AppRequest {
        return AppRequest("api/Data/Achievements").apply {
            params = mapOf("type" to type, "userId" to userId)
        }
    }

    fun products(): AppRequest {
        return AppRequest("api/data/products").apply {
            // empty params object
            params = Any()
        }
    }

    fun favoritePaintings(userId: Int, pageNumber: Int, pageSize: Int): AppRequest {
        return AppRequest("api/data/favoritepaintings").apply {
            params = mapOf("userId" to userId, "pageNumber" to pageNumber, "pageSize" to pageSize)
        }
    }
}
