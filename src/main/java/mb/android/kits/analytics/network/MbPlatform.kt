/*
 * Assigns each platform an integer platformNumber: Unknown is -1, the next twenty run from 1
 * through 20 without gaps, and Formbuilder_Client is 99.
 */
package mb.android.kits.analytics.network

enum class MbPlatform(val platformNumber: Int) {
    Unknown(-1),
    SimpleChurchCRM(1),
    Arena(2),
    Financials(3),
    Ezekiel(4),
    Formbuilder(5),
    Giving(6),
    Innovate(7),
    Elexio(8),
    FellowshipOne(9),
    ParishSoft(10),
    ProtectMyMinistry(11),
    CloverSites(12),
    SiteOrganic(13),
    MinistryOne(14),
    ShareFaith(15),
    ChurchStreamingTV(16),
    ShareFaithKids(17),
    E360(18),
    ShelbyFinancials(19),
    WorshipPlanning(20),
    Formbuilder_Client(99)
}
