// Stand-in for Firestore's Bound: a cursor position and whether it includes the position.
package query;

import java.util.List;

public final class Bound {
    public final List position;
    public final boolean inclusive;

    public Bound(List position, boolean inclusive) {
        this.position = position;
        this.inclusive = inclusive;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Bound && ((Bound) obj).position.equals(position) && ((Bound) obj).inclusive == inclusive;
    }

    @Override
    public int hashCode() {
        return position.hashCode() * 31 + (inclusive ? 1 : 0);
    }
}
