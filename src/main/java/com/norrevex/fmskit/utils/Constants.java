/*
 * Holds the string keys, format patterns and user-facing messages shared across the kit: JSON
 * member names, colon-separated field names, argument keys, style setting names and validation
 * texts. Every member is static, so callers read values straight off the class without an
 * instance. Many fields are plain public static rather than final, so an assignment anywhere
 * replaces the value for every later reader, while the final ones never change. The patterns hold
 * java.util.Formatter placeholders, and the placeholder type (%s, %d, %1$d) decides which
 * arguments String.format accepts.
 */
package com.norrevex.fmskit.utils;

/**
 * No constructor is declared, so Java supplies a public no-argument one; an instance adds nothing,
 * because all members are static.
 */
public class Constants
{

    // JSON Tags
    public static String sessionTokenParam = "sessionToken";
    /**
     * Differs from sessionTokenParam only by the "user:" prefix; key matching is exact, so each
     * constant finds only its own spelling.
     */
    public static String userSessionTokenParam = "user:sessionToken";
    public static String resultParam = "result";
    public static String resultMessageParam = "resultMessage";

    /**
     * ConstantsFMSResetPassword declares a successParam with this same text "success", so an
     * unqualified name can resolve to either class depending on imports.
     */
    public static String successParam = "success";
    public static String errorParam = "error";
    public static String dataParam = "data";
    public static String codeParam = "code";
    /**
     * Holds "errorMessage", whereas ConstantsFMSResetPassword.errorMessageParam holds "error",
     * which is the text of errorParam here; the two like-named constants find different entries.
     */
    public static String errorMessageParam = "errorMessage";
    public static String successMessageParam = "successMessage";
    public static String userPersonIdParam = "user:personId";
    public static String tokenParam = "token";
    public static String otherResponseParam = "other";
    public static String onResponseParam = "on";
    public static String formParam = "form";
    public static String formIdParam = "formId";
    public static String fieldIdParam = "fieldId";
    public static String optionsParam = "options";
    public static String usernameParam = "username";
    public static String passwordParam = "password";
    /**
     * The value is "featuredDataParam", suffix included, so a member spelled "featuredData" would
     * not match it.
     */
    public static String featuredDataParam = "featuredDataParam";

    //SCCRM
    public static String SccrmSessionIdTokenParam = "SccrmSessionId";

    //payment tags
    public static String payment_fundName = ":Fund %d";
    /**
     * The fund, amount and note patterns each take one %d argument:
     * String.format(payment_fundAmount, 3) gives ":Amount 3", and passing a String such as "3"
     * throws IllegalFormatConversionException.
     */
    public static String payment_fundAmount = ":Amount %d";
    public static String payment_fundNote = ":Note %d";
    /**
     * Same text as payment_fundName except for %s, which accepts any argument:
     * String.format(payment_fundNameSubmission, "4") gives ":Fund 4", where the %d pattern would
     * throw on the String "4".
     */
    public static String payment_fundNameSubmission = ":Fund %s";
    public static String payment_number = "number:";

    /**
     * With "42" this yields "payment:items:42"; every result begins with
     * payment_listItemSelectedKey below, so that final key can test whether a name came from this
     * pattern.
     */
    public static String payment_listItemSelectedFormatString = "payment:items:%s";
    public final static String payment_listItemSelectedKey = "payment:items:";
    /**
     * The three other-option patterns add suffixes to one id: with "7" they give "7_OtherText",
     * "7_Other" and "7_Othercb". These suffixes equal otherPayment_listItemSelectedTextKey,
     * otherPayment_listItemSelectedKey and otherCheckboxKey.
     */
    public static String payment_otherLabelFormatString = "%s_OtherText";
    public static String payment_otherValueFormatString = "%s_Other";
    public static String payment_otherCheckboxCheckedFormatString = "%s_Othercb";

    /**
     * "_Other" is the start of both "_OtherText" and "_Othercb", so a contains() test on "_Other"
     * also matches names ending in either longer suffix.
     */
    public final static String otherPayment_listItemSelectedTextKey = "_OtherText";
    public final static String otherPayment_listItemSelectedKey = "_Other";

    //other choices
    public final static String otherRadioButtonSelectedValue = "Other";

    //payment section tags
    public static String payment_paymentDescriptionParam = "payment:description";
    public static String payment_paymentStartDate2Param = "payment:startDate2";

