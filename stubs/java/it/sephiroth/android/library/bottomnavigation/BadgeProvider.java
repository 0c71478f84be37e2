// Stand-in for the sephiroth bottom navigation's badge provider: the app never shows a badge, so
// there is none to remove.
package it.sephiroth.android.library.bottomnavigation;

public class BadgeProvider {

    public void remove(int itemId) {
    }
}
