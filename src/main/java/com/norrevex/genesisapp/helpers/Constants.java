/*
 * Holds the string keys the app shares across screens and storage: package-qualified argument
 * keys, shared-preference names, the case-sensitive field names read from app configuration and
 * organization JSON, and a few numeric settings. It extends the kit's Constants, so callers also
 * reach the inherited keys through this class. Most fields are static but not final, so an
 * assignment anywhere changes the value for every later reader.
 */
package com.norrevex.genesisapp.helpers;

public class Constants extends com.norrevex.fmskit.utils.Constants {

    /**
     * AppConfig JSON parameters
     **/
    public static String argExitPreviewMode = "com.norrevex.genesisapp.helpers.argExitPreviewMode";
    /**
     * The package prefix on these values keeps them apart from same-named keys put into the same
     * extras or bundle by other code.
     */
    public static String argMediaItemURL = "com.norrevex.genesisapp.helpers.argMediaItemURL";
    public static String argMediaType = "com.norrevex.genesisapp.helpers.argMediaType";
    public static String argFeaturedItem = "com.norrevex.genesisapp.helpers.argFeaturedItem";
    public static String argPaymentMethod = "com.norrevex.genesisapp.helpers.argPaymentMethod";
    public static String argGiftsHistory = "com.norrevex.genesisapp.helpers.argGiftsHistory";
    public static String argPaymentMethodType = "com.norrevex.genesisapp.helpers.argPaymentMethodType";
    public static String argTappedItem = "com.norrevex.genesisapp.helpers.argTappedItem";
    public static String argTitle = "com.norrevex.genesisapp.helpers.argTitle";
    public static String argAppConfigUpdated = "com.norrevex.genesisapp.helpers.argAppConfigUpdated";
    public static String argIsSignUpView = "com.norrevex.genesisapp.helpers.argIsSignUpView";
    /**
     * Unlike the keys above, this one is final and its value is just its own name, with no package
     * prefix.
     */
    public static final String MESSAGE_ID_ARG = "MESSAGE_ID_ARG";

