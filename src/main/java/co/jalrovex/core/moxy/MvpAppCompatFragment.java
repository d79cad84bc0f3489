/*
 * Base fragment that drives a Moxy MvpDelegate through the fragment lifecycle: the delegate is
 * made lazily, created with the saved state in onCreate, attached on start and resume, detached on
 * stop, state save and view teardown, and destroyed only when the fragment is really leaving. The
 * mIsStateSaved flag, set in onSaveInstanceState and cleared on start and resume, lets onDestroy
 * tell a teardown after a state save from a real removal.
 */
package co.jalrovex.core.moxy;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.arellomobile.mvp.MvpDelegate;

public class MvpAppCompatFragment extends Fragment {
    /**
     * True from a state save until the next start or resume; onDestroy consumes it and keeps the
     * delegate alive.
     */
    public boolean mIsStateSaved;
    public MvpDelegate<? extends MvpAppCompatFragment> mMvpDelegate;

    public MvpDelegate getMvpDelegate() {
        // Created on first use, so whichever lifecycle callback runs first gets the same delegate
        // as later ones.
        if (mMvpDelegate == null) {
            mMvpDelegate = new MvpDelegate<>(this);
        }
        return mMvpDelegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity().isFinishing()) {
            getMvpDelegate().onDestroy();
            return;
        }

        // Destroy the delegate only if this fragment or one of its parents is being removed
        if (mIsStateSaved) {
            mIsStateSaved = false;
            return;
        }
        boolean anyParentRemoving = false;
        Fragment parent = getParentFragment();
        // Stops at the first removing ancestor or at the top of the fragment tree.
        while (!anyParentRemoving && parent != null) {
            anyParentRemoving = parent.isRemoving();
            parent = parent.getParentFragment();
        }
        if (isRemoving() || anyParentRemoving) {
            getMvpDelegate().onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);

        getMvpDelegate().onDetach();
        getMvpDelegate().onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsStateSaved = false;
        getMvpDelegate().onAttach();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        mIsStateSaved = true;
        super.onSaveInstanceState(outState);
        getMvpDelegate().onSaveInstanceState(outState);
        getMvpDelegate().onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        mIsStateSaved = false;
        getMvpDelegate().onAttach();
    }

    @Override
    public void onStop() {
        super.onStop();
        getMvpDelegate().onDetach();
    }

}
