/*
 * Draws a JBox2D body as filled rectangles, one per polygon fixture, and converts world meters to
 * pixels with worldFactor. A pin steers the body toward a target point by resetting its velocities
 * on each draw. destroy splits the body into a 5x5 grid of small dynamic bodies in the same world
 * and removes the original. After that, drawing and forces go only to those pieces.
 */
package com.briletec.artquiz.drawables

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

import androidx.core.graphics.withSave

import com.briletec.artquiz.graphics.height
import com.briletec.artquiz.graphics.toDegrees
import com.briletec.artquiz.graphics.width

import org.jbox2d.collision.shapes.PolygonShape
import org.jbox2d.common.Mat22
import org.jbox2d.common.Vec2
import org.jbox2d.dynamics.Body
import org.jbox2d.dynamics.BodyDef
import org.jbox2d.dynamics.BodyType
import org.jbox2d.dynamics.Fixture
import org.jbox2d.dynamics.FixtureDef

import kotlin.math.PI

class PhysicsDrawable(
        var body: Body,
        var worldFactor: Float,
        var paint: Paint) : Drawable() {

    override fun draw(canvas: Canvas) {
        if (parts.isNotEmpty()) {
            for (it in parts) {
                it.draw(canvas)
            }
        } else {
            // Linear velocity is set to the remaining offset per second. With the center at (2, 3)
            // and the pin at (5, 3), the velocity becomes (3, 0). Angular velocity aims at
            // pinAngle in the same way, using the angle modulo PI.
            if (pin != null) {
                body.linearVelocity.set(pin!!.x - body.worldCenter.x, pin!!.y - body.worldCenter.y)
                body.angularVelocity = pinAngle - body.angle % PI.toFloat()
            }
            canvas.withSave {
                canvas.run {
                    // Moves the origin to the body's center in pixels and rotates by its angle, so
                    // fixtures draw in body-local coordinates.
                    translate(body.worldCenter.x * worldFactor,
                            body.worldCenter.y * worldFactor)
                    rotate(body.angle.toDegrees())

                    var fixture = body.fixtureList
                    while (fixture != null) {
                        draw(fixture, canvas)
                        fixture = fixture.next
                    }
                }
            }
        }
    }

    /**
     * While this is null, the body moves freely and draw does not steer it.
     */
    private var pin: Vec2? = null
    private var pinAngle = 0f
    /**
     * The target is in world meters, and the angle defaults to 0 radians.
     */
    fun pin(xMeters: Float, yMeters: Float, angleRadians: Float = 0f) {
        pin = Vec2(xMeters, yMeters)
        pinAngle = angleRadians
    }

    fun applyForce(x: Float, y: Float) {
        if (parts.isNotEmpty()) {
            for (it in parts) {
                it.applyForce(x, y)
            }
        } else {
            body.applyForce(Vec2(x, y), body.worldCenter)
        }
    }

    /**
     * Stays empty until destroy fills it. Once it is non-empty, draw and applyForce send their
     * work only to these pieces.
     */
    private val parts = mutableListOf<PhysicsDrawable>()
    fun destroy() {
        // Only the first fixture is split. If there is no fixture, or it is not a polygon, the
        // method returns and changes nothing.
        val shape = body.fixtureList?.shape as? PolygonShape ?: return
        val parts = 5
        // The same cell size is used on both axes, so the pieces are squares. A shape 2.0 m wide
        // gives 0.4 m cells and a grid 2.0 m tall, whatever the shape's real height.
        val basicWidth = shape.width() / parts

        val world = body.world
        for (i in 0 until parts) {
            for (j in 0 until parts) {
                // Center of cell (i, j), measured from the first vertex. With vertex (-1, -1) and
                // 0.4 m cells, cell (0, 0) is at (-0.8, -0.8).
                val localVec = Vec2(
                        shape.vertices[0].x + basicWidth / 2 + i * basicWidth,
                        shape.vertices[0].y + basicWidth / 2 + j * basicWidth)

                // The local point is rotated by the body's angle and then offset by its world
                // center, so the pieces keep the body's pose.
                val bodyXf = Mat22()
                Mat22.createRotationalTransform(body.angle, bodyXf)

                val wV = bodyXf.mul(localVec)
                wV.set(body.worldCenter.x + wV.x, body.worldCenter.y + wV.y)

                val bodyDef = BodyDef().apply {
                    type = BodyType.DYNAMIC
                    position.set(wV)
                    angle = body.angle
                }

                val part = world?.createBody(bodyDef)
                val fDef = FixtureDef().apply {
                    this.shape = PolygonShape().apply {
                        setAsBox(basicWidth / 2, basicWidth / 2)
                    }
                    density = 2.2f
                    friction = 0.2f
                }
                part?.createFixture(fDef)
                // Each new piece gets a push of (0, -10) at its center.
                part?.applyForce(Vec2(0f, -10f), part.worldCenter)
                if (part != null) {
                    this.parts.add(PhysicsDrawable(part, worldFactor, paint))
                }
            }
        }
        // The original body is removed only after every piece has been created from its pose.
        world.destroyBody(body)
    }

    private fun draw(fixture: Fixture, canvas: Canvas) {
        val polygonShape = fixture.shape as? PolygonShape ?: return
        // Each rectangle starts at the shape's first vertex and spans the shape's width and
        // height, scaled to pixels.
        canvas.translate(polygonShape.vertices[0].x * worldFactor,
                polygonShape.vertices[0].y * worldFactor)

        canvas.drawRect(0f, 0f, polygonShape.width() * worldFactor,
                polygonShape.height() * worldFactor, paint)
    }

    /**
     * Alpha and color filters are ignored; the color comes only from paint.
     */
    override fun setAlpha(alpha: Int) {
    }

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun setColorFilter(p0: ColorFilter?) {
    }


}
