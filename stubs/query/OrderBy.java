// Stand-in for Firestore's OrderBy: direction 1 ascending, 2 descending, and the field.
package query;

import model.FieldPath;

public final class OrderBy {
    public final int direction;
    public final FieldPath field;

    public OrderBy(int direction, FieldPath field) {
        this.direction = direction;
        this.field = field;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof OrderBy && ((OrderBy) obj).direction == direction && ((OrderBy) obj).field.equals(field);
    }

    @Override
    public int hashCode() {
        return field.hashCode() * 31 + direction;
    }
}
