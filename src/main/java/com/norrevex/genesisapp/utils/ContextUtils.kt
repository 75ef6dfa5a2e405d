/*
 * Application instance, fetched once when this file is first used.
 */
package com.norrevex.genesisapp.utils

import com.norrevex.genesisapp.GenesisAppApplication

val appContext: GenesisAppApplication = GenesisAppApplication.getInstance()
