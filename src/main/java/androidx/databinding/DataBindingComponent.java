package androidx.databinding;

/**
 * The app's binding component, which the data binding compiler generates into this package (the
 * bindings checked in name it in their constructors). The app's binding adapters are all static,
 * so it declares no getters.
 */
public interface DataBindingComponent {
}
