// Stand-in for a library's plain-parcel options with id lists.
package options;

import java.util.ArrayList;

public final class ExtendedOptionsWithIds {
    public int primary;
    public int secondary;
    public int firstIdCount;
    public int[] firstIds;
    public int secondIdCount;
    public int[] secondIds;
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;
    public ArrayList<ExtendedOptions> extendedOptions;
}
