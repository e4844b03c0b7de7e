/*
 * Maps layout resource ids and tag strings to generated binding classes for five layouts. A static
 * SparseIntArray turns each app layout id into a small local constant; getDataBinder switches on
 * that constant and checks the root view's tag before building the binding. getLayoutId goes the
 * other way, from tag string to layout id, through a nested HashMap. Unknown ids or tags give null
 * or 0, and collectDependencies returns the base-adapters mapper as a further mapper.
 */
package com.weltavan.parfum;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltavan.parfum.databinding.EnterDateLayoutBindingImpl;
import com.weltavan.parfum.databinding.EnterNameLayoutBindingImpl;
import com.weltavan.parfum.databinding.EnterOtpCodeLayoutBindingImpl;
import com.weltavan.parfum.databinding.EnterPhoneNumberOnboardingFragmentBindingImpl;
import com.weltavan.parfum.databinding.OnboardingProgressLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ENTERDATELAYOUT = 1;
    private static final int LAYOUT_ENTERNAMELAYOUT = 2;
    private static final int LAYOUT_ENTEROTPCODELAYOUT = 3;
    private static final int LAYOUT_ENTERPHONENUMBERONBOARDINGFRAGMENT = 4;
    private static final int LAYOUT_ONBOARDINGPROGRESSLAYOUT = 5;
    /**
     * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
     * can mean "not one of these layouts".
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.enter_date_layout, LAYOUT_ENTERDATELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.enter_name_layout, LAYOUT_ENTERNAMELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.enter_otp_code_layout, LAYOUT_ENTEROTPCODELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.enter_phone_number_onboarding_fragment, LAYOUT_ENTERPHONENUMBERONBOARDINGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_progress_layout, LAYOUT_ONBOARDINGPROGRESSLAYOUT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.enter_name_layout maps to 2 and any other layout id maps to 0,
        // which skips the switch and returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // A missing tag throws here, before the switch, for every known layout.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ENTERDATELAYOUT: {
                    // The tag must match exactly, including the "_0" suffix; any other value
                    // throws instead of binding the wrong class.
                    if("layout/enter_date_layout_0".equals(tag)) {
                        return new EnterDateLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for enter_date_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ENTERNAMELAYOUT: {
                    if("layout/enter_name_layout_0".equals(tag)) {
                        return new EnterNameLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for enter_name_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ENTEROTPCODELAYOUT: {
                    if("layout/enter_otp_code_layout_0".equals(tag)) {
                        return new EnterOtpCodeLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for enter_otp_code_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ENTERPHONENUMBERONBOARDINGFRAGMENT: {
                    if("layout/enter_phone_number_onboarding_fragment_0".equals(tag)) {
                        return new EnterPhoneNumberOnboardingFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for enter_phone_number_onboarding_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_ONBOARDINGPROGRESSLAYOUT: {
                    if("layout/onboarding_progress_layout_0".equals(tag)) {
                        return new OnboardingProgressLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for onboarding_progress_layout is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Handles several root views at once; an empty or null array returns null before any
        // lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and because no layout has a case here the
            // method returns null afterwards for every input.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if(tag == null) {
            return 0;
        }
        // For example, "layout/enter_date_layout_0" gives R.layout.enter_date_layout, while an
        // unknown tag gives 0, the same "not found" value as the reverse lookup.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 ("_all") is registered, so any other id returns null from SparseArray.get.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a new list with one mapper on each call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holding the table in a nested class means it is filled only when convertBrIdToString first
     * reads sKeys.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Filled on the first read of sKeys by getLayoutId, not when the outer class loads; its keys
     * are the same tag strings that getDataBinder compares against.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

        static {
            sKeys.put("layout/enter_date_layout_0", R.layout.enter_date_layout);
            sKeys.put("layout/enter_name_layout_0", R.layout.enter_name_layout);
            sKeys.put("layout/enter_otp_code_layout_0", R.layout.enter_otp_code_layout);
            sKeys.put("layout/enter_phone_number_onboarding_fragment_0", R.layout.enter_phone_number_onboarding_fragment);
            sKeys.put("layout/onboarding_progress_layout_0", R.layout.onboarding_progress_layout);
        }
    }
}
