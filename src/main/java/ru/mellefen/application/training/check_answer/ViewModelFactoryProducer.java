package ru.mellefen.application.training.check_answer;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.i0_2;

import g8.a_2;

import h8.m_2;
import h8.n_2;

/**
 * Returns the activity's default factory to pair with the activity-scoped store. requireActivity
 * throws if the fragment is not attached.
 */
public final class ViewModelFactoryProducer extends n_2 implements a_2 {
    final Fragment fragment;

    @Override
    public final i0_2.b_2 invoke() {
        i0_2.b_2 factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        m_2.e(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }

    public ViewModelFactoryProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
