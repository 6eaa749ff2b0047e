package unnamed

/**
 * Posted (sticky) once the OAID SDK has answered; oaid is null where the device gave none.
 */
class OaidEvent(val oaid: String?)
