package unnamed

/**
 * What becomes of a splash ad: shown, closed at the end of its countdown, or skipped.
 */
interface SplashAdListener {
    fun onAdShown()

    /**
     * The countdown ran out; a skip by the user goes to onSkip instead.
     */
    fun onAdDismissed()

    fun onSkip()
}
