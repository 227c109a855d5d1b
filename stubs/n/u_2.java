// Stand-in for androidx's AppCompatEditText.
package n;

import android.content.Context;
import android.widget.EditText;

/**
 * Unlike AppCompatEditText, adds nothing to EditText.
 */
public class u_2 extends EditText {
    public u_2(final Context context) {
        super(context);
    }
}
