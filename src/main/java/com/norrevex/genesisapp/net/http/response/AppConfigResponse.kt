/*
 * Describes the app configuration JSON that Gson fills into these nested data classes, matching
 * keys by each SerializedName annotation. The top-level object holds the app details, appearance
 * settings, a menu list and a module list, and each module holds its own tabs. Every constructor
 * parameter has a default, so Kotlin emits a no-argument constructor, and keys missing from the
 * JSON keep those defaults instead of becoming null.
 */
package com.norrevex.genesisapp.net.http.response

import com.google.gson.annotations.SerializedName

/**
 * Both lists default to empty, so callers can iterate menu and modules without a null check when
 * those keys are absent.
 */
data class AppConfigResponse(
  @SerializedName("menu")
  val menu: List<Menu> = listOf(),
  @SerializedName("app")
  val app: App = App(),
  @SerializedName("appearance")
  val appearance: Appearance = Appearance(),
  @SerializedName("modules")
  val modules: List<Module> = listOf()
) {
  /**
   * Coordinates default to 0.0 and the numeric IDs to 0, so an absent key cannot be told apart
   * from a real zero value.
   */
  data class App(
    @SerializedName("churchLogoURL")
    val churchLogoURL: String = "",
    @SerializedName("churchStreetAddress")
    val churchStreetAddress: String = "",
    @SerializedName("churchCity")
    val churchCity: String = "",
    @SerializedName("churchState")
    val churchState: String = "",
    @SerializedName("churchZip")
    val churchZip: String = "",
    @SerializedName("churchLatitude")
    val churchLatitude: Double = 0.0,
    @SerializedName("churchLongitude")
    val churchLongitude: Double = 0.0,
    @SerializedName("sccrmDomain")
    val sccrmDomain: String = "",
    @SerializedName("configCode")
    val configCode: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("genesisAdminFMSUserID")
    val genesisAdminFMSUserID: String = "",
    @SerializedName("genesisAdminFMSClientID")
    val genesisAdminFMSClientID: String = "",
    @SerializedName("genesisBaseURL")
    val genesisBaseURL: String = "",
    @SerializedName("genesisOrganizationID")
    val genesisOrganizationID: String = "",
    @SerializedName("organizationName")
    val organizationName: String = "",
    @SerializedName("organizationID")
    val organizationID: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("resellerName")
    val resellerName: String = "",
    @SerializedName("resellerId")
    val resellerId: Int = 0,
    @SerializedName("versionId")
    val versionId: String = "",
    @SerializedName("projectId")
    val projectId: String = ""
  )

  /**
   * menuStyle and style stay raw integers, and nothing in this class maps them to named choices.
   */
  data class Appearance(
    @SerializedName("colorScheme")
    val colorScheme: ColorScheme = ColorScheme(),
    @SerializedName("menuStyle")
    val menuStyle: Int = 0,
    @SerializedName("textColor")
    val textColor: TextColor = TextColor(),
    @SerializedName("style")
    val style: Int = 0
  ) {
    // Colors stay strings exactly as sent, with no parsing or validation here.
    data class ColorScheme(
      @SerializedName("accent")
      val accent: String = "",
      @SerializedName("action")
      val action: String = ""
    )

    data class TextColor(
      @SerializedName("primaryText")
      val primaryText: String = "",
      @SerializedName("secondaryText")
      val secondaryText: String = ""
    )
  }

  /**
   * Entries keep the order the JSON lists them in, and displayOrder is only stored, since nothing
   * here sorts by it.
   */
  data class Menu(
    @SerializedName("displayOrder")
    val displayOrder: Int = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("subType")
    val subType: Int = 0,
    @SerializedName("menuId")
    val menuId: Int = 0
  )

  /**
   * Unlike the other string fields, formCategoryId and featuredId are nullable. They are "" when
   * the key is absent but null when the JSON sends an explicit null.
   */
  data class Module(
    @SerializedName("streamingId")
    val streamingId: String = "",
    @SerializedName("streamingName")
    val streamingName: String = "",
    @SerializedName("enabled")
    val enabled: Boolean = false,
    @SerializedName("moduleType")
    val moduleType: Int = 0,
    @SerializedName("tabs")
    val tabs: List<Tab> = listOf(),
    @SerializedName("layoutType")
    val layoutType: Int = 0,
    @SerializedName("showFeatured")
    val showFeatured: Boolean = false,
    @SerializedName("formCategoryId")
    val formCategoryId: String? = "",
    @SerializedName("featuredId")
    val featuredId: String? = "",
    @SerializedName("featuredType")
    val featuredType: Int = 0,
    @SerializedName("specialDonationCategoryId")
    val specialDonationCategoryId: String = "",
    @SerializedName("showUpcomingEvents")
    val showUpcomingEvents: Boolean = false
  ) {
    /**
     * tabType stays a raw integer, and groupFinder is false when the key is missing.
     */
    data class Tab(
      @SerializedName("title")
      val title: String = "",
      @SerializedName("tabType")
      val tabType: Int = 0,
      @SerializedName("formId")
      val formId: String = "",
      @SerializedName("groupFinder")
      val groupFinder: Boolean = false
    )
  }
}
