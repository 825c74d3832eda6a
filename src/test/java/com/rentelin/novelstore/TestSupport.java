/*
 * server() starts one BookServer per JVM and routes HTTP to it. reset() clears singletons by
 * reflection and installs the ProcessLifecycleOwner provider once per Application. waitUntil()
 * polls a condition while running main-looper work.
 */
package com.rentelin.novelstore;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import bookapi.BookServer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared by the tests: the book API stand-in, a fresh process state, waiting for async work. */
public final class TestSupport {

    /**
     * Shared across the tests in the JVM; hosted records which Application has already received
     * the provider.
     */
    private static BookServer server;
    private static Application hosted;

    private TestSupport() {
    }

    /** Starts the stand-in once per JVM and points the app's HTTP at it through the proxy settings. */
    public static synchronized BookServer server() {
        if (server == null) {
            // Port 0 lets the server take any free port, which port() reads back.
            server = BookServer.start(0);
        }
        // Set on every call; these JVM-wide properties route the app's plain HTTP requests through
        // the local server as a proxy.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // Switches off a failure mode that an earlier test may have turned on.
        server.setFailing(false);
        return server;
    }

    /**
     * Gives the test fresh singletons (every static field "instance" in the app's package tree is nulled)
     * and does the host's part that Robolectric skips: the ProcessLifecycleOwner provider (TestApp gives
     * the process lifecycle its new-process state).
     */
    public static void reset() {
        try {
            // The directory holding App.class; the classes must be files on disk, since a jar: URI
            // would make Paths.get throw.
            Path root = Paths.get(App.class.getResource("App.class").toURI()).getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                    // Turns a relative path into a dotted name: b/b/BookShelfManager.class becomes
                    // b.b.BookShelfManager.class, and the last 6 characters, ".class", are cut
                    // before forName.
                    String name = root.relativize(file).toString().replace(java.io.File.separatorChar, '.');
                    try {
                        // initialize false loads the class without running its static
                        // initializers.
                        Class<?> type = Class.forName("com.rentelin.novelstore." + name.substring(0, name.length() - 6),
                                false, App.class.getClassLoader());
                        Field field = type.getDeclaredField("instance");
                        // Instance fields named instance are left alone; a static final one makes
                        // set throw, and the catch swallows that.
                        if (Modifier.isStatic(field.getModifiers())) {
                            field.setAccessible(true);
                            field.set(null, null);
                        }
                    } catch (ReflectiveOperationException | LinkageError ignored) {
                        // no singleton here
                    }
                }
            }
            Application app = RuntimeEnvironment.getApplication();
            // Robolectric builds a new Application for each test, so this normally runs once per
            // test and never twice for the same Application.
            if (hosted != app) {
                hosted = app;
                Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper's due work until the condition holds; fails after 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs the main looper's pending work before each check, so results that other threads
            // posted to it get delivered.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("Condition not met within 10 s");
            }
            try {
                // Polls every 20 ms of real time.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
