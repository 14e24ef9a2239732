/*
 * Java entry class whose behaviour comes from Clojure functions in the frodo.main namespace, whose
 * source is loaded once when the class initialises. Each overridden Object method and main look up
 * a matching private var and, if it is bound to a non-nil function, call it with this (and any
 * argument). Otherwise the Object methods fall back to the inherited behaviour, while main throws.
 */
package frodo;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public class main {
    /**
     * Interning creates each var even if the namespace never defines it, so the lookups below can
     * test isBound instead of failing.
     */
    private static final Var mainVar = Var.internPrivate("frodo.main", "-main");
    private static final Var equalsVar = Var.internPrivate("frodo.main", "-equals");
    private static final Var toStringVar = Var.internPrivate("frodo.main", "-toString");
    private static final Var hashCodeVar = Var.internPrivate("frodo.main", "-hashCode");
    private static final Var cloneVar = Var.internPrivate("frodo.main", "-clone");
    static {
        ((IFn)RT.var("clojure.core", "load")).invoke("/frodo/main");
    }

    @Override
    public Object clone() {
        try {
            Var v = cloneVar;
            IFn f = null;
            if (v.isBound()) {
                f = (IFn) v.get();
            }
            if (f != null) {
                return f.invoke(this);
            } else {
                return super.clone();
            }
        } catch (Throwable t) {throw rethrow(t);}
    }
    @Override
    public int hashCode() {
        Var v = hashCodeVar;
        IFn f = null;
        if (v.isBound()) {
            f = (IFn) v.get();
        }
        if (f != null) {
            // The Clojure function may return any Number, such as a Long, and intValue truncates
            // it to an int.
            return ((Number) f.invoke(this)).intValue();
        } else {
            return super.hashCode();
        }
    }
    @Override
    public String toString() {
        Var v = toStringVar;
        IFn f = null;
        if (v.isBound()) {
            f = (IFn) v.get();
        }
        if (f != null) {
            return (String) f.invoke(this);
        } else {
            return super.toString();
        }
    }
    @Override
    public boolean equals(Object obj) {
        Var v = equalsVar;
        IFn f = null;
        if (v.isBound()) {
            f = (IFn) v.get();
        }
        if (f != null) {
            return (boolean) f.invoke(this, obj);
        } else {
            return super.equals(obj);
        }
    }

    public static void main(String[] args) {
        Var v = mainVar;
        IFn f = null;
        if (v.isBound()) {
            f = (IFn) v.get();
        }
        if (f != null) {
            // applyTo spreads the strings as separate arguments, so a two-element args array
            // becomes a two-argument call.
            f.applyTo(RT.seq(args));
        } else {
            throw new UnsupportedOperationException("frodo.main/-main not defined");
        }
    }

    // Throws any Throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The unchecked cast lets checked exceptions leave clone unwrapped, and the
        // RuntimeException return type lets callers write throw rethrow(t).
        throw (T) t;
    }
}
