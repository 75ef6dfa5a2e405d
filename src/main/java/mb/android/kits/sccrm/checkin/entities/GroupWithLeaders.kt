/*
 * Pairs one Group with its list of Leader objects in a mutable holder.
 */
package mb.android.kits.sccrm.checkin.entities

data class GroupWithLeaders(
        var group: Group,
        var leaders : List<Leader>
)
