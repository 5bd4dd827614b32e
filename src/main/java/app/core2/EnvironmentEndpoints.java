/*
 * Resolves and caches the five base URLs used for the selected Environment. A caller sets
 * environment and then calls getEndpoints. The first call builds a BaseUrls for that environment
 * and stores it in endpoints, and later calls return that stored object.
 */
package app.core2;

import logging.Logger;

public final class EnvironmentEndpoints {
    public BaseUrls endpoints;

    /**
     * Must be set before the first getEndpoints call, because a null value makes the switch throw
     * NullPointerException. Changing it after the first successful call has no effect, since the
     * cached endpoints are returned.
     */
    public Environment environment;

    // Builds the base URLs for the selected environment once and caches them.
    public final BaseUrls getEndpoints() {
        BaseUrls base = this.endpoints;
        if (base == null) {
            Environment environment = this.environment;
            BaseUrls base2;
            switch (environment) {
                case TEST:
                    base2 = new BaseUrls("https://mobilapiv2-test.tvchannel.example/api/app/",
                            "https://test.tvchannel.example/account/",
                            "https://test.tvchannel.example/actions/",
                            "https://test.tvchannel.example/actions/",
                            "https://bff-test.mediagroup.example/api/v1/");
                    break;
                case PILOT:
                    base2 = new BaseUrls("https://mobilapiv2-pilot.tvchannel.example/api/app/",
                            "https://pilot.tvchannel.example/account/",
                            "https://pilot.tvchannel.example/actions/",
                            "https://pilot.tvchannel.example/actions/",
                            "https://bff-pilot.mediagroup.example/api/v1/");
                    break;
                case PROD:
                    base2 = new BaseUrls("https://mobilapiv2.tvchannel.example/api/app/",
                            "https://www.tvchannel.example/account/",
                            "https://www.tvchannel.example/actions/",
                            "https://www.tvchannel.example/actions/",
                            "https://bff.mediagroup.example/api/v1/");
                    break;
                case LOCAL: {
                    // The property value is put in front of each path, so it needs a trailing
                    // slash: "X/" gives "X/api/app/", while "X" gives "Xapi/app/".
                    String local = System.getProperty("selsano.backend", "http://localhost:8080/");
                    base2 = new BaseUrls(local + "api/app/", local + "account/", local + "actions/",
                            local + "actions/", local + "api/v1/");
                    break;
                }
                default:
                    Logger.onUnexpectedValue();
                    // Nothing is cached on this path, so the next call runs the switch again.
                    return null;
            }
            this.endpoints = base2;
            return base2;
        }
        return base;
    }
}
