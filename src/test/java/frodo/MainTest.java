/*
 * Tests the main class: calling its main with a port string starts an nREPL server that evaluates
 * code, and its toString defers to the frodo.main/-toString Var once that Var has a root.
 */
package frodo;

import clojure.lang.AFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;
import org.junit.Test;

import java.net.ServerSocket;
import java.util.Arrays;

import static org.junit.Assert.*;

public class MainTest {
    @Test
    public void mainServesNreplOnTheGivenPort() throws Exception {
        int port;
        // Binding port 0 and closing the socket at once yields a port that is free for main to
        // take.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        main.main(new String[]{String.valueOf(port)});
        assertEquals(Arrays.asList("3"), NreplTest.send(port, "op", "eval", "code", "(+ 1 2)").get(Keyword.intern("value")));
    }

    @Test
    public void toStringCallsFrodoMainToStringOnceDefined() {
        main m = new main();
        assertEquals(main.class.getName() + "@" + Integer.toHexString(m.hashCode()), m.toString());
        Var toString = RT.var("frodo.main", "-toString");
        toString.bindRoot(new AFn() {
            @Override
            public Object invoke(Object self) {
                return "frodo " + (self == m);
            }
        });
        try {
            assertEquals("frodo true", m.toString());
        } finally {
            // Unbinding in finally brings back the default toString form for any later test.
            toString.unbindRoot();
        }
    }
}
