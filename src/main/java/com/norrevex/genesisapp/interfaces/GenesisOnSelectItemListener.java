/*
 * Extends the kit's item-selection callback with a separate callback for a selected media item,
 * passed as an IMediaObject.
 */
package com.norrevex.genesisapp.interfaces;

import com.norrevex.fmskit.interfaces.OnSelectItemListener;
import com.norrevex.genesisapp.models.IMediaObject;

public interface GenesisOnSelectItemListener extends OnSelectItemListener {

    void onSelectMediaItem(IMediaObject item);
}
