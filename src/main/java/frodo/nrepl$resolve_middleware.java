/*
 * Turns a namespace-qualified symbol into its Var: it takes the symbol's namespace part, requires
 * that namespace so its Vars exist and are bound, then looks up the full symbol.
 */
package frodo;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (resolve-middleware sym): requires the namespace of the qualified symbol sym and returns the
 * Var it names.
 */
public final class nrepl$resolve_middleware extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "require");
    public static final Var const__1 = RT.var("clojure.core", "symbol");
    public static final Var const__2 = RT.var("clojure.core", "namespace");
    public static final Var const__3 = RT.var("clojure.core", "find-var");

    @Override
    public Object invoke(Object sym) {
        // For example, clojure.data/diff yields the namespace string "clojure.data", which symbol
        // turns back into the symbol that require takes.
        Object ns = ((IFn) const__1.getRawRoot()).invoke(((IFn) const__2.getRawRoot()).invoke(sym));
        ((IFn) const__0.getRawRoot()).invoke(ns);
        // The Var, not its value: nREPL reads the middleware descriptor from the Var's metadata.
        return ((IFn) const__3.getRawRoot()).invoke(sym);
    }
}
