package qd.eiboran.com.mqtt;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import backend.Backend;

/** The backend stand-in and broker, started once for all tests, and a wait that runs the main looper. */
public final class TestBackend {
    private static Backend backend;
    private static final java.util.Properties settings = new java.util.Properties();

    public static synchronized Backend start() throws Exception {
        if (backend == null) {
            try {
                backend = Backend.start();
            } catch (Exception busy) { // another run on this machine holds the settings' ports
                int http = freePort();
                System.setProperty("api.url", "http://127.0.0.1:" + http + "/%s");
                System.setProperty("shop.uploads", "http://127.0.0.1:" + http + "/files/");
                System.setProperty("mqtt.broker", "tcp://127.0.0.1:" + freePort());
                backend = Backend.start();
            }
            for (String k : new String[]{"api.url", "shop.uploads", "mqtt.broker"}) settings.setProperty(k, System.getProperty(k));
        }
        System.getProperties().putAll(settings); // a sandbox of another graphics mode has its own stand-in and settings
        return backend;
    }

    private static int freePort() throws java.io.IOException {
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Runs the main looper until the condition holds (callbacks come back on it), 10 s at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // real time: the sandbox's System clock is Robolectric's own
        java.time.Instant end = java.time.Instant.now().plusSeconds(10);
        boolean done;
        while (!(done = condition.getAsBoolean()) && java.time.Instant.now().isBefore(end)) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done);
    }

    /** Runs the main looper until no request is in flight (a screen left earlier would get late answers). */
    public static void settle() throws InterruptedException {
        okhttp3.Dispatcher calls = com.zhy.http.okhttp.OkHttpUtils.getOkHttpClient().dispatcher();
        do waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        while (calls.runningCallsCount() + calls.queuedCallsCount() > 0); // answers that asked again
    }
}
