// Stand-in for Firestore's query Filter; FieldFilter compares one field with a value (operator
// numbers as in the Filter proto: 1 <, 2 <=, 3 >, 4 >=, 5 ==, 6 !=, ...).
package query;

import java.util.Objects;

import model.FieldPath;
import values.Value;

public abstract class Filter {
    public static final class FieldFilter extends Filter {
        public final FieldPath field;
        public final int operator;
        public final Value value;

        public FieldFilter(FieldPath field, int operator, Value value) {
            this.field = field;
            this.operator = operator;
            this.value = value;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof FieldFilter && ((FieldFilter) obj).field.equals(field)
                    && ((FieldFilter) obj).operator == operator && ((FieldFilter) obj).value.equals(value);
        }

        @Override
        public int hashCode() {
            return Objects.hash(field, operator, value);
        }
    }
}
