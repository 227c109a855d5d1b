// Stand-in for androidx's content payload builder.
package k0;

import android.net.Uri;
import android.os.Bundle;

public interface c_2 {
    void s(Uri link);

    void k(Bundle extras);

    f_2 b();
}
