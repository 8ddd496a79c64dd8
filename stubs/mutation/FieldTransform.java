// Stand-in for Firestore's FieldTransform: a field path and the operation applied to it (a
// numeric increment, the one transform this stand-in knows).
package mutation;

import java.util.Objects;

import model.FieldPath;
import values.Value;

public final class FieldTransform {
    public final FieldPath path;
    public final NumericIncrement operation;

    public FieldTransform(FieldPath path, NumericIncrement operation) {
        this.path = path;
        this.operation = operation;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof FieldTransform && ((FieldTransform) obj).path.equals(path)
                && ((FieldTransform) obj).operation.operand.equals(operation.operand);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, operation.operand);
    }

    /** Adds operand to the field; a field that is not a number counts as 0. */
    public static final class NumericIncrement {
        public final Value operand;

        public NumericIncrement(Value operand) {
            this.operand = operand;
        }

        /** The value the increment starts from: the current number, else 0. */
        public Value computeBase(Value current) {
            return current != null && current.isNumber() ? current : Value.of(0L);
        }

        public Value apply(Value previous) {
            Value base = computeBase(previous);
            if (base.type == Value.INTEGER && operand.type == Value.INTEGER) {
                // The integer sum wraps on overflow here: Long.MAX_VALUE + 1 gives Long.MIN_VALUE.
                // Firestore's increment clamps to the long range and keeps Long.MAX_VALUE.
                return Value.of(base.getIntegerValue() + operand.getIntegerValue());
            }
            return Value.of(number(base) + number(operand));
        }

        private static double number(Value value) {
            return value.type == Value.INTEGER ? value.getIntegerValue() : value.getDoubleValue();
        }
    }
}