    public static String payment_paymentStartDateParam = "payment:startDate";
    /**
     * Same text as totalAmountKey below; both name one entry, so changing one without the other
     * makes them refer to different entries.
     */
    public static String payment_totalAmountParam = "payment:totalAmount";

    public static String payment_paymentFrequencyParam = "payment:frequency";
    public static String payment_paymentInstallmentsParam = "payment:installments";
    public static String payment_paymentMethodIdParam = "payment:sec:paymentMethodId";
    public static String payment_discountCodeParam = "payment:discountCode";
    /**
     * Same text as acceptedConvenienceFeeKey below; acceptedConvenienceFeeParam holds the same
     * name without the "payment:" prefix.
     */
    public static String payment_acceptedConvenienceFeeParam = "payment:acceptedConvenienceFee";
    /**
     * Final String keys with constant values are constant variables: Java copies their text into
     * the classes that use them, so a change reaches those classes only once they are rebuilt.
     * Non-final fields are read at run time and can be reassigned.
     */
    public static final String partialAmountKey = "payment:partialAmount";
    public static final String partialStartDate = "payment:partialStart";
    public static final String totalAmountKey = "payment:totalAmount";
    /**
     * "payment:partial" is also the start of partialAmountKey and partialStartDate, so a
     * startsWith test on this key matches all three.
     */
    public static final String installmentFrequencyKey = "payment:partial";
    /**
     * These suffixes equal the tails produced by fileNameFieldNameFormatString and
     * fileUrlFieldNameFormatString: with "3", those patterns give "3:fileName" and "3:fileUrl".
     */
    public static final String fileNameKey = ":fileName";
    public static final String fileUrlKey = ":fileUrl";
    /**
     * These three keys share the text "_Other" with otherPayment_listItemSelectedKey, so
     * radio-button, checkbox and dropdown names cannot be told apart by this suffix alone.
     */
    public static final String otherRadioButtonTextKey = "_Other";
    public static final String otherCheckboxTextKey = "_Other";
    public static final String otherCheckboxKey = "_Othercb";
    /**
     * The name and address suffixes equal the tails of the matching FieldNameFormatString patterns
     * further down, so a field named "5:person-name:firstName" ends with firstNameTextKey.
     */
    public static final String firstNameTextKey = ":person-name:firstName";
    public static final String lastNameTextKey = ":person-name:lastName";
    public static final String addressLine1TextKey = ":address:addressLine1";
    public static final String addressLine2TextKey = ":address:addressLine2";
    public static final String addressCityTextKey = ":address:city";
    public static final String addressStateTextKey = ":address:state";
    public static final String addressZipTextKey = ":address:zip";
    public static final String acceptedConvenienceFeeKey = "payment:acceptedConvenienceFee";
    public static final String otherDropdownTextKey = "_Other";

    /**
     * The card and bank-account keys share the "payment:sec:" prefix with
     * payment_paymentMethodIdParam, while the billing keys below use plain "payment:".
     */
    public static String payment_ccCardholderNameParam = "payment:sec:ccCardholderName";
    public static String payment_ccCvvParam = "payment:sec:ccCvv";
    public static String payment_ccCardNumberParam = "payment:sec:ccCardNumber";
    public static String payment_ccExpirationMonthParam = "payment:sec:ccExpirationMonth";
    public static String payment_ccExpirationYearParam = "payment:sec:ccExpirationYear";

    public static String payment_ccCardTypeParam = "payment:sec:ccCardType";

    public static String payment_achRoutingNumberParam = "payment:sec:achRoutingNumber";
    public static String payment_achAccountNumberParam = "payment:sec:achAccountNumber";
    public static String payment_achAccountTypeParam = "payment:sec:achAccountType";
    public static String payment_achAccountholderNameParam = "payment:sec:achAccountholderName";
    public static String payment_baEmailAddressParam = "payment:baEmailAddress";
    public static String payment_baAddressLine1Param = "payment:baAddressLine1";
    public static String payment_baZipParam = "payment:baZip";


    //Forms
    public static String formDescriptionColorParam = "formDescriptionColor";
    /**
     * Style setting names; each is matched as exact text, so only the string value counts, not the
     * field name.
     */
    public static String formDescriptionFaceParam = "formDescriptionFace";

    public static String formTitleSizeParam = "formTitleSize";
    public static String formTitleFaceParam = "formTitleFace";
    /**
     * The value is "formTitleColor"; the doubled word in the field name does not appear in the
     * key.
     */
    public static String formTitleColorColorParam = "formTitleColor";


