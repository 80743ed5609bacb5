/*
 * Gives typed access to the widgets of the training-numbers layout through public final fields, so
 * callers need no id lookups of their own. Both inflate overloads lead into bind, which searches
 * below the root for each required child, stops at the first one absent and throws a
 * NullPointerException naming it. Otherwise bind casts the root to ConstraintLayout and passes
 * every widget to the private constructor. After that the object is read-only: getRoot returns the
 * root and each field keeps the widget found at bind time.
 */
package ru.mellefen.application.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import it.sephiroth.android.library.numberpicker.NumberPicker;

import ru.mellefen.application.R;

public final class FragmentTrainingNumbersBinding {
  /**
   * Typed ConstraintLayout to match the cast in bind. A layout whose root is another class fails
   * there with ClassCastException, but only after all child lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonTrainingNumbersStart;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final EditText editText3;

  /**
   * This is the NumberPicker from the it.sephiroth numberpicker library, not the platform widget,
   * so the layout must use that class at this id.
   */
  @NonNull
  public final NumberPicker pickerNumbersCount;

  @NonNull
  public final SeekBar seekBarWordsDelay;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textViewWordsDelay;

  /**
   * Only bind calls this constructor, and it does so after every lookup has returned non-null, so
   * no field of a built instance is null.
   */
  private FragmentTrainingNumbersBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonTrainingNumbersStart, @NonNull EditText editText2,
      @NonNull EditText editText3, @NonNull NumberPicker pickerNumbersCount,
      @NonNull SeekBar seekBarWordsDelay, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView5,
      @NonNull TextView textViewWordsDelay) {
    this.rootView = rootView;
    this.buttonTrainingNumbersStart = buttonTrainingNumbersStart;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.pickerNumbersCount = pickerNumbersCount;
    this.seekBarWordsDelay = seekBarWordsDelay;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textViewWordsDelay = textViewWordsDelay;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like passing a null parent and false: the view is inflated without parent layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, not the parent, and that is
    // what bind and its root cast need. A given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_training_numbers, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingNumbersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block gives a single failure exit. A failed lookup breaks out with id still
    // holding that lookup's constant, and the code after the block turns it into the error.
    missingId: {
      // Lookup order decides which view is named when several are absent. If editText2 and
      // textView3 are both missing, the message names editText2 because it is checked first.
      id = R.id.button_training_numbers_start;
      // The implicit cast runs before the null check, so an element of another widget type fails
      // with ClassCastException rather than the missing-ID message.
      Button buttonTrainingNumbersStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrainingNumbersStart == null) {
        break missingId;
      }

      id = R.id.editText2;
      EditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.editText3;
      EditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = R.id.pickerNumbersCount;
      NumberPicker pickerNumbersCount = ViewBindings.findChildViewById(rootView, id);
      if (pickerNumbersCount == null) {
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

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textViewWordsDelay;
      TextView textViewWordsDelay = ViewBindings.findChildViewById(rootView, id);
      if (textViewWordsDelay == null) {
        break missingId;
      }

      return new FragmentTrainingNumbersBinding((ConstraintLayout) rootView,
          buttonTrainingNumbersStart, editText2, editText3, pickerNumbersCount, seekBarWordsDelay,
          textView1, textView2, textView3, textView5, textViewWordsDelay);
    }
    // Converts the stored integer id into its package-qualified resource name, so the message
    // shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
