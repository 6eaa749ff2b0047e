// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm): a LiveData of events, which an observer gets
// only when they are set after it started observing (no replay of the last value).
package me.hgj.jetpackmvvm.callback.livedata.event

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

open class EventLiveData<T> : MutableLiveData<T>() {
    private var version = 0

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    /** Observes for the life of the fragment's view. */
    fun observeInFragment(fragment: Fragment, observer: Observer<in T>) {
        val start = version
        observe(fragment.viewLifecycleOwner) { if (version > start) observer.onChanged(it) }
    }
}