    public static String inputsSizeParam = "inputsSize";
    public static String inputsFaceParam = "inputsFace";
    public static String inputsColorParam = "inputsColor";
    public static String inputsBorderColorParam = "inputsBorderColor";
    public static String inputsBackgroundColorParam = "inputsBackgroundColor";

    public static String buttonsSizeParam = "buttonsSize";
    public static String buttonsFaceParam = "buttonsFace";
    public static String buttonsColorParam = "buttonsColor";
    public static String buttonsBackgroundColorParam = "buttonsBackgroundColor";

    public static String fieldHeadersSizeParam = "fieldHeadersSize";
    public static String fieldHeadersFaceParam = "fieldHeadersFace";
    public static String fieldHeadersColorParam = "fieldHeadersColor";
    public static String fieldHeadersBackgroundColorParam = "fieldHeadersBackgroundColor";

    public static String fieldLabelsColorParam = "fieldLabelsColor";
    public static String fieldLabelsFaceParam = "fieldLabelsFace";
    public static String fieldLabelsSizeParam = "fieldLabelsSize";

    public static String helpTextParam = "helpText";
    /**
     * The value is "helpTextColorSize", not "helpTextSize", so only that exact text matches.
     */
    public static String helpTextSizeParam = "helpTextColorSize";
    public static String helpTextFaceParam = "helpTextFace";
    public static String helpTextColorParam = "helpTextColor";

    public static String dividerBackgroundColorParam = "dividerBackgroundColor";
    public static String formColorParam = "formColor";

    public static String totalDueBackgroundColorParam = "totalDueBackgroundColor";
    public static String paymentSummarySizeParam = "paymentSummarySize";
    public static String paymentSummaryFaceParam = "paymentSummaryFace";
    public static String paymentSummaryColorParam = "paymentSummaryColor";
    public static String totalDueColorParam = "totalDueColor";
    public static String paymentDetailsBackgroundColorParam = "paymentDetailsBackgroundColor";
    public static String paymentDetailsFieldLabelsColorParam = "paymentDetailsFieldLabelsColor";
    public static String paymentDetailsFieldHeaderColorParam = "paymentDetailsFieldHeaderColor";


    public static String backgroundColorParam = "backgroundColor";
    public static String backgroundImageParam = "backgroundImage";
    public static String backgroundRepeatParam = "backgroundRepeat";

    /**
     * Every argument key carries the "com.norrevex.fmskit." prefix. Each must stay unique, since
     * two keys with equal text would read and write the same entry.
     */
    public static String argFmsClientId = "com.norrevex.fmskit.argFmsClientId";
    public static String argOrganisationId = "com.norrevex.fmskit.argOrganisationId";
    public static String argFilteringFormId = "com.norrevex.fmskit.argFilteringFormId";
    public static String argFeaturedFormId = "com.norrevex.fmskit.argFeaturedFormId";
    public static String argShowFeatured = "com.norrevex.fmskit.argShowFeatured";
    public static String argShowSpecial = "com.norrevex.fmskit.argShowSpecial";
    public static String argFeaturedType = "com.norrevex.fmskit.argFeaturedType";
    public static String argPrimaryTextColorString = "com.norrevex.fmskit.argPrimaryTextColorString";
    public static String argSecondaryTextColorString = "com.norrevex.fmskit.argSecondaryTextColorString";
    public static String argThemeStyleString = "com.norrevex.fmskit.argThemeStyleString";
    public static String argColorAccentString = "com.norrevex.fmskit.argColorAccentString";
    public static String argColorActionString = "com.norrevex.fmskit.argColorActionString";
    public static String argCategoryId = "com.norrevex.fmskit.argCategoryId";
    public static String argColumnCount = "com.norrevex.fmskit.argColumnCount";

    public static String argFormId = "com.norrevex.fmskit.argFormId";
    public static String argFormName = "com.norrevex.fmskit.argFormName";
    public static String argFormObject = "com.norrevex.fmskit.argFormObject";
    public static String argSubmissionObject = "com.norrevex.fmskit.argSubmissionObject";
    public static String argFormJsonObject = "com.norrevex.fmskit.argFormJsonObject";
    public static String argSavedPaymentDetails = "com.norrevex.fmskit.argSavedPaymentDetails";

