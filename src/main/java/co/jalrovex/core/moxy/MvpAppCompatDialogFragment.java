/*
 * Dialog fragment base that drives a Moxy MvpDelegate and decides in onDestroy whether its
 * presenters die with it. They are destroyed when the activity finishes or when this fragment or
 * any ancestor is being removed. They survive when state was saved beforehand, as happens before a
 * recreation.
 */
package co.jalrovex.core.moxy;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;

import com.arellomobile.mvp.MvpDelegate;

/**
 * The dialog counterpart of MvpAppCompatFragment: the same lifecycle forwarding to an MvpDelegate.
 */
public class MvpAppCompatDialogFragment extends AppCompatDialogFragment {
    /**
     * Set when state is saved and cleared by onStart or onResume, so onDestroy can tell a destroy
     * after saving from a real removal.
     */
    private boolean mIsStateSaved;
    private MvpDelegate<? extends MvpAppCompatDialogFragment> mMvpDelegate;

    public MvpDelegate getMvpDelegate() {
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
    public void onStart() {
        super.onStart();
        mIsStateSaved = false;
        getMvpDelegate().onAttach();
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
    public void onStop() {
        super.onStop();
        getMvpDelegate().onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detached before the view is dropped, because the view can go away while the fragment
        // itself stays.
        getMvpDelegate().onDetach();
        getMvpDelegate().onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requireActivity().isFinishing()) {
            getMvpDelegate().onDestroy();
            return;
        }
        if (mIsStateSaved) {
            mIsStateSaved = false;
            return;
        }
        // Walks up the parent chain and stops at the first parent that is being removed. With A
        // holding B holding this dialog, if A is removing but B is not, the second step sets the
        // flag.
        boolean anyParentRemoving = false;
        Fragment parent = getParentFragment();
        while (!anyParentRemoving && parent != null) {
            anyParentRemoving = parent.isRemoving();
            parent = parent.getParentFragment();
        }
        if (isRemoving() || anyParentRemoving) {
            getMvpDelegate().onDestroy();
        }
    }
}
