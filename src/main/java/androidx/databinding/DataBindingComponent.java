package androidx.databinding;

/**
 * The data binding compiler normally writes this interface, with a getter for each class that
 * holds instance binding adapters. The app has no such adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
