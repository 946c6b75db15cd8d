package app.icons;

import Q0.e_2;

public final class Circle {
    public final int id;
    public long center;

    public Circle(int id) {
        // Both halves are the raw bits of 0.0f, so the packed start value is 0L and the center
        // starts at the origin.
        long packedInit = ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(0.0f) & 0xffffffffL);
        this.id = id;
        this.center = packedInit;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Circle)) {
            return false;
        }
        Circle c = (Circle) other;
        return this.id == c.id && e_2.c(this.center, c.center);
    }

    @Override
    public final int hashCode() {
        int idHash = Integer.hashCode(this.id);
        int centerHash = Long.hashCode(this.center);
        // Mixes the same two fields that equals compares. For example, id 2 with center 0L gives
        // 2*31 + 0 = 62.
        return centerHash + (idHash * 31);
    }

    @Override
    public final String toString() {
        String centerStr = e_2.j(this.center);
        return "Circle(id=" + this.id + ", center=" + centerStr + ")";
    }
}
