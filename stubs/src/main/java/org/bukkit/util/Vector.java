// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit.util;

import org.bukkit.Location;
import org.bukkit.World;

public class Vector implements Cloneable {
    protected double x, y, z;

    public Vector() { }
    public Vector(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public Vector add(Vector v) { x += v.x; y += v.y; z += v.z; return this; }
    public Vector subtract(Vector v) { x -= v.x; y -= v.y; z -= v.z; return this; }
    public Vector multiply(int m) { return multiply((double) m); }
    public Vector multiply(double m) { x *= m; y *= m; z *= m; return this; }
    public double length() { return Math.sqrt(lengthSquared()); }
    public double lengthSquared() { return x * x + y * y + z * z; }
    /**
     * A zero-length vector is left unchanged here, whereas Bukkit's normalize divides by the
     * length anyway and gives NaN components.
     */
    public Vector normalize() { double l = length(); if (l != 0) { x /= l; y /= l; z /= l; } return this; }
    public Vector zero() { x = 0; y = 0; z = 0; return this; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Vector setX(int v) { x = v; return this; }
    public Vector setX(double v) { x = v; return this; }
    public Vector setY(int v) { y = v; return this; }
    public Vector setY(double v) { y = v; return this; }
    public Vector setZ(int v) { z = v; return this; }
    public Vector setZ(double v) { z = v; return this; }
    public Location toLocation(World world) { return new Location(world, x, y, z); }

    @Override public Vector clone() { return new Vector(x, y, z); }
    @Override public boolean equals(Object o) {
        if (!(o instanceof Vector)) return false;
        Vector v = (Vector) o;
        return Math.abs(x - v.x) < 1e-6 && Math.abs(y - v.y) < 1e-6 && Math.abs(z - v.z) < 1e-6;
    }
    /**
     * Hashes the coordinates rounded to millionths, whereas Bukkit hashes their exact bits.
     */
    @Override public int hashCode() { return java.util.Objects.hash(Math.round(x * 1e6), Math.round(y * 1e6), Math.round(z * 1e6)); }
    @Override public String toString() { return x + "," + y + "," + z; }
}
