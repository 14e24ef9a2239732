/*
 * Runs frodo.nrepl's namespace setup with Compiler.LOADER bound to this class's own loader: it
 * refers clojure.core, then requires clojure.tools.nrepl.server, and returns whatever require
 * returns.
 */
package frodo;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The body of frodo.nrepl's ns form: refers clojure.core and requires the nREPL server.
 */
public final class nrepl$loading__4958__auto__ extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "refer");
    public static final AFn const__1 = Symbol.intern(null, "clojure.core");
    public static final Var const__2 = RT.var("clojure.core", "require");
    public static final AFn const__3 = Symbol.intern(null, "clojure.tools.nrepl.server");

    @Override
    public Object invoke() {
        // Libraries required here load through the loader that defined frodo.nrepl.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            // Loading the server namespace here gives roots to the default-handler and
            // start-server Vars, which the other functions read through getRawRoot and call.
            return ((IFn) const__2.getRawRoot()).invoke(const__3);
        } finally {
            // Popping in finally keeps the LOADER binding from outliving this call, even when
            // refer or require throws.
            Var.popThreadBindings();
        }
    }
}
