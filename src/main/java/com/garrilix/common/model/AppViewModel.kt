/*
 * Holds observable UI state for the app: three public MutableLiveData flags for loading, finish
 * and refresh that any holder of the view model can set and observe, plus private Int and Boolean
 * EventLiveData channels that outside code cannot reach.
 */
package com.garrilix.common.model

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

class AppViewModel : BaseViewModel() {

    private var intEvent = EventLiveData<Int>()

    private var loadingEvent = EventLiveData<Boolean>()

    private var finishEvent = EventLiveData<Boolean>()

    private var refreshEvent = EventLiveData<Boolean>()

    private var dismissEvent = EventLiveData<Boolean>()

    private var toastEvent = EventLiveData<Boolean>()

    private var emptyEvent = EventLiveData<Boolean>()

    private var retryEvent = EventLiveData<Boolean>()

    private var backEvent = EventLiveData<Boolean>()

    private val intValueEvent = EventLiveData<Int>()

    /**
     * MutableLiveData gives its latest value to each new observer when it starts observing.
     */
    val loadingLiveData = MutableLiveData<Boolean>()

    val finishLiveData = MutableLiveData<Boolean>()

    val refreshLiveData = MutableLiveData<Boolean>()
}
