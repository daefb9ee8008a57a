package android.databinding;

/**
 * The component that the bindings and DataBinderMapper hand on. The app has no binding adapters of
 * its own, so there is nothing to get from it.
 */
public interface DataBindingComponent {
}
