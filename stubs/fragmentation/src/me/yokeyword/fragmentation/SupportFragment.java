// Stand-in for Fragmentation's SupportFragment (me.yokeyword.fragmentation): a support Fragment that
// calls onLazyInitView once, the first time it is resumed while visible to the user.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public class SupportFragment extends Fragment {

    private boolean lazyInitDone;
    private Bundle savedState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyInitIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyInitIfVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        lazyInitIfVisible();
    }

    private void lazyInitIfVisible() {
        if (!lazyInitDone && isResumed() && getUserVisibleHint() && !isHidden()) {
            lazyInitDone = true;
            onLazyInitView(savedState);
        }
    }

    /** Called once, when the fragment is first shown to the user. */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }
}
