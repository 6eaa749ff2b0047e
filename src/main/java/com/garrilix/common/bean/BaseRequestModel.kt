package com.garrilix.common.bean

/**
 * The answer of a request whose data the client does not read.
 */
class BaseRequestModel
