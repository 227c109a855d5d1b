/*
 * Applies a state change through a(): the r_2 passed in always gets k set to kind, and kind 1 also
 * sets u to true.
 */
package app.bridge;

import A1.a_2;
import A1.r_2;

import z1.t0_2;

public final class StateUpdater implements A2.l_2 {
    public final int kind;

    public StateUpdater(final a_2 source, final int kind, final t0_2 previous, final t0_2 current) {
        this.kind = kind;
    }

    @Override
    public final void a(final Object o) {
        final r_2 state = (r_2) o;
        if (this.kind == 1) {
            state.u = true;
        }
        state.k = this.kind;
    }
}
