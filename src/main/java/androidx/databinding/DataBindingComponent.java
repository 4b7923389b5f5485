package androidx.databinding;

/**
 * The data-binding compiler generates this interface for each app; the app binds no adapters
 * through a component, so it is empty. ViewDataBinding's constructors name it.
 */
public interface DataBindingComponent {
}
