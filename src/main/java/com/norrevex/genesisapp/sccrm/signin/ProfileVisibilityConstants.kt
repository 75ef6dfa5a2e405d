/*
 * Holds the key strings that identify profile fields; ProfileVisibilityAdapter matches row keys
 * against them to choose header text.
 */
package com.norrevex.genesisapp.sccrm.signin

object ProfileVisibilityConstants {
    const val Age = "age"
    const val DateofBirth = "dateBirth"
    const val PrimaryMail = "mail"
    const val SecondaryMail = "secondaryEmail"
    const val PhoneCell = "phoneCell"
    const val PhoneHome = "phoneHome"
    const val PhoneWork = "phoneWork"
    const val Address = "address"
    const val Address2 = "address2"
    const val SelectedUserId = "selectedUserId"
    const val FamilyList = "familyList"
}
