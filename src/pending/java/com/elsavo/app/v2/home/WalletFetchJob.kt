package com.elsavo.app.v2.home

/**
 * Only delegates to fetchWalletInformation and adds no handling of its own.
 */
internal suspend fun HPHomeVM.walletFetchJob() {
        fetchWalletInformation()
    }
