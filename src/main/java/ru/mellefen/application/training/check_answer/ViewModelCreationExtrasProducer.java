/*
 * Produces the CreationExtras for this package's lazily created view models: the optional
 * producer's result if it yields one, else the host activity's default extras. CheckAnswerFragment
 * passes null as the producer, so in its case the activity default is used every time.
 */
package ru.mellefen.application.training.check_answer;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelCreationExtrasProducer extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final Fragment fragment;

    public ViewModelCreationExtrasProducer(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer = this.extrasProducer;
        CreationExtras extras;
        // Skipped when no producer was given; a producer that returns null also falls back.
        if (producer != null) {
            extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }

        // requireActivity throws before attachment or after detachment, so the lookup must happen
        // while the fragment is attached.
        extras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(extras, "requireActivity().defaultViewModelCreationExtras");
        return extras;
    }
}
