// Stand-in for the sephiroth bottom navigation's badge provider: the ids of the items that show
// a badge.
package it.sephiroth.android.library.bottomnavigation;

import java.util.HashSet;
import java.util.Set;

public class BadgeProvider {
    private final Set<Integer> badges = new HashSet<>();

    public void show(int itemId) {
        badges.add(itemId);
    }

    public void remove(int itemId) {
        badges.remove(itemId);
    }
}
