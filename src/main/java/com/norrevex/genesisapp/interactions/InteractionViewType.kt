/*
 * Declares four interaction view types: log, assign, edit and view.
 */
package com.norrevex.genesisapp.interactions

enum class InteractionViewType {
    log,
    assign,
    edit,
    view
}
