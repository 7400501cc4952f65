// Stand-in for Sceneform's ShapeFactory (Sceneform is not served here): a cube as plain mesh data
// (its eight corners and twelve triangles).
package com.google.ar.sceneform.rendering;

import com.google.ar.sceneform.math.Vector3;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ShapeFactory {
    private ShapeFactory() {
    }

    public static ModelRenderable makeCube(Vector3 size, Vector3 center, Material material) {
        List<Vertex> vertices = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            float x = center.x + ((i & 1) == 0 ? -size.x : size.x) / 2f;
            float y = center.y + ((i & 2) == 0 ? -size.y : size.y) / 2f;
            float z = center.z + ((i & 4) == 0 ? -size.z : size.z) / 2f;
            vertices.add(Vertex.builder().setPosition(new Vector3(x, y, z)).build());
        }
        List<Integer> indices = Arrays.asList(
                0, 2, 1, 1, 2, 3,
                4, 5, 6, 5, 7, 6,
                0, 1, 4, 1, 5, 4,
                2, 6, 3, 3, 6, 7,
                0, 4, 2, 2, 4, 6,
                1, 3, 5, 3, 7, 5);
        RenderableDefinition.Submesh submesh =
                RenderableDefinition.Submesh.builder().setTriangleIndices(indices).setMaterial(material).build();
        RenderableDefinition definition =
                RenderableDefinition.builder().setVertices(vertices).setSubmeshes(Arrays.asList(submesh)).build();
        return new ModelRenderable(definition);
    }
}
