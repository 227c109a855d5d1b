// Stand-in for androidx's commit-content holder.
package a4;

public final class b_2 {
    public final Object V;

    public b_2(final Object V) {
        this.V = V;
    }
}
