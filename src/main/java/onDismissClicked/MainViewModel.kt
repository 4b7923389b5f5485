package onDismissClicked

import app.adapter.ActivityResultValue

/** The one app-wide instance that ResellMeApp creates at start from its ActivityResultValue. */
class MainViewModel(val source: ActivityResultValue) {
    companion object {
        var instance: MainViewModel? = null
        val lock = Any()
    }
}
