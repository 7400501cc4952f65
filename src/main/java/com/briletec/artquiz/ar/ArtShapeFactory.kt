/*
 * Builds an open rectangular border mesh at runtime. makeBorder lays out four vertical walls as
 * vertices and triangle indices, and the top-level helpers wrap them into Vertex, Submesh and
 * RenderableDefinition objects. The ModelRenderable builder then turns the definition into a
 * renderable. One material covers every wall through a single submesh, and makeBorder must run in
 * a coroutine because it suspends on the build future.
 */
package com.briletec.artquiz.ar

import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.Color
import com.google.ar.sceneform.rendering.Material
import com.google.ar.sceneform.rendering.ModelRenderable
import com.google.ar.sceneform.rendering.RenderableDefinition
import com.google.ar.sceneform.rendering.Vertex
import com.briletec.artquiz.utils.await

object ArtShapeFactory {
	/**
	 * Build the border model from the passed arguments.
	 * @param width border width on the scene
	 * @param height border depth on the scene
	 * @param deep border height on the scene
	 * @param material wrap material
	 */
	suspend fun makeBorder(width: Float, height: Float, deep: Float, material: Material): ModelRenderable? {
		val builder = ModelRenderable.builder()

		// Each wall gets its own four vertices instead of sharing corners, so every vertex carries
		// its own wall's normal; u runs from 0 at the floor to deep/height at the top edge, and v
		// runs from 0 to 1 along the wall.
		val vertices = mutableListOf<Vertex>()

		// The footprint is centred on the origin in x and z, with z spanning the height argument,
		// and the walls rise along y from 0 to deep; for width 0.4 and height 0.3, x spans
		// -0.2..0.2 and z spans -0.15..0.15.
		val x0 = -width / 2f
		val y0 = -height / 2f
		val y1 = height / 2f
		val x1 = width / 2f
		// 0
		vertices += makeVertex(x0, 0f, y0, -1f, 0f, 0f, 0f, 0f)
		// 1
		vertices += makeVertex(x0, deep, y0, -1f, 0f, 0f, deep / height, 0f)
		// 2
		vertices += makeVertex(x0, deep, y1, -1f, 0f, 0f, deep / height, 1f)
		// 3
		vertices += makeVertex(x0, 0f, y1, -1f, 0f, 0f, 0f, 1f)

		// 4
		vertices += makeVertex(x1, 0f, y0, 1f, 0f, 0f, 0f, 0f)
		// 5
		vertices += makeVertex(x1, deep, y0, 1f, 0f, 0f, deep / height, 0f)
		// 6
		vertices += makeVertex(x1, deep, y1, 1f, 0f, 0f, deep / height, 1f)
		// 7
		vertices += makeVertex(x1, 0f, y1, 1f, 0f, 0f, 0f, 1f)

		// 8
		vertices += makeVertex(x0, 0f, y0, 0f, 0f, -1f, 0f, 0f)
		// 9
		vertices += makeVertex(x0, deep, y0, 0f, 0f, -1f, deep / height, 0f)
		// 10
		vertices += makeVertex(x1, deep, y0, 0f, 0f, -1f, deep / height, 1f)
		// 11
		vertices += makeVertex(x1, 0f, y0, 0f, 0f, -1f, 0f, 1f)

		// 12
		vertices += makeVertex(x0, 0f, y1, 0f, 0f, 1f, 0f, 0f)
		// 13
		vertices += makeVertex(x0, deep, y1, 0f, 0f, 1f, deep / height, 0f)
		// 14
		vertices += makeVertex(x1, deep, y1, 0f, 0f, 1f, deep / height, 1f)
		// 15
		vertices += makeVertex(x1, 0f, y1, 0f, 0f, 1f, 0f, 1f)

		// Two triangles per wall, each wound counter-clockwise when seen from the side its normal
		// points to; for example, 2,1,0 on the x0 wall gives a -x face normal.
		val indices = listOf(
			2, 1, 0,
			3, 2, 0,

			4, 5, 6,
			4, 6, 7,

			8, 9, 10,
			8, 10, 11,

			14, 13, 12,
			15, 14, 12
		)

		val parts = listOf(makeSubMesh(indices, material))

		val definition = makeRenderableDefinition(vertices, parts)

		val renderablePrepareFuture = builder.setSource(definition).build()
		// Suspends until the future from build() completes, then returns its renderable.
		return renderablePrepareFuture.await()
	}
}

/**
 * Create a [RenderableDefinition] from the passed data.
 */
fun makeRenderableDefinition(
	vertices: List<Vertex>,
	subMeshes: List<RenderableDefinition.Submesh>
): RenderableDefinition {
	return RenderableDefinition.builder().apply {
		setVertices(vertices)
		setSubmeshes(subMeshes)
	}.build()
}

/**
 * Create a [Vertex] from the passed data.
 */
fun makeVertex(
	x: Float = 0.0f,
	y: Float = 0.0f,
	z: Float = 0.0f,
	normalX: Float? = null,
	normalY: Float? = null,
	normalZ: Float? = null,
	uvx: Float? = null,
	uvy: Float? = null,
	colorR: Float = 1.0f,
	colorG: Float = 1.0f,
	colorB: Float = 1.0f,
): Vertex {
	return Vertex.builder().apply {
		setPosition(Vector3(x, y, z))
		// A normal is set only when all three components are given, and a UV only when both are;
		// otherwise the vertex has none, and colour defaults to white.
		if (normalX != null && normalY != null && normalZ != null) setNormal(Vector3(normalX, normalY, normalZ))
		if (uvx != null && uvy != null) setUvCoordinate(Vertex.UvCoordinate(uvx, uvy))
		setColor(Color(colorR, colorG, colorB))
	}.build()
}

/**
 * Create a [RenderableDefinition.Submesh] from the passed data.
 */
fun makeSubMesh(
	indices: List<Int>,
	material: Material,
	name: String? = null,
): RenderableDefinition.Submesh =
	RenderableDefinition.Submesh.builder().apply {
		setMaterial(material)
		setTriangleIndices(indices)
		// The name is left unset when null.
		if (name != null) setName(name)
	}.build()
