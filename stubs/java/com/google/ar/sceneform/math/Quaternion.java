// Stand-in for Sceneform's Quaternion (Sceneform is not served here): plain, real rotation math
// (x, y, z, w; unit quaternions).
package com.google.ar.sceneform.math;

public class Quaternion {
    public float x;
    public float y;
    public float z;
    public float w = 1f;

    public Quaternion() {
    }

    public Quaternion(float x, float y, float z, float w) {
        set(x, y, z, w);
    }

    public Quaternion(Quaternion q) {
        set(q.x, q.y, q.z, q.w);
    }

    /** The rotation of [degrees] about [axis]. */
    public Quaternion(Vector3 axis, float degrees) {
        Vector3 n = axis.normalized();
        double half = Math.toRadians(degrees) / 2.0;
        float s = (float) Math.sin(half);
        set(n.x * s, n.y * s, n.z * s, (float) Math.cos(half));
    }

    public void set(float qx, float qy, float qz, float qw) {
        x = qx;
        y = qy;
        z = qz;
        w = qw;
    }

    public Quaternion normalized() {
        Quaternion result = new Quaternion(this);
        float lengthSq = x * x + y * y + z * z + w * w;
        if (lengthSq > 0f) {
            float inv = (float) (1.0 / Math.sqrt(lengthSq));
            result.set(x * inv, y * inv, z * inv, w * inv);
        }
        return result;
    }

    public Quaternion inverted() {
        return new Quaternion(-x, -y, -z, w);
    }

    public static Quaternion identity() {
        return new Quaternion();
    }

    /** The Hamilton product lhs * rhs: rotating by rhs first, then by lhs. */
    public static Quaternion multiply(Quaternion lhs, Quaternion rhs) {
        return new Quaternion(
                lhs.w * rhs.x + lhs.x * rhs.w + lhs.y * rhs.z - lhs.z * rhs.y,
                lhs.w * rhs.y - lhs.x * rhs.z + lhs.y * rhs.w + lhs.z * rhs.x,
                lhs.w * rhs.z + lhs.x * rhs.y - lhs.y * rhs.x + lhs.z * rhs.w,
                lhs.w * rhs.w - lhs.x * rhs.x - lhs.y * rhs.y - lhs.z * rhs.z);
    }

    /** [v] rotated by [q]. */
    public static Vector3 rotateVector(Quaternion q, Vector3 v) {
        Quaternion p = multiply(multiply(q, new Quaternion(v.x, v.y, v.z, 0f)), q.inverted());
        return new Vector3(p.x, p.y, p.z);
    }

    /**
     * The rotation that turns Sceneform's forward (-z) to [forwardInWorld] and its up (+y) as near
     * to [desiredUpInWorld] as the forward direction allows.
     */
    public static Quaternion lookRotation(Vector3 forwardInWorld, Vector3 desiredUpInWorld) {
        Vector3 forward = forwardInWorld.normalized();
        Vector3 right = Vector3.cross(forward, desiredUpInWorld).normalized();
        Vector3 up = Vector3.cross(right, forward).normalized();
        // Columns of the rotation matrix: right (x), up (y), backward (z = -forward).
        Vector3 back = forward.negated();
        return fromAxes(right, up, back);
    }

    private static Quaternion fromAxes(Vector3 xAxis, Vector3 yAxis, Vector3 zAxis) {
        float m00 = xAxis.x, m01 = yAxis.x, m02 = zAxis.x;
        float m10 = xAxis.y, m11 = yAxis.y, m12 = zAxis.y;
        float m20 = xAxis.z, m21 = yAxis.z, m22 = zAxis.z;
        float trace = m00 + m11 + m22;
        Quaternion q = new Quaternion();
        if (trace > 0f) {
            float s = (float) Math.sqrt(trace + 1.0) * 2f;
            q.set((m21 - m12) / s, (m02 - m20) / s, (m10 - m01) / s, 0.25f * s);
        } else if (m00 > m11 && m00 > m22) {
            float s = (float) Math.sqrt(1.0 + m00 - m11 - m22) * 2f;
            q.set(0.25f * s, (m01 + m10) / s, (m02 + m20) / s, (m21 - m12) / s);
        } else if (m11 > m22) {
            float s = (float) Math.sqrt(1.0 + m11 - m00 - m22) * 2f;
            q.set((m01 + m10) / s, 0.25f * s, (m12 + m21) / s, (m02 - m20) / s);
        } else {
            float s = (float) Math.sqrt(1.0 + m22 - m00 - m11) * 2f;
            q.set((m02 + m20) / s, (m12 + m21) / s, 0.25f * s, (m10 - m01) / s);
        }
        return q.normalized();
    }

    @Override
    public String toString() {
        return "[x=" + x + ", y=" + y + ", z=" + z + ", w=" + w + "]";
    }
}
