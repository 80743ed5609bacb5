/*
 * Exposes the training-words layout's required widgets as public final fields, resolved once when
 * the binding is built. Both inflate overloads create the view, optionally add it to a parent, and
 * delegate to bind. bind searches for each child by id in a fixed order, throws a
 * NullPointerException naming the first one absent, and otherwise casts the root to
 * ConstraintLayout for the private constructor.
 */
package ru.mellefen.application.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import it.sephiroth.android.library.numberpicker.NumberPicker;

import ru.mellefen.application.R;

public final class FragmentTrainingWordsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonTrainingWordsStart;

  /**
   * The picker comes from the it.sephiroth numberpicker library, so the element with this id must
   * be that class or a subclass.
   */
  @NonNull
  public final NumberPicker pickerWordsCount;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final SeekBar seekBarWordsDelay;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textViewWordsDelay;

  /**
   * Reachable only through bind, so every field has passed a null check before it is stored.
   */
  private FragmentTrainingWordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonTrainingWordsStart, @NonNull NumberPicker pickerWordsCount,
      @NonNull RelativeLayout relativeLayout, @NonNull SeekBar seekBarWordsDelay,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textViewWordsDelay) {
    this.rootView = rootView;
    this.buttonTrainingWordsStart = buttonTrainingWordsStart;
    this.pickerWordsCount = pickerWordsCount;
    this.relativeLayout = relativeLayout;
    this.seekBarWordsDelay = seekBarWordsDelay;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textViewWordsDelay = textViewWordsDelay;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs for its
    // ConstraintLayout cast.
    View root = inflater.inflate(R.layout.fragment_training_words, parent, false);
    if (attachToParent) {
      // A null parent here causes a NullPointerException, so attachToParent true requires a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingWordsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Every failed lookup exits this block with id set to its own constant. That lets one shared
    // message name the missing view.
    missingId: {
      // Order matters for reporting: with pickerWordsCount and textView2 both missing, the
      // exception names pickerWordsCount.
      id = R.id.button_training_words_start;
      Button buttonTrainingWordsStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrainingWordsStart == null) {
        break missingId;
      }

      id = R.id.pickerWordsCount;
      NumberPicker pickerWordsCount = ViewBindings.findChildViewById(rootView, id);
      if (pickerWordsCount == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      // relativeLayout must be a RelativeLayout in the layout, or the implicit cast throws before
      // the null check.
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.seekBarWordsDelay;
      SeekBar seekBarWordsDelay = ViewBindings.findChildViewById(rootView, id);
      if (seekBarWordsDelay == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textViewWordsDelay;
      TextView textViewWordsDelay = ViewBindings.findChildViewById(rootView, id);
      if (textViewWordsDelay == null) {
        break missingId;
      }

      return new FragmentTrainingWordsBinding((ConstraintLayout) rootView,
          buttonTrainingWordsStart, pickerWordsCount, relativeLayout, seekBarWordsDelay, textView1,
          textView2, textView3, textViewWordsDelay);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
