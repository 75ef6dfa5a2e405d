/*
 * Turns a raw v3 config JSON string into a ProjectConfig, or null. getConfig decodes the text
 * leniently into a BaseResponse wrapper, then passes its data and the original string to
 * ProjectConfigMapper. It rejects any result that fails the minimal checks on settings, menu and
 * pages. Only decoding exceptions reach the optional callback; failed validation just returns
 * null.
 */
package mb.android.kits.kmm.shared.config

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import mb.android.kits.kmm.shared.config.mappers.ProjectConfigMapper
import mb.android.kits.kmm.shared.config.menu.Menu
import mb.android.kits.kmm.shared.config.network.BaseResponse
import mb.android.kits.kmm.shared.config.pages.Page
import mb.android.kits.kmm.shared.config.settings.Settings

class ConfigHelper {

    fun getConfig(v3ConfigResponse: String, errorCallback: ((Throwable) -> Unit)? = null): ProjectConfig? {
        val configV3Response = decodeFromString(v3ConfigResponse, errorCallback)

        val projectConfig = configV3Response?.let {
            ProjectConfigMapper().mapFromV3Response(it.data, v3ConfigResponse)
        }

        return if (projectConfig != null && isValidProjectConfig(projectConfig)) {
            projectConfig
        } else {
            null
        }
    }

    private fun decodeFromString(jsonString: String, errorCallback: ((Throwable) -> Unit)? = null):  BaseResponse<ConfigV3Response>? {
        // Tolerant parsing: extra fields are skipped, unquoted strings are accepted, and nulls or
        // unknown enum values fall back to property defaults where defaults exist.
        val json = Json {
            coerceInputValues = true
            ignoreUnknownKeys = true
            isLenient = true
        }

        return try {
            // The nullable serializer makes a top-level null decode to null without throwing.
            json.decodeFromString(
                BaseResponse.serializer(ConfigV3Response.serializer()).nullable,
                jsonString
            )
        } catch (e: Exception) {
            errorCallback?.invoke(e)
            null
        }
    }

    /**
     * All three checks must pass, so valid settings with an empty pages list still give null.
     */
    private fun isValidProjectConfig(projectConfig: ProjectConfig): Boolean =
        isValidSettings(projectConfig.settings) &&
            isValidMenu(projectConfig.menu) && isValidPages(projectConfig.pages)

    private fun isValidSettings(settings: Settings): Boolean =
        settings.app.organizationId.isNotEmpty() &&
            settings.appearance.colorScheme.accent.isNotEmpty() &&
            settings.appearance.colorScheme.action.isNotEmpty()

    private fun isValidMenu(menu: Menu): Boolean = menu.menuItems.isNotEmpty()
    private fun isValidPages(pages: List<Page>): Boolean = pages.isNotEmpty()

}
