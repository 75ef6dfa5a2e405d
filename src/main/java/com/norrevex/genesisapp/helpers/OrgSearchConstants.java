/*
 * String keys for passing an organization's search state and details between components: id, name,
 * description, address, latitude, longitude, image, project code and a referral flag. Each
 * constant's value is the literal key, and argOrganizationId also uses the CHURCH_ prefix.
 */
package com.norrevex.genesisapp.helpers;

public class OrgSearchConstants {
    public static final String argChurchSearch = "CHURCH_SEARCH";
    public static final String argChurchId = "CHURCH_ID";
    public static final String argChurchName = "CHURCH_NAME";
    public static final String argChurchDescription = "CHURCH_DESCRIPTION";
    public static final String argChurchAddress = "CHURCH_ADDRESS";
    public static final String argChurchLat = "CHURCH_LAT";
    public static final String argChurchLon = "CHURCH_LON";
    public static final String argChurchImage = "CHURCH_IMAGE";
    public static final String argChurchProjectIdCode = "CHURCH_PROJECTID_CODE";
    public static final String argOrganizationId = "CHURCH_ORGANIZATION_ID";
    public static final String argFromReferral = "FROM_REFERRAL";
}