    public static String argUserName = "com.norrevex.fmskit.argUserName";
    public static String argUserId = "com.norrevex.fmskit.argUserId";
    public static String argUserToken = "com.norrevex.fmskit.argUserToken";
    public static String argUserPassword = "com.norrevex.fmskit.argUserPassword";
    public static String argUserFirstName = "com.norrevex.fmskit.argUserFirstName";
    public static String argUserLastName = "com.norrevex.fmskit.argUserLastName";
    public static String argSubmissionId = "com.norrevex.fmskit.argSubmissionId";
    public static String argFormIsDetail = "com.norrevex.fmskit.argFormIsDetail";

    public static String personIdParam = "personId";
    public static String givingUserIdParam = "givingUserId";

    // search forms
    public static String categoriesParam = "categories";
    public static String idParam = "id";
    public static String nameParam = "name";
    public static String isConditionalParam = "isConditional";
    public static String conditionsParam = "conditions";
    public static String fieldsParam = "fields";
    public static String paymentConfigurationParam = "paymentConfiguration";
    public static String typeParam = "type";

    public static String keyParam = "key";
    public static String visibleParam = "visible";
    public static String requiredParam = "required";
    public static String hasImageParam = "hasImage";
    public static String imageUrlParam = "imageUrl";
    public static String placeholderParam = "placeholder";
    public static String isDonationParam = "isDonation";
    public static String matchingValueParam = "matchingValue";
    public static String subPropertyNameParam = "subPropertyName";
    public static String comparisonTypeParam = "comparisonType";
    public static String allowMultipleParam = "allowMultiple";

    //events
    public static String isContactForm = "isContactForm";
    public static final String countAsRegistrantsParam = "countAsRegistrants";
    public static final String remainingRegistrantsParam = "remainingRegistrants";


    public static String endDateParam = "endDate";

    /**
     * Ends with a space, so appending a label such as "Child" gives "Add Another Child" with no
     * added separator.
     */
    public final static String FIELDSET_ADD_ANOTHER = "Add Another ";

    public final static String GENESIS = "Genesis";

    public final static String GENESIS_TOKEN = "GenesisToken";


    /**
     * An int, so it cannot hold null, and -1 takes that role for fund ids. Being a final primitive
     * with a constant value, it is copied into the classes that use it, like the final strings.
     */
    public final static int FUND_ID_DEFAULT_NULL = -1;

    public static String matchAllConditionsParam = "matchAllConditions";
    public static String paymentsParam = "payments";
    public static String isPaymentEnabledParam = "isPaymentEnabled";

    /**
     * Holds the same text "value" as valueMapName, so both constants find the same entry.
     */
    public static String valueParam = "value";

    public static String discountsParam = "discounts";

    public static String submissionValuesParam = "submissionValues";

    public static String paymentResponseJsonParam = "paymentResponseJson";
    public static String isPaymentSuccessfulParam = "isPaymentSuccessful";
    public static String isPaymentFieldParam = "isPaymentField";

    //Submission Keys
    public static String submissionParam = "submission";
    public static String submissionIdParam = "submissionId";
    /**
     * "SubmissionObject" is capitalised and differs from both submissionParam ("submission") and
     * argSubmissionObject, so the three keys never collide.
     */
    public static final String submissionObject = "SubmissionObject";


    //Spacer Edit Text Keys
    public static final String commentsLabel = "commentsLabel";
    public static String duplicateText = "duplicateText";
    public static final String additionalComments = "additionalComments";

    /**
     * The signup-slot suffixes begin with a colon, so plain concatenation joins them to an id: "8"
     * + signupSlotsEmailTextKey gives "8:email".
     */
    public static final String signupSlotsFirstNameTextKey = ":firstName";
    public static final String signupSlotsLastNameTextKey = ":lastName";
    public static final String signupSlotsQuantityTextKey = ":quantity";
    public static final String signupSlotsEmailTextKey = ":email";

    public static final String signupSlotsTitleKey = ":slot";


    //Form url for webview
    public static String FORM_URL = "%s/viewForm.aspx?formId=%s&source=%s";

    /**
     * Messages without placeholders are complete text; those with %1$d need one integer argument
     * passed through String.format.
     */
    public static final String error_validation_required = "This field is required";

    /**
     * String.format(error_validation_minimum_FormatString, 3) gives "Please enter at least 3
     * characters". %1$d reads the first argument: a non-integer throws
     * IllegalFormatConversionException, and no argument throws MissingFormatArgumentException.
     */
    public static final String error_validation_minimum_FormatString = "Please enter at least %1$d characters";

    public static final String error_validation_maximum_FormatString = "Please a max of %1$d characters";

    public static final String error_validation_date = "Not a valid Date";

