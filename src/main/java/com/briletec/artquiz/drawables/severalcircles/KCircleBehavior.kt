package com.briletec.artquiz.drawables.severalcircles

/**
 * A behavior controlling a KCircle. start() is called from KCircle.startBehavior only when
 * isRunning is false.
 */
abstract class KCircleBehavior {
    abstract fun start(circle: KCircle)
    abstract val isRunning: Boolean
    abstract fun stop()
    abstract fun init(circle: KCircle)
}
