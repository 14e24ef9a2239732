/*
 * Tests frodo.nrepl against a live server and the symbol-to-Var resolution of middleware. The
 * static block loads frodo.nrepl and the nREPL client before any test reads their Vars, and send
 * serves as a one-shot client for this class and MainTest.
 */
package frodo;

import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.Closeable;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.*;

public class NreplTest {
    static {
        RT.var("clojure.core", "require").invoke(Symbol.intern("frodo.nrepl"), Symbol.intern("clojure.tools.nrepl"));
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Sends one message to the nREPL server on port and returns its combined responses. */
    static Map<?, ?> send(Object port, Object... message) throws Exception {
        try (Closeable conn = (Closeable) RT.var("clojure.tools.nrepl", "connect").invoke(Keyword.intern("port"), port)) {
            // The client waits up to 10000 ms for responses, and the message is passed flat as
            // alternating keys and values, as in send(port, "op", "eval", "code", "(+ 1 2)").
            Object client = RT.var("clojure.tools.nrepl", "client").invoke(conn, 10000);
            Object responses = RT.var("clojure.tools.nrepl", "message").invoke(client, RT.mapUniqueKeys(message));
            // combine-responses merges the reply messages and collects :value entries into a
            // vector, which is why eval results are compared against a list such as ["3"].
            return (Map<?, ?>) RT.var("clojure.tools.nrepl", "combine-responses").invoke(responses);
        }
    }

    @Test
    public void startNreplServesEvalAndProjectMiddlewareAndWritesPort() throws Exception {
        File target = tmp.getRoot();
        Object project = RT.map(
                Keyword.intern("repl-options"), RT.map(Keyword.intern("nrepl-middleware"),
                        RT.vector(Symbol.intern("frodo.echo-middleware/wrap-echo"))),
                Keyword.intern("target-path"), target.getPath());
        // The project map goes in as the single rest argument, and port 0 asks for a free port, so
        // the test reads the real port back from the server map.
        Object server = RT.var("frodo.nrepl", "start-nrepl!").invoke(RT.map(Keyword.intern("port"), 0), project);
        try {
            Object port = RT.get(server, Keyword.intern("port"));
            assertEquals(port.toString(), new String(Files.readAllBytes(new File(target, "repl-port").toPath())));
            assertEquals(Arrays.asList("3"), send(port, "op", "eval", "code", "(+ 1 2)").get(Keyword.intern("value")));
            assertEquals("hi", send(port, "op", "echo", "text", "hi").get(Keyword.intern("echo")));
        } finally {
            RT.var("clojure.tools.nrepl.server", "stop-server").invoke(server);
        }
    }

    @Test
    public void resolveMiddlewareLoadsTheNamespaceAndReturnsTheVar() {
        // This check holds only if nothing earlier in the run loaded clojure.data, so a pass shows
        // that resolve-middleware did the loading.
        assertNull(Namespace.find(Symbol.intern("clojure.data")));
        IFn resolve = RT.var("frodo.nrepl", "resolve-middleware");
        Object resolved = resolve.invoke(Symbol.intern("clojure.data/diff"));
        assertSame(RT.var("clojure.data", "diff"), resolved);
        assertTrue(((Var) resolved).isBound());
    }
}
