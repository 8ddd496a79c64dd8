// Stand-in for Firestore's CompositeFilter: sub-filters joined by AND (operator 1) or OR (2).
package query;

import java.util.ArrayList;
import java.util.List;

public final class CompositeFilter extends Filter {
    public final ArrayList filters;
    public final int operator;

    public CompositeFilter(List filters, int operator) {
        this.filters = new ArrayList<>(filters);
        this.operator = operator;
    }

    public boolean isConjunction() {
        return operator == 1;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CompositeFilter && ((CompositeFilter) obj).filters.equals(filters)
                && ((CompositeFilter) obj).operator == operator;
    }

    @Override
    public int hashCode() {
        return filters.hashCode() * 31 + operator;
    }
}
