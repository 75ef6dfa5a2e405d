/*
 * Mutable data class for one group's settings, location and counts; every property has a default,
 * so Group() yields an empty record.
 */
package mb.android.kits.sccrm.checkin.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code from constructor properties only, so a new field must be
 * added to the constructor to survive passing through a Bundle.
 */
@Parcelize
data class Group(
        var name:String="",
        var groupId:Int=0,
        var visibleMembership:Boolean=false,
        var visibilityUsers:Boolean = false,
        var individual:Boolean=false,
        var presentAttendanceOnly:Int=0,
        var selfCheckin:Boolean=false,
        var childCheckin:Boolean=false,
        var labelFormat:Int=0,
        var description:String="",
        var address:String="",
        var city:String="",
        var state:String="",
        var zipcode:String="",
        var lat:Double=0.0,
        var lon:Double=0.0,
        var selfAdd:Boolean=false,
        var selfRequest:Boolean=false,
        var meetingDay:String="",
        var meetingTime:String="",
        var maxSize:Int=0,
        var active:Boolean=false,
        var checkinChildLabelCnt:Int=0,
        var checkinGuardianLabelCnt:Int=0,
        var peopleCount:Int=0,
        var unsynced:Boolean=false
): Parcelable
