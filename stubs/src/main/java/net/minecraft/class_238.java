// Stand-in for Minecraft's Box (yarn: util.math.Box): only the members this mod calls.
package net.minecraft;

public class class_238 {
    /** minX */
    public final double field_1323;
    /** minY */
    public final double field_1322;
    /** minZ */
    public final double field_1321;
    /** maxX */
    public final double field_1320;
    /** maxY */
    public final double field_1325;
    /** maxZ */
    public final double field_1324;

    /** Box spanning two corners given in any order. */
    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.field_1323 = Math.min(x1, x2);
        this.field_1322 = Math.min(y1, y2);
        this.field_1321 = Math.min(z1, z2);
        this.field_1320 = Math.max(x1, x2);
        this.field_1325 = Math.max(y1, y2);
        this.field_1324 = Math.max(z1, z2);
    }

    /** Unit box filling the block at the given position. */
    public class_238(class_2338 pos) {
        this(pos.method_10263(), pos.method_10264(), pos.method_10260(),
                pos.method_10263() + 1, pos.method_10264() + 1, pos.method_10260() + 1);
    }

    /** getCenter */
    public class_243 method_1005() {
        return new class_243(
                (field_1323 + field_1320) / 2.0,
                (field_1322 + field_1325) / 2.0,
                (field_1321 + field_1324) / 2.0);
    }

    /** expand: grows each side by x, y, z on the matching axis */
    public class_238 method_1009(double x, double y, double z) {
        return new class_238(field_1323 - x, field_1322 - y, field_1321 - z, field_1320 + x, field_1325 + y, field_1324 + z);
    }

    /** expand: grows every side by the same amount */
    public class_238 method_1014(double value) {
        return method_1009(value, value, value);
    }

    /** stretch: extends the box only in the direction of the vector */
    public class_238 method_18804(class_243 v) {
        double minX = field_1323;
        double minY = field_1322;
        double minZ = field_1321;
        double maxX = field_1320;
        double maxY = field_1325;
        double maxZ = field_1324;
        if (v.field_1352 < 0.0) {
            minX += v.field_1352;
        } else {
            maxX += v.field_1352;
        }
        if (v.field_1351 < 0.0) {
            minY += v.field_1351;
        } else {
            maxY += v.field_1351;
        }
        if (v.field_1350 < 0.0) {
            minZ += v.field_1350;
        } else {
            maxZ += v.field_1350;
        }
        return new class_238(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /** intersects: strict overlap on every axis (touching faces do not count) */
    public boolean method_994(class_238 o) {
        return field_1323 < o.field_1320 && field_1320 > o.field_1323
                && field_1322 < o.field_1325 && field_1325 > o.field_1322
                && field_1321 < o.field_1324 && field_1324 > o.field_1321;
    }

    /** contains: point inside, min inclusive and max exclusive */
    public boolean method_1006(class_243 p) {
        return p.field_1352 >= field_1323 && p.field_1352 < field_1320
                && p.field_1351 >= field_1322 && p.field_1351 < field_1325
                && p.field_1350 >= field_1321 && p.field_1350 < field_1324;
    }

    /** offset: moves the box by the given amounts */
    public class_238 method_989(double dx, double dy, double dz) {
        return new class_238(field_1323 + dx, field_1322 + dy, field_1321 + dz, field_1320 + dx, field_1325 + dy, field_1324 + dz);
    }

    /** of: box of size dx by dy by dz centered on center */
    public static class_238 method_30048(class_243 center, double dx, double dy, double dz) {
        double hx = dx / 2.0;
        double hy = dy / 2.0;
        double hz = dz / 2.0;
        return new class_238(center.field_1352 - hx, center.field_1351 - hy, center.field_1350 - hz,
                center.field_1352 + hx, center.field_1351 + hy, center.field_1350 + hz);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_238 b
                && Double.compare(b.field_1323, field_1323) == 0
                && Double.compare(b.field_1322, field_1322) == 0
                && Double.compare(b.field_1321, field_1321) == 0
                && Double.compare(b.field_1320, field_1320) == 0
                && Double.compare(b.field_1325, field_1325) == 0
                && Double.compare(b.field_1324, field_1324) == 0;
    }

    @Override
    public int hashCode() {
        int h = Double.hashCode(field_1323);
        h = 31 * h + Double.hashCode(field_1322);
        h = 31 * h + Double.hashCode(field_1321);
        h = 31 * h + Double.hashCode(field_1320);
        h = 31 * h + Double.hashCode(field_1325);
        return 31 * h + Double.hashCode(field_1324);
    }

    @Override
    public String toString() {
        return "Box[" + field_1323 + ", " + field_1322 + ", " + field_1321 + "] -> ["
                + field_1320 + ", " + field_1325 + ", " + field_1324 + "]";
    }

    /** getAverageSideLength */
    public double method_995() {
        return ((field_1320 - field_1323) + (field_1325 - field_1322) + (field_1324 - field_1321)) / 3.0;
    }
}
