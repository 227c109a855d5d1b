/*
 * Checks how ActionRouter and StateUpdater change an A1.r_2 when update passes it to their a
 * method: which fields each event sets and which it leaves alone.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import A1.r_2;

import org.junit.Test;

public class StateUpdaterTest {
    private static void update(final A2.l_2 event, final r_2 state) {
        event.a(state);
    }

    @Test
    public void kinds0And1SetTheirField() {
        final r_2 state = new r_2();
        final c2.v_2 load = new c2.v_2();
        load.I = 7;
        // The five-argument constructor given a load with I = 7 must copy 7 into v, and kind 1
        // must store the playback object itself in n.
        update(new ActionRouter(null, null, load, null, false), state);
        final z1.l_2 playback = new z1.l_2();
        update(new ActionRouter(playback, 1), state);
        assertEquals(7, state.v);
        assertSame(playback, state.n);
    }

    @Test
    public void kind2AccumulatesCountersAndOtherKindsLeaveStateAlone() {
        final r_2 state = new r_2();
        final D1.e_2 counters = new D1.e_2();
        counters.g = 2;
        counters.e = 3;
        // Two kind-2 updates with g = 2 and e = 3 give x = 4 and y = 6, so each update adds rather
        // than sets. The three-argument event then leaves v at 0 and n null.
        update(new ActionRouter(counters, 2), state);
        update(new ActionRouter(counters, 2), state);
        update(new ActionRouter(null, counters, 5L), state);
        assertEquals(4, state.x);
        assertEquals(6, state.y);
        assertEquals(0, state.v);
        assertNull(state.n);
    }

    @Test
    public void stateUpdaterSetsUOnlyForKind1AndKToTheKind() {
        final r_2 state = new r_2();
        // k takes the kind given, while u becomes true only for kind 1.
        update(new StateUpdater(null, 2, null, null), state);
        assertFalse(state.u);
        assertEquals(2, state.k);
        update(new StateUpdater(null, 1, null, null), state);
        assertTrue(state.u);
        assertEquals(1, state.k);
    }
}
