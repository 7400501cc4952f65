// Stand-in for Sceneform's Matrix (Sceneform is not served here): a plain 4x4 column-major
// transform with real math.
package com.google.ar.sceneform.math;

public class Matrix {
    public final float[] data = new float[16];

    public Matrix() {
        data[0] = 1f;
        data[5] = 1f;
        data[10] = 1f;
        data[15] = 1f;
    }

    /** The transform that scales, then rotates, then translates. */
    public static Matrix compose(Vector3 translation, Quaternion rotation, Vector3 scale) {
        Matrix m = new Matrix();
        Quaternion q = rotation.normalized();
        float xx = q.x * q.x, yy = q.y * q.y, zz = q.z * q.z;
        float xy = q.x * q.y, xz = q.x * q.z, yz = q.y * q.z;
        float wx = q.w * q.x, wy = q.w * q.y, wz = q.w * q.z;
        float[] d = m.data;
        d[0] = (1f - 2f * (yy + zz)) * scale.x;
        d[1] = 2f * (xy + wz) * scale.x;
        d[2] = 2f * (xz - wy) * scale.x;
        d[3] = 0f;
        d[4] = 2f * (xy - wz) * scale.y;
        d[5] = (1f - 2f * (xx + zz)) * scale.y;
        d[6] = 2f * (yz + wx) * scale.y;
        d[7] = 0f;
        d[8] = 2f * (xz + wy) * scale.z;
        d[9] = 2f * (yz - wx) * scale.z;
        d[10] = (1f - 2f * (xx + yy)) * scale.z;
        d[11] = 0f;
        d[12] = translation.x;
        d[13] = translation.y;
        d[14] = translation.z;
        d[15] = 1f;
        return m;
    }

    public static Matrix multiply(Matrix lhs, Matrix rhs) {
        Matrix m = new Matrix();
        for (int col = 0; col < 4; col++) {
            for (int row = 0; row < 4; row++) {
                float sum = 0f;
                for (int k = 0; k < 4; k++) {
                    sum += lhs.data[k * 4 + row] * rhs.data[col * 4 + k];
                }
                m.data[col * 4 + row] = sum;
            }
        }
        return m;
    }

    public Vector3 transformPoint(Vector3 v) {
        float[] d = data;
        return new Vector3(
                d[0] * v.x + d[4] * v.y + d[8] * v.z + d[12],
                d[1] * v.x + d[5] * v.y + d[9] * v.z + d[13],
                d[2] * v.x + d[6] * v.y + d[10] * v.z + d[14]);
    }
}