    /**
     * Needs String.format with an integer. For example, String.format(loggedInUserPrefsId, 42)
     * gives "com.norrevex.genesisapp.helpers.User_42", one preferences id per number. Passing a
     * non-integer throws IllegalFormatConversionException.
     */
    public static String loggedInUserPrefsId = "com.norrevex.genesisapp.helpers.User_%d";
    public static String startPreviewModeParam = "startPreviewMode";
    public static String previewCodeParam = "com.norrevex.genesisapp.helpers.previewCode";
    public static String previewModeStartTimeParam = "com.norrevex.genesisapp.helpers.previewModeStartTimeParam";
    public static String previewModeStartTimeStringParam = "com.norrevex.genesisapp.helpers.previewModeStartTimeStringParam";
    public static String previewModeEndTimeParam = "com.norrevex.genesisapp.helpers.previewModeEndTimeParam";
    public static String featuredDataParam = "featuredDataParam";
    /**
     * Differs from genesisOrganizationIDParam only in the case of its first letter. JSON lookups
     * are case-sensitive, so the two keys do not match the same field.
     */
    public static String genesisOrganizationIDParamCamelCase = "genesisOrganizationID";
    public static String youtubeUrlComponentParam = "youtubeUrlComponentParam";
    public static String isYoutubeEmbedUrlParam = "isYoutubeEmbedUrl";
    public static String sessionTokenExpirationTimeParam = "sessionTokenExpirationTime";
    public static String sessionTokenNeedsRefreshParam = "sessionTokenNeedsRefresh";
    public static String configDownloadTimeParam = "configDownloadTime";
    /**
     * These three preference names are final and cannot be reassigned, unlike the organization
     * name just below.
     */
    public static final String appConfigObjectSharedPrefsName = "AppConfigObject";
    public static final String appMenuObjectSharedPrefsName = "AppMenuObject";
    public static final String appModuleObjectSharedPrefsName = "AppModuleObject";
    public static String ORGANIZATION_SHARED_PREFS_NAME = "organizationObject";
    public static final String MINISTRY_ONE_LOGO_PATH = "/MinistryOneLogo";
    /**
     * A plain number whose meaning is set by the code that compares against it. Renumbering it
     * means checking every comparison that uses it.
     */
    public static int FEATURE_DIRECTORY_ID = 9;
    /**
     * Equals MAX_SIZE_TAB_MENU minus one, the last zero-based position among five entries. The two
     * are separate fields, so changing one does not update the other.
     */
    public static int LAST_TAB_MENU_ITEM_POSITION = 4;
    public static int MAX_SIZE_TAB_MENU = 5;
    /**
     * A file name only, with no path; it is resolved by whatever loads the bundled config.
     */
    public static String bundledAppConfigFileName = "appconfig.json";
    public static String userPrefsId = "com.norrevex.genesisapp.helpers.DemoPreferences";
    public static final String MBP_PREF_SEED = "YOUR_PREF_SEED";
    /**
     * "$id", "Id" and "ID" are three distinct case-sensitive keys. Pick the one that matches the
     * exact spelling in the JSON being read.
     */
    public static String idLowercaseParam = "$id";
    public static String supportURLParam = "SupportURL";
    public static String marketingURLParam = "MarketingURL";
    public static String idCapitalizedParam = "Id";
    public static String idAllCapsParam = "ID";
    public static String nameCapitalizedParam = "Name";
    public static String guidParam = "Guid";
    public static String resellerIdParam = "ResellerId";
    public static String resellerNameParam = "ResellerName";
    public static String urlParam = "URL";
    public static String projectIdParam = "ProjectId";
    public static String appParam = "App";
    public static String themeParam = "Theme";
    public static String colorSchemeParam = "ColorScheme";
    public static String menuStyleParam = "MenuStyle";
    public static String primaryParam = "Primary";
    public static String secondaryParam = "Secondary";
    public static String primaryTextParam = "PrimaryText";
    public static String secondaryTextParam = "SecondaryText";
    public static String moduleTypeParam = "ModuleType";
    public static String titleParam = "Title";
    public static String headerParam = "Header";
    public static String subheaderParam = "Subheader";
    public static String layoutTypeParam = "LayoutType";
    public static String showUpcomingEventsParam = "ShowUpcomingEvents";
    public static String formsParam = "Forms";
    public static String modulesParam = "Modules";
    public static String styleParam = "Style";
    /**
     * These values contain spaces and are matched as whole strings, spaces included, not as
     * identifiers.
     */
    public static String giveNowParam = "Give Now";
    public static String contactUsParam = "Contact Us";
    public static String prayerRequestParam = "Prayer Request";
    public static String channelsParam = "Channels";
    public static String itemsParam = "Items";
    public static String typeParam = "Type";
    public static String tabsParam = "Tabs";
    public static String displayOrderParam = "DisplayOrder";
    public static String enabledParam = "Enabled";
    public static String configCodeParam = "ConfigCode";
    public static String featuredTypeParam = "FeaturedType";
    public static String showFeaturedParam = "ShowFeatured";
    public static String showFeaturedSermonParam = "ShowFeaturedSermon";
    public static String dateParam = "Date";
    public static String featuredIdParam = "FeaturedId";
    public static String textColorParam = "TextColor";
    public static String mediaTypeParam = "MediaType";
    public static String speakerParam = "Speaker";
    public static String sectionParam = "Section";
    public static String contactParam = "Contact";
    public static String formIdParam = "FormId";
    public static String featuredFormIdParam = "FeaturedFormId";
    public static String descriptionParam = "Description";
    public static String organizationNameParam = "OrganizationName";
    public static String organizationIDParam = "OrganizationID";
    public static String formCategoryIdParam = "FormCategoryId";
    public static String historyParam = "History";
    public static String givingParam = "Giving";
    public static String specialDonationsParam = "Special Donations";
    public static String myEventsParam = "My Events";
    /**
     * The stored value is "Upcoming", and prayerParam below is "Prayers". Go by these values, not
     * by the field names, when matching JSON.
     */
    public static String upcomingEventsParam = "Upcoming";
    public static String prayerParam = "Prayers";
    /**
     * Lower camel case, unlike the PascalCase keys around it, so it only matches a field spelled
     * exactly "displayName".
     */
    public static String paymentDisplayNameParam = "displayName";
    public static String bannerImageParam = "BannerImage";
    public static String splashScreenURLParam = "splashScreenURLParam";
    public static String showSpecialDonationsTabParam = "ShowSpecialDonationsTab";
    public static String specialDonationCategoryIdParam = "SpecialDonationCategoryId";
    public static String featuredEventTypeParam = "FeaturedEventType";
    public static String showFeaturedEventParam = "ShowFeaturedEvent";
    /**
     * Apart from Features, StreamingId and StreamingName, these repeat values defined above: Id,
     * Title, DisplayOrder and ModuleType. Both names resolve to the same JSON field.
     */
    public static String FEATURES_PARAMS = "Features";
    public static String FEATURE_ID = "Id";
    public static String FEATURE_TITLE = "Title";
    public static String FEATURE_DISPLAY_ORDER = "DisplayOrder";
    public static String FEATURE_MODULE_TYPE = "ModuleType";
    public static String FEATURE_STREAMING_ID = "StreamingId";
    public static String FEATURE_STREAMING_NAME = "StreamingName";
    public static String feedURLParam = "FeedURL";

