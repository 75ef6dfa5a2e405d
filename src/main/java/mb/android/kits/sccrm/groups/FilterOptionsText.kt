/*
 * Holds the free-text search, shared app-wide; text made only of whitespace counts as no search.
 */
package mb.android.kits.sccrm.groups

object FilterOptionsText: UseFilter
{
    var searchText: String = ""
        set(value)
        {
            field = value
        }

    override fun filterActive() : Boolean
    {
        return searchText.trim().isNotEmpty()
    }

    override fun resetState()
    {
        searchText = ""
    }
}
