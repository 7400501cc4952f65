/*
 * Holds the state of one image slot: an identity, the current drawable, a tag, an ImageSource and
 * a needAnim flag, with equals and hashCode built from the same four fields.
 */
package com.briletec.requests.http.imageloader.model

import android.graphics.drawable.Drawable

/**
 * The default id is a new Any, so two images built with default ids are never equal.
 */
data class DownloadableImage(val id: Any = Any(),
							 var drawable: Drawable? = null,
							 var tag: Any? = null,
							 var source: ImageSource = ImageSource.RESETOR,
							 var needAnim: Boolean = false) {

	val isEmpty: Boolean
		get() = drawable == null

	// The drawable takes no part in equality
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as DownloadableImage

		if (id != other.id) return false
		if (tag != other.tag) return false
		if (source != other.source) return false

		return needAnim == other.needAnim
	}

	/**
	 * Because the hash uses the mutable tag, source and needAnim fields, changing them while the
	 * image sits in a hash set or map key loses it.
	 */
	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + (tag?.hashCode() ?: 0)
		result = 31 * result + source.hashCode()
		result = 31 * result + needAnim.hashCode()
		return result
	}
}
