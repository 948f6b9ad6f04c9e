// Replacement for the androidx.databinding runtime (not served): the component handed to bindings.
package androidx.databinding;

/**
 * Holds the instance binding adapters of an app. The app's adapters are all static, so it has no
 * members; bindings receive it as an opaque, usually null, value.
 */
public interface DataBindingComponent {
}
