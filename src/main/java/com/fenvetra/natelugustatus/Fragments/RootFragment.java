/*
 * Base fragment whose onBackPressed returns false, declining the back press.
 */
package com.fenvetra.natelugustatus.Fragments;

import androidx.fragment.app.Fragment;

public class RootFragment extends Fragment {

    public boolean onBackPressed() {
        return false;
    }

}
