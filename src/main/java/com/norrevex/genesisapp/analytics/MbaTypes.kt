/*
 * Holds the two enums whose string values AnalyticsEvent sends as an event's type and name; the
 * constant names stay inside the app, so renaming a constant is local, but editing a string
 * changes what analytics receives.
 */
package com.norrevex.genesisapp.analytics

object MbaTypes {
    /**
     * The string is passed as the first argument of EventAnalytics; PAGE_VIEW is the type every
     * logPageView call uses.
     */
    enum class EventType(val eventType: String) {
        //Core
        SETUP("Setup"),
        PAGE_VIEW("PageView"),

        //Additional
        SERMON("Sermon"),
        LIVE_STREAM("LiveStream"),
        EVENT_FORM("EventForm"),
        CALENDAR_FORM("CalendarForm"),
        CONTACT_FORM("ContactForm"),
        CHECKIN("CheckIn"),
        PROFILE("Profile"),
        MESSAGE("Message"),
    }

    /**
     * Strings need not be unique across the two enums: PROFILE appears in both with the same
     * value.
     */
    enum class EventNames(val eventName: String) {
        //General
        CHURCH_SELECTION("ChurchSelection"),
        GET_CONFIG("GetConfig"),
        SESSION_START("SessionStart"),

        DISCOVER("Discover"),
        SERMONS("Sermons"),
        EVENTS("Events"),
        PAGES("Pages"),
        CONTACT("Contact"),
        PRAYER_REQUEST("PrayerRequest"),
        PEOPLE("People"),
        GIVING("Giving"),
        GIVING_HISTORY("GivingHistory"),
        GIVING_SPECIAL("SpecialDonations"),
        GIVING_SPECIAL_DETAIL("SpecialDonationDetails"),
        DIRECTORY("Directory"),
        MY_GROUPS("MyGroups"),
        ALL_GROUPS("AllGroups"),
        GROUP_FINDER("GroupFinder"),
        GROUP_DETAILS("GroupDetails"),
        PLAY("Play"),
        SUBMIT("Submit"),
        /**
         * Sends "Check-in", which is distinct from CHECK_IN, which sends "CheckIn".
         */
        CHECKIN_LAUNCH("Check-in"),
        CHECKIN_QRCODE("Check-inQRCode"),
        CHECKIN_BADGECODE("Check-inBadgeCode"),
        MESSAGES("Messages"),
        MESSAGE_DETAIL("MessageDetail"),
        PROFILE("Profile"),
        EDIT_PROFILE("EditProfile"),
        SIGN_IN("SignIn"),
        SIGN_UP("SignUp"),
        PAYMENT_METHODS("PaymentMethods"),
        ADD_PAYMENT_METHOD("AddPaymentMethod"),

        //Additional
        SERMON_DETAIL("SermonDetail"),
        EVENT_DETAIL("EventDetail"),
        PERSON_DETAILS("PersonDetails"),
        READ("Read"),
        EDIT("Edit"),
        CHECK_IN("CheckIn"),
        CALENDAR("Calendar"),
        CALENDAR_EVENT_DETAIL("CalendarEventDetail"),
        CALENDAR_EVENT_FORM("CalendarEventForm"),
    }
}
