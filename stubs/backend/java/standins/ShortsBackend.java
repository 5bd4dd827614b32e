// Stand-in for the short-video (GalvaNix) endpoints of the app's backend, installed on a BackendStandIn.
// Answers are computed from the data files under stubs/backend/data/shorts/ and the request.
package standins;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class ShortsBackend {
    private ShortsBackend() {
    }

    public static void install(BackendStandIn backend) throws IOException {
        Path data = Paths.get(System.getProperty("backend.stub.data", "stubs/backend/data"));
        new GalvanixCoinsEndpoints(data).install(backend);
    }
}
