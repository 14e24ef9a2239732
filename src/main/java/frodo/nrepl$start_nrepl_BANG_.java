/*
 * Starts an nREPL server for a project: it reads the REPL options and target path from the
 * optional project map, builds the handler through repl-handler, starts the server, then writes
 * and prints the port it actually bound. stop-server later takes the returned server map.
 */
package frodo;

import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

import java.io.File;

/**
 * (start-nrepl! config & [{:keys [repl-options target-path]} :as project]): starts an nREPL
 * server on (:port config), a free one for 0 or none, and returns the server map.
 */
public final class nrepl$start_nrepl_BANG_ extends RestFn {
    public static final Keyword const__0 = RT.keyword(null, "repl-options");
    public static final Keyword const__1 = RT.keyword(null, "target-path");
    public static final Keyword const__2 = RT.keyword(null, "port");
    public static final Var const__3 = RT.var("clojure.tools.nrepl.server", "start-server");
    public static final Keyword const__4 = RT.keyword(null, "handler");
    public static final Var const__5 = RT.var("frodo.nrepl", "repl-handler");
    public static final Var const__6 = RT.var("clojure.core", "spit");
    public static final Var const__7 = RT.var("clojure.core", "println");

    @Override
    public int getRequiredArity() {
        // Only config is required; anything after it arrives as one seq in doInvoke's second
        // parameter, which is null when no project is passed, and that leaves options, replOptions
        // and targetPath null.
        return 1;
    }

    @Override
    protected Object doInvoke(Object config, Object project) {
        // project is the seq of rest arguments; its first element holds the options.
        Object options = RT.nth(project, 0, null);
        Object replOptions = RT.get(options, const__0);
        Object targetPath = RT.get(options, const__1);
        Object port = RT.get(config, const__2);
        Object handler = ((IFn) const__5.getRawRoot()).invoke(replOptions);
        // A null port becomes 0L, so the server binds a free port.
        Object server = ((IFn) const__3.getRawRoot()).invoke(const__2, port == null ? 0L : port, const__4, handler);
        // The port the server got, which differs from the one asked for when that was 0.
        Object serverPort = RT.get(server, const__2);
        if (targetPath != null) {
            ((IFn) const__6.getRawRoot()).invoke(new File((String) targetPath, "repl-port"), serverPort);
        }
        ((IFn) const__7.getRawRoot()).invoke("nREPL server started on port", serverPort);
        return server;
    }
}
