/*
 * A JUnit rule that starts the python3 server script on PORT before the tests it wraps and
 * force-stops it afterwards. If something already accepts connections on that port, it starts
 * nothing. Its static helpers let the tests check the port and pump Robolectric's main looper
 * while they wait.
 */
package ru.mellefen.application;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.net.Socket;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

/** Runs the server stand-in (stubs/server/server.py) on the port of BuildConfig.SERVER_URL for a test class. */
public final class ServerProcess extends ExternalResource {

    static final int PORT = 8765;
    /**
     * Stays null when the port already answered in before(), so after() never kills a server this
     * rule did not start.
     */
    private Process process;

    @Override
    protected void before() throws IOException {
        if (!listening()) {
            process = new ProcessBuilder("python3", "stubs/server/server.py", String.valueOf(PORT))
                    .inheritIO().start();
            // It tries 100 times with 50 ms sleeps, about 5 s, and then returns whether or not the
            // port answers.
            for (int i = 0; i < 100 && !listening(); i++) {
                sleep();
            }
        }
    }

    @Override
    protected void after() {
        if (process != null) {
            // join() blocks until the process has exited, so the port is released before the next
            // start.
            process.destroyForcibly().onExit().join();
        }
    }

    static boolean listening() {
        // A TCP connect that succeeds means something listens; try-with-resources closes the
        // socket at once.
        try (Socket socket = new Socket("127.0.0.1", PORT)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Runs the main looper's tasks until done holds (answers come on OkHttp threads), at most 10 s. */
    static void await(BooleanSupplier done) {
        // The deadline is wall-clock time. Each pass runs queued main-thread tasks, checks the
        // condition, then sleeps 50 ms.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            sleep();
        }
        throw new AssertionError("not reached in 10 s");
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
