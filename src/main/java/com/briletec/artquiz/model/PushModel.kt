package com.briletec.artquiz.model

import com.briletec.artquiz.utils.AppUtils
import java.io.Serializable
import kotlin.text.toIntOrNull

data class PushModel(
    var id: Int = 0,
    var type: PushType = PushType.MAIN,
    var title: String? = "",
    var message: String? = "",
    var image: String? = "",
    var data: String? = null
) : Serializable {

    val imageUrl: String get() = AppUtils.addHost(image)

    /**
     * MAIN goes to GENERAL; END_SEASON, ACHIEVEMENT and GIFT go to EVENT; every other type goes to
     * NEW_CONTENT.
     */
    val channelType: ChannelType get() {
        return when (type) {
            PushType.MAIN -> ChannelType.GENERAL
            PushType.END_SEASON,
            PushType.ACHIEVEMENT,
            PushType.GIFT -> ChannelType.EVENT
            else -> ChannelType.NEW_CONTENT
        }
    }

    /**
     * {
        "messageId": "1517535465451930566",
        "id": "0",
        "type": "2",
        "image": "/Content/Images/rose_1a.jpg",
        "data": "",
        "title": "Время пройти новый раздел!",
        "text": "Мы добавили новый раздел Голландского Натюрморта. Время пополнить свои знания!\n",
        "from": "<SENDER_ID>"
        }
     */
    companion object {
        /**
         * Fixed so that serialized instances stay readable after the class changes.
         */
        private const val serialVersionUID = 6529685098267757690L
        private const val KEY_ID = "id"
        private const val KEY_TITLE = "title"
        private const val KEY_TEXT = "text"
        private const val KEY_IMAGE = "image"
        private const val KEY_TYPE = "type"
        private const val KEY_DATA = "data"
        /*{
            "uid": "1531827382333293179",
            "senderId": "<SENDER_ID>",
            "text": "Для дополнительного бонуса почитай об этой картине",
            "image": "/content/images/push/Dali/dali_av.jpg",
            "data": "",
            "type": "6"
            }*/
        fun fromMap(data: Map<String, String>): PushModel {
            // A missing or non-numeric id falls back to 0, so "abc" and an absent key both give id
            // 0.
            val id = data[KEY_ID]?.toIntOrNull() ?: 0
            // Type arrives as its ordinal in text, e.g. "2" maps to END_SEASON.
            val type = PushType.fromText(data[KEY_TYPE])
            val title = data[KEY_TITLE]
            // The payload key is "text", while the field is named message.
            val message = data[KEY_TEXT]
            val image = data[KEY_IMAGE]
            val extra = data[KEY_DATA]
            // Absent keys stay null here, unlike the empty-string defaults of the constructor.
            return PushModel(id, type, title, message, image, extra)
        }
    }
}