    public static final String error_validation_email = "Please enter a valid email address";

    public static final String error_validation_phone = "Please enter a valid phone number";

    public static final String error_validation_amount = "Not a valid amount";

    public static final String error_validation_amount_minimum_two = "Must be empty or greater than 1";

    public static final String error_validation_NaN = "Not a valid number";

    public static final String error_validation_greater_than = "A value greater than %1$d is required";

    public static final String error_validation_unselected_payment_method = "Please make sure that you have selected a payment method";

    public static final String error_validation_child_fund_required = "Please select a child fund";

    public static final String error_validation_compare_dates_first = "Please enter a date today or later and less than 1 month before second start date";

    public static final String error_validation_compare_dates_second = "Please enter a date tomorrow or later and between 1 day after and less than 1 month after start date";

    /**
     * With 2 this reads "There are only 2 items available"; the wording stays plural for a count
     * of 1.
     */
    public static final String error_validation_items_available = "There are only %1$d items available";

    public static final String error_validation_maximum_allowed = "Max is %1$d";

    public static final String FILE_UPLOAD_OPTIONS_PARAM = "fileUploadOptions";
    public static final String FILE_UPLOAD_OPTIONS_TEMPLATE_FILE_URL_PARAM = "templateFileUrl";
    public static final String FILE_UPLOAD_OPTIONS_TEMPLATE_FILE_NAME_PARAM = "templateFileName";
    public static final String FILE_UPLOAD_OPTIONS_TEMPLATE_TEXT_PARAM = "templateText";
    public static final String FILE_UPLOAD_OPTIONS_HAS_TEMPLATE_PARAM = "hasTemplate";

    //Popular Fields Field Names

    public static String firstNameFieldNameFormatString = "%s:person-name:firstName";
    /**
     * Each field-name pattern takes one %s: with "5" this gives "5:person-name:lastName", which
     * ends with lastNameTextKey above; the address patterns work the same way.
     */
    public static String lastNameFieldNameFormatString = "%s:person-name:lastName";

    public static String addressLine1FieldNameFormatString = "%s:address:addressLine1";
    public static String addressLine2FieldNameFormatString = "%s:address:addressLine2";

    public static String addressCityFieldNameFormatString = "%s:address:city";
    public static String addressZipFieldNameFormatString = "%s:address:zip";

    public static String addressStateFieldNameFormatString = "%s:address:state";

    public static String fileNameFieldNameFormatString = "%s:fileName";
    public static String fileUrlFieldNameFormatString = "%s:fileUrl";

    /**
     * With "6" these give "6:signature:fullName" and "6:signature:style".
     */
    public static String signatureNameFieldNameFormatString = "%s:signature:fullName";
    public static String signatureStyleFieldNameFormatString = "%s:signature:style";

    /**
     * Both take two %s arguments in order: ("9", "3") gives "9:3" and "9_3". The plain pattern
     * with ("9", "Other") gives "9_Other", which ends with otherCheckboxTextKey.
     */
    public static String checkboxPaymentNameFormatString = "%s:%s";
    public static String checkboxNameFormatString = "%s_%s";

    /**
     * After its leading colon this contains payment_listItemSelectedKey ("payment:items:"), so a
     * contains() test for that key matches this name too.
     */
    public final static String PAYMENT_FIELDSET_AMOUNT = ":payment:items:amount";

    public static String activeParam = "active";
    public static String createdByUserIdParam = "createdByUserId";
    public static String createdAtParam = "createdAt";
    public static String modifiedByUserIdParam = "modifiedByUserId";

    public static String readOnlyParam = "readOnly";

    public static String isDraftParam = "isDraft";
    public static String isTemplateParam = "isTemplate";
    public static String templateNameParam = "templateName";

    public static String firstNameParam = "firstName";
    public static String lastNameParam = "lastName";
    public static String addressParam = "address";
    public static String emailParam = "email";
    public static String zipCodeParam = "zipCode";
    public static String redirectUrlParam = "redirectUrl";


