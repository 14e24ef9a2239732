/*
 * Adds the symbol frodo.nrepl to the Ref held by clojure.core's *loaded-libs* by commuting conj
 * onto it, and returns the Ref's new in-transaction value, so it has to be called inside a dosync.
 */
package frodo;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * Records frodo.nrepl in *loaded-libs*, so a later require does not load it again.
 */
public final class nrepl$fn__1286 extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "commute");
    public static final Var const__1 = RT.var("clojure.core", "deref");
    public static final Var const__2 = RT.var("clojure.core", "*loaded-libs*");
    public static final Var const__3 = RT.var("clojure.core", "conj");
    public static final AFn const__4 = Symbol.intern(null, "frodo.nrepl");

    @Override
    public Object invoke() {
        // Deref of the Var itself yields the Ref it holds; commute needs a running transaction.
        Object loadedLibs = ((IFn) const__1.getRawRoot()).invoke(const__2);
        // *loaded-libs* holds a set, so conj of a symbol that is already present leaves it
        // unchanged, and running this a second time does no harm.
        return ((IFn) const__0.getRawRoot()).invoke(loadedLibs, const__3.getRawRoot(), const__4);
    }
}
