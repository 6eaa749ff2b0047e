package unnamed

/** Told by ProgressNotifier when the progress reaches its threshold. */
interface ProgressListener {
    fun onReached()
}

/** A key-value store (ValueStore adds typed values). */
interface BaseStore

/** The state of a screen that a view model hands out (see createState). */
class UiState

/** A feature that an AdapterDecorator adds to a quick adapter. */
abstract class AdapterModule
