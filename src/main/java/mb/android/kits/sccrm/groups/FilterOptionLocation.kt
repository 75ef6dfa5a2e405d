/*
 * Holds the location filter, shared app-wide: coordinates, the address text, and which kind of
 * place they came from. Whether it filters depends only on the text, and whether it sorts depends
 * only on the kind, so lat and lon play no part in either check.
 */
package mb.android.kits.sccrm.groups

object FilterOptionLocation: UseFilter
{
    var lat: Double = 0.0
        set(value)
        {
            field = value
        }

    var lon: Double = 0.0
        set(value)
        {
            field = value
        }

    var addressText: String = ""
        set(value)
        {
            field = value
        }

    var addressType: AddressTypes = AddressTypes.ChurchLocation
        set(value)
        {
            field = value
        }

    override fun filterActive() : Boolean
    {
        if (addressText.isNotEmpty())
            return true
        return false
    }

    override fun resetState()
    {
        lat = 0.0
        lon = 0.0
        addressText = ""
        addressType = AddressTypes.ChurchLocation
    }

    // ChurchLocation, the value resetState restores, turns sorting off; PhoneLocation and
    // AddressLocation turn it on.
    fun sortActive() : Boolean
    {
        return (when (addressType)
        {
            is AddressTypes.ChurchLocation -> false
            is AddressTypes.PhoneLocation, is AddressTypes.AddressLocation -> true
        })
    }
}
