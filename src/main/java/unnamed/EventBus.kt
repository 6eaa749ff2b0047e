package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * The app's own signals between screens: [refresh] asks the screens that show the user's data to
 * load it again.
 */
class EventBus private constructor() {
    val refresh = MutableLiveData<Boolean>()

    /**
     * postValue may be called off the main thread. Several posts before delivery reach observers
     * as one.
     */
    fun sendRefresh() = refresh.postValue(true)

    companion object {
        private val instance = EventBus()

        @JvmStatic
        fun get(): EventBus = instance
    }
}
