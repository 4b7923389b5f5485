package app.adapter

import android.app.Application

/** A callback whose behaviour is selected by [kind]; [target] holds the object it acts on. */
class ActivityResultValue(val target: Any?, val kind: Int) {
    constructor(app: Application) : this(app, 0)
}
