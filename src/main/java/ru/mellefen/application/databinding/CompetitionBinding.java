/*
 * Gives typed access to the thirteen views of the competition settings layout, whose root is a
 * RelativeLayout. They are one button, three text fields, two radio buttons and a radio group, a
 * seek bar and five labels. inflate builds the layout without attaching it, adds it to parent only
 * when asked, and hands the root to bind. bind resolves the views one by one and builds the holder
 * only when all of them exist; otherwise it throws with the name of the first view it could not
 * find. The fields are public and final, so callers read the views straight from them.
 */
package ru.mellefen.application.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import ru.mellefen.application.R;

public final class CompetitionBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type; getRoot hands it back out as
   * a plain View.
   */
  private final RelativeLayout rootView;

  public final Button button1;

  public final EditText editText2;

  public final EditText editText3;

  public final EditText editTextWordsCount;

  public final RadioButton radio01;

  public final RadioButton radio02;

  public final RadioGroup radioGroup2;

  public final SeekBar seekBarWordsDelay;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView5;

  public final TextView textViewWordsDelay;

  /**
   * Private, so instances come only from bind, which calls it only after all thirteen lookups have
   * succeeded; no field is ever null.
   */
  private CompetitionBinding(RelativeLayout rootView, Button button1, EditText editText2,
      EditText editText3, EditText editTextWordsCount, RadioButton radio01, RadioButton radio02,
      RadioGroup radioGroup2, SeekBar seekBarWordsDelay, TextView textView1, TextView textView2,
      TextView textView3, TextView textView5, TextView textViewWordsDelay) {
    this.rootView = rootView;
    this.button1 = button1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editTextWordsCount = editTextWordsCount;
    this.radio01 = radio01;
    this.radio02 = radio02;
    this.radioGroup2 = radioGroup2;
    this.seekBarWordsDelay = seekBarWordsDelay;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textViewWordsDelay = textViewWordsDelay;
  }

  public View getRoot() {
    return rootView;
  }

  public static CompetitionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so the binding wraps the layout root, never parent.
   * attachToParent true with a null parent fails at addView.
   */
  public static CompetitionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.competition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order matters only for error reporting. If both editText3 and textView5 are absent,
   * the message names editText3, because it is searched first.
   */
  public static CompetitionBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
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

      id = R.id.editTextWordsCount;
      EditText editTextWordsCount = ViewBindings.findChildViewById(rootView, id);
      if (editTextWordsCount == null) {
        break missingId;
      }

      id = R.id.radio01;
      RadioButton radio01 = ViewBindings.findChildViewById(rootView, id);
      if (radio01 == null) {
        break missingId;
      }

      id = R.id.radio02;
      RadioButton radio02 = ViewBindings.findChildViewById(rootView, id);
      if (radio02 == null) {
        break missingId;
      }

      id = R.id.radioGroup2;
      RadioGroup radioGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup2 == null) {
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

      // The RelativeLayout cast runs only after every child has been found, so a wrong root type
      // shows up as ClassCastException rather than as the missing-view error.
      return new CompetitionBinding((RelativeLayout) rootView, button1, editText2, editText3,
          editTextWordsCount, radio01, radio02, radioGroup2, seekBarWordsDelay, textView1, textView2,
          textView3, textView5, textViewWordsDelay);
    }
    // id still holds the ID of the lookup that failed, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
