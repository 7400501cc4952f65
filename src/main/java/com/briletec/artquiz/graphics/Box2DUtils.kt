/*
 * Extension helpers for a JBox2D World: they walk the linked fixture and body lists through next,
 * read a box's size from its vertices, tear down the bodies and create axis-aligned box bodies
 * with fixed material values.
 */
package com.briletec.artquiz.graphics

import org.jbox2d.collision.shapes.PolygonShape
import org.jbox2d.common.Vec2
import org.jbox2d.dynamics.Body
import org.jbox2d.dynamics.BodyDef
import org.jbox2d.dynamics.BodyType
import org.jbox2d.dynamics.Fixture
import org.jbox2d.dynamics.FixtureDef
import org.jbox2d.dynamics.World
import kotlin.math.PI

/**
 * Walks the singly linked list starting at the receiver; a null receiver runs the block zero
 * times.
 */
inline fun Fixture?.forEach(block: (Fixture) -> Unit) {
    var obj = this
    while (obj != null) {
        block.invoke(obj)
        obj = obj.next
    }
}

inline fun Body?.forEach(block: (Body) -> Unit) {
    var obj = this
    while (obj != null) {
        block.invoke(obj)
        obj = obj.next
    }
}

/**
 * Depends on the vertex order from setAsBox: vertices 0 and 1 share the bottom edge, and vertices
 * 0 and 3 share the left edge.
 */
fun PolygonShape.width() = vertices[1].x - vertices[0].x
fun PolygonShape.height() = vertices[3].y - vertices[0].y

/**
 * Walks bodyList, destroying each body's fixtures before the body itself.
 */
fun World.release() {
    var obj = bodyList
    while (obj != null) {
        var obj2 = obj!!.fixtureList
        while (obj2 != null) {
            obj!!.destroyFixture(obj2)
            obj2 = obj2!!.next
        }
        destroyBody(obj)
        obj = obj!!.next
    }
}

fun World.buildDynamicBox(posX: Float, posY: Float, size: Float) = buildBox(posX, posY, size, size, BodyType.DYNAMIC)

fun World.buildStaticBox(posX: Float, posY: Float, width: Float, height: Float)
        = buildBox(posX, posY, width, height, BodyType.STATIC)

/**
 * The position is the body's center, and setAsBox takes half extents, so width 2 and height 1 span
 * ±1 by ±0.5 around it.
 */
fun World.buildBox(posX: Float, posY: Float, width: Float, height: Float, bodyType: BodyType): Body {
    return BodyDef()
        .apply {
            type = bodyType
            position.set(Vec2(posX, posY))
        }
        .let { createBody(it) }
        .apply {
            if (this == null) return@apply

            val fixture = FixtureDef()
            val boxShape = PolygonShape()
            boxShape.setAsBox(width / 2, height / 2)
            fixture.shape = boxShape
            // Every box built here gets density 1, friction 0.5 and restitution 0.1.
            fixture.density = 1f
            fixture.friction = .5f
            fixture.restitution = .1f
            createFixture(fixture)
        }
}

const val PIf = PI.toFloat()
