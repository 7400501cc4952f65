// Stand-in for Sceneform's Vector3 (Sceneform is not served here): plain, real vector math.
package com.google.ar.sceneform.math;

public class Vector3 {
    public float x;
    public float y;
    public float z;

    public Vector3() {
    }

    public Vector3(float x, float y, float z) {
        set(x, y, z);
    }

    public Vector3(Vector3 v) {
        set(v);
    }

    public void set(Vector3 v) {
        set(v.x, v.y, v.z);
    }

    public void set(float vx, float vy, float vz) {
        x = vx;
        y = vy;
        z = vz;
    }

    public float lengthSquared() {
        return x * x + y * y + z * z;
    }

    public float length() {
        return (float) Math.sqrt(lengthSquared());
    }

    public Vector3 normalized() {
        Vector3 result = new Vector3(this);
        float lengthSq = lengthSquared();
        if (lengthSq > 0f && Math.abs(lengthSq - 1f) > 1e-12f) {
            float inv = (float) (1.0 / Math.sqrt(lengthSq));
            result.set(x * inv, y * inv, z * inv);
        }
        return result;
    }

    public Vector3 scaled(float a) {
        return new Vector3(x * a, y * a, z * a);
    }

    public Vector3 negated() {
        return new Vector3(-x, -y, -z);
    }

    public static Vector3 add(Vector3 lhs, Vector3 rhs) {
        return new Vector3(lhs.x + rhs.x, lhs.y + rhs.y, lhs.z + rhs.z);
    }

    public static Vector3 subtract(Vector3 lhs, Vector3 rhs) {
        return new Vector3(lhs.x - rhs.x, lhs.y - rhs.y, lhs.z - rhs.z);
    }

    public static float dot(Vector3 lhs, Vector3 rhs) {
        return lhs.x * rhs.x + lhs.y * rhs.y + lhs.z * rhs.z;
    }

    public static Vector3 cross(Vector3 lhs, Vector3 rhs) {
        return new Vector3(
                lhs.y * rhs.z - lhs.z * rhs.y,
                lhs.z * rhs.x - lhs.x * rhs.z,
                lhs.x * rhs.y - lhs.y * rhs.x);
    }

    public static Vector3 zero() {
        return new Vector3();
    }

    public static Vector3 one() {
        return new Vector3(1f, 1f, 1f);
    }

    public static Vector3 up() {
        return new Vector3(0f, 1f, 0f);
    }

    public static Vector3 forward() {
        return new Vector3(0f, 0f, -1f);
    }

    public static boolean equals(Vector3 lhs, Vector3 rhs) {
        return Math.abs(lhs.x - rhs.x) < 1e-6f && Math.abs(lhs.y - rhs.y) < 1e-6f && Math.abs(lhs.z - rhs.z) < 1e-6f;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Vector3 && equals(this, (Vector3) other);
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new float[]{x, y, z});
    }

    @Override
    public String toString() {
        return "[x=" + x + ", y=" + y + ", z=" + z + "]";
    }
}
