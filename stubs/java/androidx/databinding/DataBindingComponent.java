// Stand-in for androidx.databinding.DataBindingComponent, which the data-binding processor generates and no jar holds.
package androidx.databinding;

public interface DataBindingComponent {
}
