package org.cydano.wallet;

import java.io.IOException;
import java.net.Socket;

/**
 * Starts the stand-in server (stubs/standin) in its own JVM for the tests and the start that need
 * it; the JVM's hosts file points the app's unchanged URLs at it (see pom.xml).
 */
public final class StandIn {

    private static Process server;

    private StandIn() {
    }

    public static synchronized void start() throws Exception {
        if (server != null && server.isAlive()) {
            return;
        }
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("standin.classpath"), "standin.StandInServer",
                "stubs/standin/genesis.json", "target/standin/standin.jks", "standin")
                .redirectErrorStream(true).redirectOutput(new java.io.File("target/standin/server.log")).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        for (int i = 0; i < 150; i++) {
            try (Socket socket = new Socket("127.0.0.1", 443)) {
                return;
            } catch (IOException notYet) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("the stand-in server did not start; see target/standin/server.log");
    }
}
