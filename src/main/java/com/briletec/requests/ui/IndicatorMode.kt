package com.briletec.requests.ui

/** Mode indicator animation
 * NONE - no indicator
 * */
enum class IndicatorMode {
	/**
	 * ANIMATE and PERCENT both cause setImage to use a ProgressDrawable as the placeholder.
	 */
	NONE, ANIMATE, PERCENT
}
