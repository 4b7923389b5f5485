package K;

import androidx.core.content.ContextCompat;

/** androidx's ContextCompat, under the name that its callers import; its statics resolve through this subclass. */
public class j_2 extends ContextCompat {
}
