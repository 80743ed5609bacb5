package ru.mellefen.application.training.check_answer;

import androidx.fragment.app.Fragment;

import g8.a_2;

import h8.m_2;
import h8.n_2;

/**
 * Returns extras from extrasProducer when it gives non-null ones, and otherwise the activity
 * defaults. CheckAnswerFragment passes null, so it gets the defaults.
 */
public final class ViewModelCreationExtrasProducer extends n_2 implements a_2 {
    final a_2 extrasProducer;
    final Fragment fragment;

    public ViewModelCreationExtrasProducer(a_2 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final e1.a_2 invoke() {
        a_2 producer = this.extrasProducer;
        e1.a_2 extras;
        if (producer != null) {
            extras = (e1.a_2) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }

        extras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        m_2.e(extras, "requireActivity().defaultViewModelCreationExtras");
        return extras;
    }
}
