/*
 * Sealed tree of tab configurations, grouped by feature: contact, giving, groups and people. A
 * `when` over TabType or one of its branches must cover every subclass, so adding a tab forces
 * callers to handle it. Most leaves carry their own title, and some add a form id, a category id
 * or a group-finder flag.
 */
package mb.android.kits.kmm.shared.config.pages

sealed class TabType {

    sealed class ContactTab : TabType() {

        class Contact(val title: String, val formId: String) : TabType.ContactTab()

        class Prayer(val title: String, val formId: String) : TabType.ContactTab()

    }

    sealed class GivingTab : TabType() {

        class Give(val title: String, val formId: String) : TabType.GivingTab()

        class History(val title: String) : TabType.GivingTab()

        class Scheduled(val title: String, val formId: String) : TabType.GivingTab()

        class Special(val title: String, val specialDonationCategoryId: String) : TabType.GivingTab()

    }

    /**
     * Unlike the sibling branches, GroupsTab keeps the title in the base class, so code holding
     * any GroupsTab can read the title without checking the subtype.
     */
    sealed class GroupsTab(val title: String) : TabType() {

        class AllGroups(title: String, val groupFinder: Boolean) : GroupsTab(title)

        class MyGroups(title: String, val groupFinder: Boolean) : GroupsTab(title)

    }

    sealed class PeopleTab : TabType() {

        class AllMembers(val title: String) : PeopleTab()

        class Groups(val title: String, val groupFinder: Boolean) : PeopleTab()

    }

}
