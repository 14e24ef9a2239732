/*
 * Builds the nREPL handler: resolve-middleware turns each symbol under :nrepl-middleware into its
 * Var, and apply passes those Vars to default-handler as separate arguments.
 */
package frodo;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (repl-handler {:keys [nrepl-middleware]}): nREPL's default handler with the project's
 * middleware mixed in.
 */
public final class nrepl$repl_handler extends AFunction {
    public static final Var const__0 = RT.var("clojure.core", "apply");
    public static final Var const__1 = RT.var("clojure.tools.nrepl.server", "default-handler");
    public static final Var const__2 = RT.var("clojure.core", "map");
    public static final Var const__3 = RT.var("frodo.nrepl", "resolve-middleware");
    public static final Keyword const__4 = RT.keyword(null, "nrepl-middleware");

    @Override
    public Object invoke(Object replOptions) {
        Object middleware = RT.get(replOptions, const__4);
        // With no middleware, map yields an empty seq and apply calls default-handler bare.
        Object resolved = ((IFn) const__2.getRawRoot()).invoke(const__3.getRawRoot(), middleware);
        // For example, a vector [a.b/wrap-x c.d/wrap-y] becomes (default-handler #'a.b/wrap-x
        // #'c.d/wrap-y); when the key is missing or replOptions is nil, RT.get yields nil.
        return ((IFn) const__0.getRawRoot()).invoke(const__1.getRawRoot(), resolved);
    }
}
