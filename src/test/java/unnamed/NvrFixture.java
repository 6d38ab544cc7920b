package unnamed;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** Test base: the NVR replacement server and a client logged in to it. */
abstract class NvrFixture {
    final Application app = RuntimeEnvironment.getApplication();
    NvrServer nvr;
    FrigateClient client;

    @Before
    public void startNvr() throws Exception {
        nvr = new NvrServer(0, "stubs/nvr-data.json");
        client = new FrigateClient(app);
        FrigateClientTest.logIn(client, nvr);
    }

    @After
    public void stopNvr() {
        nvr.stop();
    }
}