    //payment config
    public static String bankConvenienceFeeRequiredParam = "bankConvenienceFeeRequired";
    /**
     * The convenience-fee keys come in pairs, with and without the "bank" prefix, for both the
     * required flag and the amount.
     */
    public static String bankConvenienceFeeAmountParam = "bankConvenienceFeeAmount";
    public static String convenienceFeeAmountParam = "convenienceFeeAmount";
    public static String convenienceFeeRequiredParam = "convenienceFeeRequired";
    public static String enableConvenienceFeeParam = "enableConvenienceFee";
    public static String acceptsAchParam = "acceptsAch";
    public static String acceptsCreditCardsParam = "acceptsCreditCards";
    public static String acceptedCardTypesParam = "acceptedCardTypes";
    public static String paymentMethodsParam = "paymentMethods";
    public static String convenienceFeeTypeParam = "convenienceFeeType";
    public static String totalAmountParam = "totalAmount";
    public static String startDateParam = "startDate";
    public static String amountParam = "amount";
    public static String acceptedPaymentTypeParam = "acceptedPaymentType";
    /**
     * The card type names are lowercase except "americanExpress", which is camel case; matching is
     * exact, so "AmericanExpress" would not match.
     */
    public static String visaCard = "visa";
    public static String mastercardCard = "mastercard";
    public static String discoverCard = "discover";
    public static String americanExpressCard = "americanExpress";
    public static String acceptedConvenienceFeeParam = "acceptedConvenienceFee";
    public static String contentParam = "content";
    public static final String frequenciesParam = "frequencies";
    public static String otherAmountTaxDeductibleParam = "otherAmountTaxDeductible";
    public static String allowRecurringParam = "allowRecurring";
    public static String dependentFieldIdParam = "dependentFieldId";

    public static String acceptsPayLater = "acceptsPayLater";

    public static String billingZipParam = "billingZip";
    public static String billingAddressParam = "billingAddress";
    public static String billToParam = "billTo";

    public static String valueMapName = "value";

        public static String amountFromUserMapName = "amountFromUser";

    public static String multiplierMapName = "multiplier";
    public static String paymentAmountParam = "paymentAmount";
    public static String orderIdParam = "orderId";

    public static String taxDeductibleParam = "taxDeductible";

    public static String timeZoneIdParam = "timeZoneId";
    /**
     * Three spellings of the client id differ only in case ("clientID", "clientId", "ClientId").
     * Keys match case-sensitively, so each constant finds only its own spelling, and the same
     * holds for churchIdParam and churchidParam.
     */
    public static String clientIDParam = "clientID";
    public static String clientIdParam = "clientId";
    public static String clientIdParamWithCapitalC = "ClientId";
    public static String churchIdParam = "churchId";
    public static String churchidParam = "churchid";

    public static String maxSubmissionsMessageParam = "maxSubmissionsMessage";

    public static String maxSubmissionsParam = "maxSubmissions";

    public static String maxSubmissionsReachedParam = "maxSubmissionsReached";

    public static String submissionStartUtcParam = "submissionStartUtc";


    public static String submissionEndUtcParam = "submissionEndUtc";
    public static String isDiscountEnabledParam = "isDiscountEnabled";
    public static String fundParam = "fund";
    public static String fundidParam = "fundid";
    public static String quantityParam = "quantity";

    public static String paymentDisplayParam = "paymentDisplay";
    public static String paymentDisplayResultsParam = "paymentDisplayResults";

    public static String fundDropdownOptionsParam = "fundDropdownOptions";

    public static String parentFundId = "parentFundId";

    public static String showOtherOptionParam = "showOtherOption";

    public static String isReadParam = "isRead";

    public static String subConditionsParam = "subConditions";

    public static String totalAllowed = "totalAllowed";
    public static String rank = "rank";
    public static String fontSettingsParam = "fontSettings";
    public static String themeSettingsParam = "themeSettings";
    public static String submitButtonTextParam = "submitButtonText";

    public static String fromListView = "fromListView";

    public static String fromCalendar = "fromCalendar";

    public static String isActiveParam = "isActive";

    public static String isPublicParam = "isPublic";

    public static String timedAmountsParam = "timedAmounts";

    public static String hasSubmissionsParam = "hasSubmissions";

    /**
     * The value is "values", which differs from the field name.
     */
    public static String submissionDisplayResultsParam = "values";

    public static String branded = "branded";

    public static String maxLengthParam = "maxLength";
    public static String minLengthParam = "minLength";

    public static String maxQuantityParam = "maxQuantity";
    public static String itemsQuantityParam = "itemsQuantity";

    public static String itemValueParam = "itemValue";
    public static String itemDescriptionParam = "itemDescription";
    public static String eventDateParam = "eventDate";

    public static String itemsParam = "items";
    public static String slotsParam = "slots";
    public static String friendlyNameParam = "friendlyName";
    public static String itemsUsedParam = "itemsUsed";

    public static String descriptionParam = "description";
}
