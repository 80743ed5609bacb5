/*
 * Binds the option layout, whose root is a LinearLayout, to fourteen public typed fields: toggle
 * buttons, text views, a button, two radio buttons and their group, a seek bar, and the root
 * itself a second time. inflate creates the view tree and passes it to bind, which checks thirteen
 * ids one after another and stops at the first absent one. optionContainer is not searched for; it
 * is the root view cast to LinearLayout, so getRoot and optionContainer return the same object. An
 * instance is built only after every required view has been found.
 */
package ru.mellefen.application.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.mellefen.application.R;

public final class OptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton SoundButton;

  @NonNull
  public final TextView SoundTextView;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final TextView TextView02;

  @NonNull
  public final ToggleButton VibroButton;

  @NonNull
  public final Button button1;

  /**
   * Same object as rootView, because bind takes it from the root rather than looking it up.
   */
  @NonNull
  public final LinearLayout optionContainer;

  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final SeekBar seekBarWordsDelay;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Private, so every instance passes through the checks in bind; each argument is stored
   * unchanged and never reassigned.
   */
  private OptionBinding(@NonNull LinearLayout rootView, @NonNull ToggleButton SoundButton,
      @NonNull TextView SoundTextView, @NonNull TextView TextView01,
      @NonNull TextView TextView02, @NonNull ToggleButton VibroButton, @NonNull Button button1,
      @NonNull LinearLayout optionContainer, @NonNull RadioButton radio0,
      @NonNull RadioButton radio1, @NonNull RadioGroup radioGroup1,
      @NonNull SeekBar seekBarWordsDelay, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.SoundButton = SoundButton;
    this.SoundTextView = SoundTextView;
    this.TextView01 = TextView01;
    this.TextView02 = TextView02;
    this.VibroButton = VibroButton;
    this.button1 = button1;
    this.optionContainer = optionContainer;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radioGroup1 = radioGroup1;
    this.seekBarWordsDelay = seekBarWordsDelay;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters to the inflater. The tree is added to parent
    // afterwards, and only when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.SoundButton;
      // findChildViewById returns the type of the variable it is assigned to, so a view with this
      // id that is not a ToggleButton throws ClassCastException here instead of being skipped.
      ToggleButton SoundButton = ViewBindings.findChildViewById(rootView, id);
      if (SoundButton == null) {
        break missingId;
      }

      id = R.id.SoundTextView;
      TextView SoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (SoundTextView == null) {
        break missingId;
      }

      id = R.id.TextView01;
      TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      id = R.id.TextView02;
      TextView TextView02 = ViewBindings.findChildViewById(rootView, id);
      if (TextView02 == null) {
        break missingId;
      }

      id = R.id.VibroButton;
      ToggleButton VibroButton = ViewBindings.findChildViewById(rootView, id);
      if (VibroButton == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      // No lookup is made for this field; the root view is used directly, and the cast throws
      // ClassCastException if rootView is not a LinearLayout.
      LinearLayout optionContainer = (LinearLayout) rootView;

      id = R.id.radio0;
      RadioButton radio0 = ViewBindings.findChildViewById(rootView, id);
      if (radio0 == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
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

      // Reached only when all thirteen lookups returned a view.
      return new OptionBinding((LinearLayout) rootView, SoundButton, SoundTextView, TextView01,
          TextView02, VibroButton, button1, optionContainer, radio0, radio1, radioGroup1,
          seekBarWordsDelay, textView1, textView2, textView3);
    }
    // Only the first missing id in the order above is named. For example, with radio0 and
    // textView3 both absent, the message ends in id/radio0 and textView3 goes unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
