/*
 * The analytics host of the server stand-in ({prod|int|staging|...}.telemetry-host.example): a plain
 * stand-in that accepts every event; tests read what arrived from StubServer.requests().
 */
package stubserver;

public class AnalyticsRoutes extends Routes {

    public AnalyticsRoutes() {
        super("[a-z0-9]+\\.telemetry-host\\.example");
        on("POST", "api/event", request -> Response.text(200, "OK"));
    }

    @Override
    protected void reset() {
    }
}
