/*
 * Plain container whose fields are set and read directly by the code that uses it. Nothing fixes
 * their types or requires any of them to be filled.
 */
package app.model;

/**
 * Holder of up to seven parts, a to g, filled field by field by its user (the sensor screen keeps
 * its back button and texts here).
 */
public final class PartsHolder {

    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;

    public PartsHolder() {
    }
}
