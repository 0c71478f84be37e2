/*
 * Maps seven layout resources to their data binding classes. getDataBinder turns a layout resource
 * id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's
 * tag names the same layout and constructs the matching binding. getLayoutId goes the other way,
 * from a tag string to a resource id, and convertBrIdToString names binding resource ids.
 * collectDependencies returns the library's base adapters mapper as the single dependency.
 */
package com.fenvetra.natelugustatus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetra.natelugustatus.databinding.ActivityFullViewBindingImpl;
import com.fenvetra.natelugustatus.databinding.ActivityLoginBindingImpl;
import com.fenvetra.natelugustatus.databinding.DialogWhatsappPermissionBindingImpl;
import com.fenvetra.natelugustatus.databinding.FragmentHistoryBindingImpl;
import com.fenvetra.natelugustatus.databinding.ItemUserListBindingImpl;
import com.fenvetra.natelugustatus.databinding.ItemsFileViewBindingImpl;
import com.fenvetra.natelugustatus.databinding.ItemsWhatsappViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids must be distinct and above zero, because SparseIntArray.get returns 0 for absent
     * keys, which getDataBinder treats as an unknown layout.
     */
    private static final int LAYOUT_ACTIVITYFULLVIEW = 1;
    private static final int LAYOUT_ACTIVITYLOGIN = 2;
    private static final int LAYOUT_DIALOGWHATSAPPPERMISSION = 3;
    private static final int LAYOUT_FRAGMENTHISTORY = 4;
    private static final int LAYOUT_ITEMSFILEVIEW = 6;
    private static final int LAYOUT_ITEMSWHATSAPPVIEW = 7;
    private static final int LAYOUT_ITEMUSERLIST = 5;
    /**
     * Maps a resource id to a local id; filled in the static block below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

    /**
     * Names binding resource ids; id 0 is "_all", matching BR._all.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        private InnerBrLookup() {
        }

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Maps a tag string to a layout resource id for getLayoutId; as a nested class, its map is
     * built only when first used.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(7);

        private InnerLayoutIdLookup() {
        }

        static {
            sKeys.put("layout/activity_full_view_0", Integer.valueOf(R.layout.activity_full_view));
            sKeys.put("layout/activity_login_0", Integer.valueOf(R.layout.activity_login));
            sKeys.put("layout/dialog_whatsapp_permission_0", Integer.valueOf(R.layout.dialog_whatsapp_permission));
            sKeys.put("layout/fragment_history_0", Integer.valueOf(R.layout.fragment_history));
            sKeys.put("layout/item_user_list_0", Integer.valueOf(R.layout.item_user_list));
            sKeys.put("layout/items_file_view_0", Integer.valueOf(R.layout.items_file_view));
            sKeys.put("layout/items_whatsapp_view_0", Integer.valueOf(R.layout.items_whatsapp_view));
        }
    }

    static {
        // Each layout maps to its LAYOUT_ constant, which the switch cases use.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_view, LAYOUT_ACTIVITYFULLVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_whatsapp_permission, LAYOUT_DIALOGWHATSAPPPERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_list, LAYOUT_ITEMUSERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_file_view, LAYOUT_ITEMSFILEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_whatsapp_view, LAYOUT_ITEMSWHATSAPPVIEW);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.activity_login gives 2, so the view's tag must be
        // "layout/activity_login_0"; an id not in the lookup gives 0, and null is returned.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A null tag throws RuntimeException; a tag for a different layout throws
        // IllegalArgumentException naming the received tag.
        if (tag != null) {
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYFULLVIEW:
                    if ("layout/activity_full_view_0".equals(tag)) {
                        return new ActivityFullViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_full_view is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYLOGIN:
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                case LAYOUT_DIALOGWHATSAPPPERMISSION:
                    if ("layout/dialog_whatsapp_permission_0".equals(tag)) {
                        return new DialogWhatsappPermissionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_whatsapp_permission is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTHISTORY:
                    if ("layout/fragment_history_0".equals(tag)) {
                        return new FragmentHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
                case LAYOUT_ITEMUSERLIST:
                    if ("layout/item_user_list_0".equals(tag)) {
                        return new ItemUserListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_user_list is invalid. Received: " + tag);
                case LAYOUT_ITEMSFILEVIEW:
                    if ("layout/items_file_view_0".equals(tag)) {
                        return new ItemsFileViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for items_file_view is invalid. Received: " + tag);
                case LAYOUT_ITEMSWHATSAPPVIEW:
                    if ("layout/items_whatsapp_view_0".equals(tag)) {
                        return new ItemsWhatsappViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for items_whatsapp_view is invalid. Received: " + tag);
                // Every local id the lookup holds has a case above.
                default:
                    return null;
            }
        } else {
            throw new RuntimeException("view must have a tag");
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-view variant: a null or empty array returns null; otherwise the first view must
        // carry a tag, and since no layout has a case here, a mapped layout with a tag still
        // returns null.
        if (views != null && views.length != 0) {
            int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
            if (localizedLayoutId <= 0) {
                return null;
            }
            Object tag = views[0].getTag();
            if (tag != null) {
                switch (localizedLayoutId) {
                }
            } else {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer num;
        // A null or unknown tag returns 0; for example, "layout/items_file_view_0" returns
        // R.layout.items_file_view, while "layout/other_0" returns 0.
        if (tag == null || (num = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than 0.
        return InnerBrLookup.sKeys.get(localId);
    }
}
