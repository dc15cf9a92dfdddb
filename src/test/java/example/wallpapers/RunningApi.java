/*
 * A JUnit rule that starts the wallpaper API server before each test, on the port in the stub.port
 * system property, grants storage, and stops the server afterwards.
 */
package example.wallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/** The wallpaper API stand-in running for each test, with the storage permission granted so no request is left open. */
public class RunningApi extends ExternalResource {
    /**
     * Public so a test can swap the server's handlers while it runs.
     */
    public HttpServer server;

    @Override
    protected void before() throws Exception {
        server = ApiServer.start(Integer.getInteger("stub.port"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void after() {
        server.stop(0);
    }
}
