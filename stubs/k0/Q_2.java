// Stand-in for androidx's ViewCompat: a view receiving a content payload.
package k0;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import n.u_2;

public final class Q_2 {
    /**
     * Unlike androidx, no listener runs; the first item's URI text replaces the selection.
     */
    public static f_2 f(final u_2 view, final f_2 payload) {
        final String text;
        try (InputStream in = view.getContext().getContentResolver().openInputStream(payload.clip.getItemAt(0).getUri())) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (final IOException ex) {
            return payload;
        }
        final int start = Math.max(view.getSelectionStart(), 0);
        final int end = Math.max(view.getSelectionEnd(), 0);
        view.getText().replace(Math.min(start, end), Math.max(start, end), text);
        return null;
    }
}
