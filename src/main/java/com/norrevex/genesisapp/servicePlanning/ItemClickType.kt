package com.norrevex.genesisapp.servicePlanning

/**
 * Four constants separating accept, decline, tentative and root-item clicks.
 */
enum class ItemClickType {
    ACCEPTED,
    DECLINED,
    TENTATIVE,
    ROOT_ITEM
}
