package unnamed

/**
 * The end of an Alipay binding.
 */
interface ZfbAuthListener {
    fun onZfbBindSuccess()

    /**
     * msg may be null, e.g. when Alipay's answer has no memo.
     */
    fun onZfbBindFail(msg: String?)
}
