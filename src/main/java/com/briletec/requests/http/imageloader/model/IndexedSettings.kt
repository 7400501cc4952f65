/*
 * Tags options with an index; the derived modelInfo stays outside data-class equality.
 */
package com.briletec.requests.http.imageloader.model

data class IndexedSettings(val index: Int, val setting: ImageOptions) {

	val modelInfo = ModelInfo(id = setting.modelId, index = index)

}
