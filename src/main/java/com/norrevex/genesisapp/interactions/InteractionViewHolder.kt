/*
 * Binds one interaction row. It fills the text fields and sets a date/assigner line. It shows or
 * hides the assignee, the dot and the alert. On tap it runs the supplied callback, then calls
 * InteractionActivity.start with the row's context and the item's id.
 */
package com.norrevex.genesisapp.interactions

import androidx.recyclerview.widget.RecyclerView
import com.norrevex.genesisapp.R
import com.norrevex.genesisapp.databinding.InteractionListItemBinding
import com.norrevex.genesisapp.models.ThemeColors
import com.norrevex.genesisapp.utils.ViewUtils.setVisibleIf
import com.norrevex.genesisapp.utils.setText

class InteractionViewHolder(
    val binding: InteractionListItemBinding,
    private val appearance: ThemeColors,
    val clickCalllback: (InteractionListItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun setInteraction(interaction: InteractionListItem) {
        binding.interactionItemAssigneeName.text = interaction.assigneeName
        binding.interactionItemType.text = interaction.type
        binding.interactionItemTargetName.text = interaction.targetName
        binding.interactionItemAssigneeName.setVisibleIf(interaction.showAssignee)
        binding.interactionItemDot.setVisibleIf(interaction.showAssignee)

        // Completed items show their completion date and open items their due-by date. A null date
        // is passed to the formatted string as an empty string.
        val date = if (interaction.completed) interaction.dateCompleted else interaction.dateCompleteBy

        binding.interactionItemDateAssigner.setText(
            R.string.interactionDateAssigner,
            date.orEmpty(),
            interaction.assignerName
        )

        binding.interactionItemInstructions.text = interaction.instructions
        // The alert appears only when the item is overdue and not yet completed.
        binding.interactionItemAlert.setVisibleIf(!interaction.completed && interaction.overdue)
        // The listener is set again on every bind, so a recycled holder acts on the item it
        // currently shows. The callback always runs before the start call.
        binding.root.setOnClickListener {
            clickCalllback(interaction)
            InteractionActivity.start(binding.root.context, interaction.id)
        }
    }
}
