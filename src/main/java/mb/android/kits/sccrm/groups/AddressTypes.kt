/*
 * Names the three kinds of place a location filter can start from.
 */
package mb.android.kits.sccrm.groups

sealed class AddressTypes
{
    object PhoneLocation : AddressTypes()
    object AddressLocation : AddressTypes()
    object ChurchLocation : AddressTypes()
}
