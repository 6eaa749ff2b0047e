package com.garrilix.common.bean

/**
 * The agreement text: the consent line and the description with the agreement titles in it.
 */
class AgreementBean {
    /**
     * Both stay null when the server sends no text.
     */
    var info_guice: String? = null
    var describe: String? = null
}
