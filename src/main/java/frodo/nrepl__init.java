/*
 * Loads the Clojure namespace frodo.nrepl when this class is initialized. The static block first
 * fills the constant fields through __init0, then pushes this class's loader with fresh thread
 * bindings, runs load, and pops the bindings. load switches to the namespace, runs its loading
 * function, registers it in a transaction unless it is clojure.core, and then gives three vars
 * source metadata and a function root. load reads every constant, so __init0 must run first.
 */
package frodo;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.List;

public class nrepl__init {
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static Keyword const__4;
    public static Keyword const__5;
    public static Object const__6;
    public static Keyword const__7;
    public static Object const__8;
    public static Keyword const__9;
    public static Object const__10;
    public static AFn const__11;
    public static Var const__12;
    public static Object const__13;
    public static Object const__14;
    public static AFn const__15;
    public static Var const__16;
    public static Object const__17;
    public static Object const__18;
    public static AFn const__19;

    public static void load() throws Exception {
        ((IFn) const__0.getRawRoot()).invoke(const__1);
        new nrepl$loading__4958__auto__().invoke();
        // The namespace symbol is compared with clojure.core, so the transaction runs only for
        // other namespaces.
        if (!const__1.equals(const__2)) {
            LockingTransaction.runInTransaction(new nrepl$fn__1286());
        }
        const__3.setMeta((IPersistentMap) const__11);
        const__3.bindRoot(new nrepl$resolve_middleware());
        const__12.setMeta((IPersistentMap) const__15);
        const__12.bindRoot(new nrepl$repl_handler());
        const__16.setMeta((IPersistentMap) const__19);
        const__16.bindRoot(new nrepl$start_nrepl_BANG_());
    }

    public static void __init0() {
        const__0 = RT.var("clojure.core", "in-ns");
        // The namespace symbol carries the map {:clojure.tools.namespace.repl/load false} as its
        // metadata.
        Object object = ((IObj) Symbol.intern(null, "frodo.nrepl")).withMeta((IPersistentMap) RT.map(RT.keyword("clojure.tools.namespace.repl", "load"), Boolean.FALSE));
        const__1 = (AFn) object;
        object = Symbol.intern(null, "clojure.core");
        const__2 = (AFn) object;
        object = RT.var("frodo.nrepl", "resolve-middleware");
        const__3 = (Var) object;
        object = RT.keyword(null, "file");
        const__4 = (Keyword) object;
        object = RT.keyword(null, "column");
        const__5 = (Keyword) object;
        // Autoboxing stores these numbers as Integer objects, since the fields are typed Object.
        object = 1;
        const__6 = object;
        object = RT.keyword(null, "line");
        const__7 = (Keyword) object;
        object = 5;
        const__8 = object;
        object = RT.keyword(null, "arglists");
        const__9 = (Keyword) object;
        Object[] objects = new Object[1];
        Object object2 = Symbol.intern(null, "sym");
        objects[0] = object2;
        object = RT.vector(objects);
        List instances = Arrays.asList(object);
        object = PersistentList.create(instances);
        const__10 = object;
        object = RT.map(const__4, "frodo/nrepl.clj", const__5, const__6, const__7, const__8, const__9, const__10);
        const__11 = (AFn) object;
        object = RT.var("frodo.nrepl", "repl-handler");
        const__12 = (Var) object;
        object = 11;
        const__13 = object;
        Object[] objects2 = new Object[1];
        object2 = RT.keyword(null, "keys");
        // For repl-handler, the arglists are ([{:keys [nrepl-middleware]}]), a single
        // map-destructuring argument.
        object = RT.vector(Symbol.intern(null, "nrepl-middleware"));
        object = RT.map(object2, object);
        objects2[0] = object;
        object2 = RT.vector(objects2);
        instances = Arrays.asList(object2);
        object = PersistentList.create(instances);
        const__14 = object;
        object = RT.map(const__4, "frodo/nrepl.clj", const__5, const__6, const__7, const__13, const__9, const__14);
        const__15 = (AFn) object;
        object = RT.var("frodo.nrepl", "start-nrepl!");
        const__16 = (Var) object;
        object = 15;
        const__17 = object;
        // objects3 holds config, & and the rest vector; objects4 is that rest vector, {:keys
        // [...]} :as project, filled before it goes into slot 2.
        Object[] objects3 = new Object[3];
        Object object3 = Symbol.intern(null, "config");
        objects3[0] = object3;
        object3 = Symbol.intern(null, "&");
        objects3[1] = object3;
        Object[] objects4 = new Object[3];
        object = RT.keyword(null, "keys");
        object3 = RT.vector(Symbol.intern(null, "repl-options"), Symbol.intern(null, "target-path"));
        object = RT.map(object, object3);
        objects4[0] = object;
        object = RT.keyword(null, "as");
        objects4[1] = object;
        object = Symbol.intern(null, "project");
        objects4[2] = object;
        object3 = RT.vector(objects4);
        objects3[2] = object3;
        object2 = RT.vector(objects3);
        instances = Arrays.asList(object2);
        object = PersistentList.create(instances);
        const__18 = object;
        // For start-nrepl!: line 15, arglists ([config & [{:keys [repl-options target-path]} :as
        // project]]).
        object = RT.map(const__4, "frodo/nrepl.clj", const__5, const__6, const__7, const__17, const__9, const__18);
        const__19 = (AFn) object;
    }

    static {
        try {
            __init0();
            Class c = Class.forName("frodo.nrepl__init");
            ClassLoader loader = c.getClassLoader();
            // This call also pushes thread bindings, so the finally below pops them even if load
            // throws.
            clojure.lang.Compiler.pushNSandLoader(loader);
            try {
                load();
            } finally {
                Var.popThreadBindings();
            }
        } catch (Throwable throwable) {
            // rethrow never returns normally; writing throw in front of it marks this path as
            // ending here.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked throwables need no
        // declaration; the cast is erased at runtime and cannot fail.
        throw (T) thrown;
    }
}
