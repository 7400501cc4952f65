/*
 * Wraps a transformer from the wasabeef transformers library as an ImageTransformation and reuses
 * that transformer's key as its own.
 */
package com.briletec.imagetransformations.core

import com.briletec.ui.controls.ImageTransformation
import jp.wasabeef.transformers.core.Transformer

abstract class BaseTransformation(val transformer: Transformer) : ImageTransformation {

    override fun key() = transformer.key()
}
