/*
 * Builds request objects for the user's endpoints: each factory method returns an AppRequest
 * holding an endpoint path and, where needed, a params value, and the caller executes it.
 * EditProfileRequest adds one step after a successful execute. It rewrites the cached profile JSON
 * so that later profile reads show the new name and avatar without a fresh fetch.
 */
package com.briletec.artquiz.server

import com.briletec.artquiz.model.UserSettingsModel
import com.briletec.artquiz.model.battles.UserModel
import com.briletec.requests.ResponseInfo
import com.briletec.requests.serializers.JsonSerializer
import com.briletec.requests.serializers.Serializer
import com.briletec.utils.CacheManager
import com.briletec.utils.ReflectionUtils

object UserService {

    /**
     * Null arguments are not dropped. They stay as null entries in the request's params map.
     */
    fun editProfile(name: String? = null,
                    avatarId: Int? = null,
                    country: String? = null,
                    city: String? = null,
                    instagram: String? = null): EditProfileRequest {
        return EditProfileRequest(name, avatarId, country, city, instagram)
    }

    fun profile(): AppRequest {
        return AppRequest("api/User/Profile")
    }

    fun adConfirm(): AppRequest {
        return AppRequest("api/User/AdConfirm")
    }

    fun settings(): AppRequest {
        return AppRequest("api/user/settings")
    }

    fun updateSettings(settings: UserSettingsModel): AppRequest {
        val request = AppRequest("api/user/updatesettings")
        // The settings model itself becomes params, unlike the other methods, which build a map.
        request.params = settings
        return request
    }

    fun saveProgress(categoryId: Int, currentLevel: Int, stars: Int, correctAnswers: Int, incorrectAnswers: Int): AppRequest {
        val request = AppRequest("api/user/categoryprogress")
        // The currentLevel argument is sent under the key "level". The other keys match their
        // parameter names.
        request.params = mapOf(
                "categoryId" to categoryId,
                "level" to currentLevel,
                "stars" to stars,
                "correctAnswers" to correctAnswers,
                "incorrectAnswers" to incorrectAnswers
        )
        return request
    }

    fun coins(): AppRequest {
        return AppRequest("api/user/coins")
    }

    fun paintingZoomIn(): AppRequest {
        return AppRequest("api/user/paintingzoomin")
    }

    fun paintingOfDayView(): AppRequest {
        return AppRequest("api/user/paintingofdayview")
    }

    fun wallpapers(pageNumber: Int, pageSize: Int): AppRequest {
        val request = AppRequest("api/user/wallpapers")
        request.params = mapOf(
                "pageNumber" to pageNumber,
                "pageSize" to pageSize)
        return request
    }

    fun favoritePainting(paintingId: Int, delete: Boolean): AppRequest {
        val request = AppRequest("api/user/editfavoritepainting")
        request.params = mapOf(
                "paintingId" to paintingId,
                "delete" to delete)
        return request
    }

    class EditProfileRequest : AppRequest {
        private val name: String?
        private val avatarId: Int?
        private val country: String?
        private val city: String?
        private val instagram: String?

        constructor(name: String? = null,
                    avatarId: Int? = null,
                    country: String? = null,
                    city: String? = null,
                    instagram: String? = null) : super("api/User/EditProfile") {
            this.name = name
            this.avatarId = avatarId
            this.country = country
            this.city = city
            this.instagram = instagram
            // This must run after every field is assigned, because the params map reads the
            // fields' values at the moment it is built.
            initParams()
        }

        /**
         * The base request state comes from super(request). The params are then rebuilt from the
         * copied fields instead of being shared with the source request.
         */
        constructor(request: EditProfileRequest) : super(request) {
            name = request.name
            avatarId = request.avatarId
            country = request.country
            city = request.city
            instagram = request.instagram
            initParams()
        }

        private fun initParams() {
            params = mapOf(
                    "name" to name,
                    "avatarId" to avatarId,
                    "country" to country,
                    "city" to city,
                    "instagram" to instagram
            )
        }

        /**
         * The cache is patched only when the response exists and isSuccess is true. A null or
         * failed response leaves it unchanged. The response is returned as received either way.
         */
        override suspend fun <T> execute(): ResponseInfo<T>? {
            return super.execute<T>().also {
                if (it?.isSuccess == true) {
                    changeCache(name, avatarId)
                }
            }
        }

        /**
         * Returning the subtype keeps the cache-patching execute on copies.
         */
        override fun copy(): EditProfileRequest {
            return EditProfileRequest(this)
        }

        // Updates the cached profile with the edited name and avatar.
        private fun changeCache(name: String?,
                                avatarId: Int?) {
            // The profile request is built only for its cacheKey and cachePeriod. If nothing is
            // cached under that key, the method returns without writing.
            val request = profile()
            val string = CacheManager.getString(request.cacheKey) ?: return
            Serializer[JsonSerializer::class]?.let { serializer ->
                serializer.read<UserModel>(string.reader(), object : ReflectionUtils.TypeReference<UserModel>() {}.superType)
                        ?.let { model ->
                            name?.let { model.name = it }
                            // Only non-null edits overwrite cached values. For example, name "Ann"
                            // with avatarId null changes the name and keeps the cached avatar.
                            avatarId?.let { model.avatarId = it }
                            // If no JSON serializer is registered, or the cached string fails to
                            // deserialize, nothing is written.
                            Serializer[JsonSerializer::class]?.write(model)?.let {
                                // The patched JSON is stored again under the profile key, with the
                                // profile request's cache period and the ".json" extension.
                                CacheManager.setString(profile().cacheKey, it, request.cachePeriod, ".json")
                            }
                        }
            }
        }
    }
}
