package com.garrilix.common.network

/**
 * A screen whose page can be loaded again, e.g. from its error page.
 */
interface NetworkViewModel {
    /**
     * Takes no arguments, so the view model itself must know what the page loads.
     */
    fun reloadPage()
}
