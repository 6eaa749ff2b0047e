package com.garrilix.common.bean

/**
 * Why a request failed: the server's code and message, or -1 when the server was not reached.
 */
data class RequestFailModel(var errCode: Int = -1, var errMsg: String? = null)
