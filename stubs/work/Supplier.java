// Stand-in for a renamed library supplier: produces one value.
package work;

public interface Supplier {
    Object get();
}
