package qd.eiboran.com.mqtt;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import backend.Backend;

/** The backend stand-in and broker, started once for all tests, and a wait that runs the main looper. */
public final class TestBackend {
    private static Backend backend;

    public static synchronized Backend start() throws Exception {
        if (backend == null) backend = Backend.start();
        return backend;
    }

    /** Runs the main looper until the condition holds (callbacks come back on it), 10 s at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
