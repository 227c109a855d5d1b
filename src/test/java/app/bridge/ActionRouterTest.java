/*
 * Exercises ActionRouter, which is built from a target object and an int kind; each test casts it
 * to whichever interface it needs and checks what that kind gives for the inputs shown. The got
 * list records what ActionRouter hands to callbacks. The queued list collects Runnables from
 * executors set to queued::add, so a test decides when deferred work runs by calling runQueued and
 * can assert state both before and after. Robolectric supplies the views, content resolver and
 * display the tests use.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(RobolectricTestRunner.class)
public class ActionRouterTest {
    private final List<Object> got = new ArrayList<>();
    private final List<Runnable> queued = new ArrayList<>();

    /**
     * Runs every queued task in order and then clears the list, so tasks queued after this call
     * wait for the next one.
     */
    private void runQueued() {
        queued.forEach(Runnable::run);
        queued.clear();
    }

    @Test
    public void keyEventReplyHandsHandledFlagToResponseHandler() throws Exception {
        // Two ActionRouters are nested: the inner one wraps got::add and the outer one wraps the
        // inner. The three replies must reach got as true, false and false, so a null reply and an
        // object without the handled key both count as false.
        final N4.c_2 reply = new ActionRouter(new ActionRouter((A2.f_2) got::add, 0), 0);
        reply.j(new JSONObject().put("handled", true));
        reply.j(null);
        reply.j(new JSONObject());
        assertEquals(Arrays.asList(true, false, false), got);
    }

    @Test
    public void codecScoresOneOnlyWhenMimeMatchesAndCapabilitiesCover() {
        final z1.I_2 format = new z1.I_2();
        format.f0 = "audio/eac3-joc";
        final R1.w_2 score = new ActionRouter(format, 0);
        // A score of 1 needs the second string to be the format's audio/eac3-joc and the first to
        // be that same type or audio/eac3; audio/ac3 in either place scores 0.
        assertEquals(1, score.b(new R1.n_2("audio/eac3-joc", "audio/eac3-joc")));
        assertEquals(1, score.b(new R1.n_2("audio/eac3", "audio/eac3-joc")));
        assertEquals(0, score.b(new R1.n_2("audio/eac3", "audio/ac3")));
        assertEquals(0, score.b(new R1.n_2("audio/ac3", "audio/eac3-joc")));
    }

    @Test
    public void viewMatchesOnlyAnInstanceOfOneOfTheClasses() {
        // EditText extends TextView, so listing TextView is enough for a match; ImageView alone
        // and an empty class array both give false.
        final View view = new EditText(RuntimeEnvironment.getApplication());
        assertTrue(((U4.c_2) new ActionRouter(new Class[] {ImageView.class, TextView.class}, 0)).c(view));
        assertFalse(((U4.c_2) new ActionRouter(new Class[] {ImageView.class}, 0)).c(view));
        assertFalse(((U4.c_2) new ActionRouter(new Class[0], 0)).c(view));
    }

    @Test
    public void kind8BumpsCounterAndHandsReaderToImageSource() {
        final C.i0_2 source = new C.i0_2();
        final AutoCloseable image = () -> { };
        ((I.g0_2) new ActionRouter(source, 8)).d(() -> image);
        assertEquals(1, source.W);
        assertSame(image, source.image);
    }

    @Test
    public void otherKindsCloseStrayImageAndLeaveEmptyReaderAlone() {
        final I.g0_2 node = new ActionRouter(new Object(), 0);
        // Three readers: one yields an image that records closed, one yields null, and one throws.
        // got must then hold only closed, so the null is skipped and the exception does not leave
        // the call.
        node.d(() -> () -> got.add("closed"));
        node.d(() -> null);
        node.d(() -> {
            throw new IllegalStateException();
        });
        assertEquals(List.of("closed"), got);
    }

    @Test
    public void surfaceRequestAndFunctionsPassThrough() {
        final C.r0_2 request = new C.r0_2();
        ((C.G_2) new ActionRouter((z4.f_2) got::add, 0)).e(request);
        assertEquals(List.of(request), got);
        final k3.a_2 future = new Y.i_2().future;
        // The function returns the future only for this exact request, so assertSame shows the
        // request was passed through unchanged.
        final G5.o_2 function = in -> in == request ? future : null;
        assertSame(future, ((g3.g_2) new ActionRouter(function, 0)).apply(request));
        final N1.r_2 selection = new N1.r_2();
        // Even with a null target, apply_2 must return the same selection object it was given.
        assertSame(selection, ((L.a_2) new ActionRouter(null, 0)).apply_2(selection));
    }

    @Test
    public void timeMapsToFrameIndexClampedToTheStream() {
        final F1.p_2 stream = new F1.p_2();
        stream.e = 48000;
        stream.j = 1000000;
        final F1.c_2 map = new ActionRouter(stream, 0);
        // 250000 × 48000 / 1000000 = 12000. A negative time clamps to 0, and once j is cut to 100
        // the same time clamps to 99, one below j.
        assertEquals(12000, map.f(250000));
        assertEquals(0, map.f(-250000));
        stream.j = 100;
        assertEquals(99, map.f(250000));
    }

    private static final Uri NOTE = Uri.parse("content://app.test/note");

    /**
     * Registers the note text under NOTE on the shadow resolver, then returns an o0.f_2 for that
     * URI whose c() runs the given Runnable, so each test can see whether and when c() is reached.
     */
    private static o0.f_2 note(final Runnable permission) {
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(NOTE, () -> new ByteArrayInputStream("note text".getBytes()));
        return new o0.f_2(new InputContentInfo(NOTE, new ClipDescription("note", new String[] {"text/plain"}))) {
            @Override
            public void c() {
                permission.run();
            }
        };
    }

    /**
     * Used as the c() action wherever reaching it must make the commit fail: it throws
     * SecurityException.
     */
    private static void refuse() {
        throw new SecurityException();
    }

    @Test
    public void committedContentLandsInTheEditTextWithoutAskingPermission() {
        final n.u_2 view = new n.u_2(RuntimeEnvironment.getApplication());
        // With flag 0 the refusing action would throw if reached, so the true result and the
        // inserted note text show the content was taken without it.
        assertTrue(new ActionRouter(view, 0).onCommitContent(new a4.b_2(note(ActionRouterTest::refuse)), 0, null));
        assertEquals("note text", view.getText().toString());
    }

    @Test
    public void flagRequestsPermissionFirstAndCopiesExtras() {
        final n.u_2 view = new n.u_2(RuntimeEnvironment.getApplication());
        final ActionRouter router = new ActionRouter(view, 0);
        // With flag 1 the refusal makes the commit return false and leaves the text empty.
        assertFalse(router.onCommitContent(new a4.b_2(note(ActionRouterTest::refuse)), 1, null));
        assertEquals("", view.getText().toString());
        final Bundle extras = new Bundle();
        extras.putInt("kept", 1);
        // The action records the text at the moment it runs. The recorded empty string shows it
        // ran before the note text was inserted, and the caller's extras end with only their own
        // kept key.
        assertTrue(router.onCommitContent(new a4.b_2(note(() -> got.add(view.getText().toString()))), 1, extras));
        assertEquals(List.of(""), got);
        assertEquals(Set.of("kept"), extras.keySet());
        assertEquals("note text", view.getText().toString());
    }

    @Test
    public void refreshRateGivesFramePeriodAndNoDisplayGivesUnset() {
        final Display display = ShadowDisplay.getDefaultDisplay();
        shadowOf(display).setRefreshRate(60f);
        final B2.t_2 timing = new B2.t_2();
        final ActionRouter router = new ActionRouter(timing, 0);
        // At 60 Hz the period is 1e9 / 60 = 16666666 ns after truncation, and l is four fifths of
        // it, 13333332. A null display then sets both to Long.MIN_VALUE + 1.
        router.updateRefreshRate(display);
        assertEquals(16666666L, timing.k);
        assertEquals(13333332L, timing.l);
        router.updateRefreshRate(null);
        assertEquals(Long.MIN_VALUE + 1, timing.k);
        assertEquals(Long.MIN_VALUE + 1, timing.l);
    }

    @Test
    public void shutdownReleasesCamerasAndCompletesOnceAllHaveClosed() {
        final C.x_2 cameraX = new C.x_2();
        // Tasks posted to this executor wait in queued, so the test can check that completion
        // waits for them.
        cameraX.d = queued::add;
        final Y.i_2 frontClosed = new Y.i_2();
        final I.E_2 back = new I.E_2();
        // The front camera's release returns a future the test completes by hand, which keeps that
        // camera's close open while the back camera's is not held.
        final I.E_2 front = new I.E_2() {
            @Override
            public k3.a_2 release() {
                super.release();
                return frontClosed.future;
            }
        };
        cameraX.a.b.put("0", back);
        cameraX.a.b.put("1", front);
        final Y.i_2 done = new Y.i_2();
        // Kind 6 returns this label. Before returning, it shuts down n, releases both cameras and
        // empties a.b, and it leaves only front, whose close is still open, in a.c.
        assertEquals("CameraX shutdownInternal", ((Y.j) new ActionRouter(cameraX, 6)).E(done));
        assertTrue(cameraX.n.shutDown && back.released && front.released);
        assertTrue(cameraX.a.b.isEmpty());
        assertEquals(Set.of(front), cameraX.a.c);
        // Running the queued work before front closes must not complete done.
        runQueued();
        assertFalse(done.future.done);
        // Closing front empties a.c and clears a.d, yet done completes only once the task posted
        // to the executor has run.
        frontClosed.set(null);
        assertTrue(cameraX.a.c.isEmpty());
        assertNull(cameraX.a.d);
        assertFalse(done.future.done);
        runQueued();
        assertTrue(done.future.done);
    }

    @Test
    public void shutdownWithoutCamerasWaitsOnlyForAPendingDeinit() {
        final C.x_2 cameraX = new C.x_2();
        cameraX.d = Z2.r0_2.a();
        final Y.i_2 deinit = new Y.i_2();
        // No cameras are registered, so only this pending future in a.d is left to wait on.
        cameraX.a.d = deinit.future;
        final Y.j shutdown = new ActionRouter(cameraX, 6);
        final Y.i_2 done = new Y.i_2();
        assertEquals("CameraX shutdownInternal", shutdown.E(done));
        assertFalse(done.future.done);
        // Setting deinit completes done without runQueued being called.
        deinit.set(null);
        assertTrue(done.future.done);
        // With a.d cleared there is nothing to wait for, and a second call completes at once.
        cameraX.a.d = null;
        final Y.i_2 again = new Y.i_2();
        shutdown.E(again);
        assertTrue(again.future.done);
    }

    @Test
    public void resolversStoreOrCompleteTheirCompleterAndReturnTheirLabel() {
        final Y.i_2 completer = new Y.i_2();
        final I.K_2 repository = new I.K_2();
        // Kinds 11, 15 and 16 each store the same completer in their target, which assertSame
        // checks below, and return their label; kind 15 puts the target's hashCode in its label.
        assertEquals("CameraRepository-deinit", ((Y.j) new ActionRouter(repository, 11)).E(completer));
        final Q.j settable = new Q.j();
        assertEquals("SettableFuture hashCode: " + settable.hashCode(), ((Y.j) new ActionRouter(settable, 15)).E(completer));
        final Q.l_2 output = new Q.l_2();
        assertEquals("SurfaceOutputImpl close future complete", ((Y.j) new ActionRouter(output, 16)).E(completer));
        assertSame(completer, repository.e);
        assertSame(completer, settable.p);
        assertSame(completer, output.e0);
        final v.l_2 session = new v.l_2();
        session.c = queued::add;
        // Kind 27 posts work to the session's executor, so completer stays open until runQueued.
        assertEquals("updateSessionConfigAsync", ((Y.j) new ActionRouter(session, 27)).E(completer));
        final B1.o_2 availability = new B1.o_2();
        // The availability's executor is also queued::add, so fetched is completed only by
        // runQueued, with the value 3 set here.
        availability.g = (java.util.concurrent.Executor) queued::add;
        availability.value = 3;
        final Y.i_2 fetched = new Y.i_2();
        assertEquals("FetchData for CameraAvailability", ((Y.j) new ActionRouter(availability, 0)).E(fetched));
        assertFalse(completer.future.done || fetched.future.done);
        runQueued();
        assertTrue(completer.future.done);
        // The queued work from kind 27 completes completer with null.
        assertNull(completer.future.value);
        assertEquals(3, fetched.future.value);
    }
}
