package com.briletec.artquiz.drawables.severalcircles

/**
 * The behaviors of one circle. A behavior is initialised with the circle when it is added; clear
 * stops the behaviors before dropping them.
 */
class KCircleBehaviorsContainer(private val circle: KCircle) : Iterable<KCircleBehavior> {
    private val items = mutableListOf<KCircleBehavior>()

    fun add(behavior: KCircleBehavior) {
        behavior.init(circle)
        items.add(behavior)
    }

    fun clear() {
        items.forEach { it.stop() }
        items.clear()
    }

    override fun iterator(): Iterator<KCircleBehavior> = items.toList().iterator()
}
