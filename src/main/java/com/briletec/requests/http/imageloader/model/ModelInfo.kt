/*
 * Identifies a model by id and index; data-class equality compares both.
 */
package com.briletec.requests.http.imageloader.model

data class ModelInfo(val id: Any, val index: Int)
