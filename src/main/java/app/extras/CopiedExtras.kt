package app.extras

import C0.b_2

class CopiedExtras(
    initialExtras: b_2
) : b_2() {

    init {
        // Entries are copied into this object's own a when it is built.
        a.putAll(initialExtras.a)
    }

    // The flags value is not used; this always starts from the empty extras.
    constructor(flags: Int) : this(ExtrasDefaults.empty)
}
