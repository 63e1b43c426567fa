/*
 * Signs in, then waits until the collector holds a point for both the request counter and the
 * duration metric. The point must carry the login path, status 200 and the gateway-proxy
 * component, so a failed login or another component's traffic can't satisfy it.
 */
package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class TelemetryTest {

    @Test
    fun gatewayRequestsReachTheCollectorAsOpenTelemetryMetrics() {
        val screen = Screen.start()
        screen.signIn("我的")
        screen.waitFor("the sign-in request's counter and duration at the collector") {
            listOf("app_http_client_requests_total", "app_http_client_request_duration_ms").all { metric ->
                Screen.Server.metricPoints(metric).any { "path=/auth/login" in it && "status_code=200" in it && "component=gateway-proxy" in it }
            }
        }
    }
}