    /**
     * Intent constants
     **/
    public static String newConfigAvailableNotification = "com.norrevex.genesisapp.helpers.newConfigAvailableNotification";
    /**
     * These deprecated keys keep their values, so code that still reads them keeps working until
     * every use is gone.
     */
    @Deprecated
    public static String argAppConfig = "com.norrevex.genesisapp.helpers.argAppConfig";
    @Deprecated
    public static String argCurrentMenuConfig = "com.norrevex.genesisapp.helpers.argCurrentMenuConfig";
    @Deprecated
    public static String argCurrentModuleConfig = "com.norrevex.genesisapp.helpers.argCurrentModuleConfig";

    /**
     * Assets.xml JSON parameters for organization object
     **/
    public static String genesisAdminFMSUserIDParam = "GenesisAdminFMSUserID";
    /**
     * Field names in the organization object; each must match the assets JSON spelling and case
     * exactly.
     */
    public static String genesisAdminFMSClientIDParam = "GenesisAdminFMSClientID";
    public static String genesisBaseURLParam = "GenesisBaseURL";
    public static String genesisOrganizationIDParam = "GenesisOrganizationID";
    public static String organizationChurchLogoParam = "ChurchLogo";
    public static String organizationChurchLogoImagePathParam = "ImagePath";
    /**
     * Contains a hyphen, so it can only be read with a string lookup, never mapped to a same-named
     * Java field.
     */
    public static String assetsVersionParam = "Assets-Version";

    public static String thumbnailImageParam = "ThumbnailImage";

    /**
     * Keys for passing data around
     **/
    public static final String argCheckinFamilyMember = "com.norrevex.genesisapp.sccrm.CheckinFamilyMember";
    /**
     * These final keys use an sccrm package prefix rather than the helpers prefix used by the arg
     * keys above.
     */
    public static final String argStation = "com.norrevex.genesisapp.sccrm.Station";
    public static final String argStationSingleOnlyAvailable = "com.norrevex.genesisapp.sccrm.SingleStationOnlyAvailable";

    public static String versionParam = "Version";
    public static String versionIdParam = "VersionId";
    public static String changesParam = "Changes";
    public static String sourceParam = "Source";
    public static String actionParam = "Action";
    public static String appearanceParam = "Appearance";
    public static String accentParam = "Accent";
    /**
     * Lowercase, unlike the PascalCase configuration keys near it.
     */
    public static String override = "override";
    /**
     * Its value is package-qualified like the notification and intent names above, not a JSON
     * field name.
     */
    public static String STREAMING_PLAYING_SWIPE_NOTIFICAITON = "com.norrevex.genesisapp.streamingNotification";
}
