// Stand-in for a view predicate.
package U4;

import android.view.View;

public interface c_2 {
    boolean c(View view);
}
