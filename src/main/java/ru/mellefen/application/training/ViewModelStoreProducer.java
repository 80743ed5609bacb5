package ru.mellefen.application.training;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.l0_2;

import g8.a_2;

import h8.m_2;
import h8.n_2;

/**
 * Supplies the activity's ViewModelStore, so view models outlive this fragment. requireActivity
 * throws if the fragment is not attached.
 */
public final class ViewModelStoreProducer extends n_2 implements a_2 {
    final Fragment fragment;

    @Override
    public final l0_2 invoke() {
        l0_2 viewModelStore = this.fragment.requireActivity().getViewModelStore();
        m_2.e(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
