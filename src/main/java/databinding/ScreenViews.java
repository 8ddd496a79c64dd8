/*
 * Holds seventeen views as final Object fields in constructor order. Nothing in the class records
 * which screen filled it. Each reader must therefore know that screen's order of views.
 */
package databinding;

import android.view.View;

/**
 * Views of a screen layout, kept in the order the screen passes them: the root, then a to p.
 * The home screen and the map compass screen each fill it with their own views.
 */
public final class ScreenViews {

    /**
     * Typed Object though set from View, so a reader casts each field back, and a wrong cast fails
     * only at runtime with a ClassCastException.
     */
    public final Object root;
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;
    public final Object j;
    public final Object k;
    public final Object l;
    public final Object m;
    public final Object n;
    public final Object o;
    public final Object p;

    /**
     * All seventeen parameters are View, so the compiler accepts any order; an argument passed one
     * place off moves every later view into the wrong field.
     */
    public ScreenViews(View root, View a, View b, View c, View d, View e, View f, View g, View h, View i,
              View j, View k, View l, View m, View n, View o, View p) {
        this.root = root;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
    }
}
