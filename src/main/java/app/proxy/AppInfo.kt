package app.proxy

import app.proxy2.ProxySources
import eu.kanade.tachiyomi.network.GET
import eu.kanade.tachiyomi.network.GatewayConfig
import eu.kanade.tachiyomi.network.GatewayProxyClients
import eu.kanade.tachiyomi.network.awaitSuccess
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * Fetches api/app/get_app_info and fills [ProxySources] from its param_extend_config.sources. The
 * answer is {code, msg, data}, where data (and param_extend_config within it) may be a JSON text.
 */
suspend fun fetchAppInfo() {
    val client = Injekt.get<GatewayProxyClients>().client
    val body = client.newCall(GET(GatewayConfig.API_BASE_URL + "api/app/get_app_info")).awaitSuccess()
        .use { it.body!!.string() }
    fun JsonElement.asObject(): JsonObject =
        if (this is JsonPrimitive && isString) Json.parseToJsonElement(content).jsonObject else jsonObject
    val data = Json.parseToJsonElement(body).jsonObject["data"]?.asObject()
        ?: throw IllegalStateException("get_app_info: no data")
    val sources = data["param_extend_config"]?.asObject()?.get("sources")?.jsonPrimitive?.content.orEmpty()
    ProxySources.update(sources)
}
