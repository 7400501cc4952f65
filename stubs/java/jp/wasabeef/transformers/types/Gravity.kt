// Stand-in for jp.wasabeef.transformers (not served here): the gravity types that
// com.briletec.imagetransformations uses with Crop.
package jp.wasabeef.transformers.types

enum class GravityHorizontal { LEFT, CENTER, RIGHT }

enum class GravityVertical { TOP, CENTER, BOTTOM }
