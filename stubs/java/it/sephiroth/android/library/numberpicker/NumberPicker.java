package it.sephiroth.android.library.numberpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for it.sephiroth's NumberPicker (the library is not served): a value between its limits
 * (app:picker_min, app:picker_max in a layout) shown between a - and a + button.
 */
public class NumberPicker extends LinearLayout {

    public interface OnNumberPickerChangeListener {
        void onProgressChanged(NumberPicker numberPicker, int progress, boolean fromUser);

        void onStartTrackingTouch(NumberPicker numberPicker);

        void onStopTrackingTouch(NumberPicker numberPicker);
    }

    private final TextView valueView;
    private int minValue;
    private int maxValue = 100;
    private int progress;
    private OnNumberPickerChangeListener listener;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        valueView = new TextView(context);
        valueView.setGravity(Gravity.CENTER);
        valueView.setMinEms(2);
        addView(stepButton(context, "-", -1));
        addView(valueView);
        addView(stepButton(context, "+", 1));
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("picker_min".equals(attrs.getAttributeName(i))) {
                minValue = attrs.getAttributeIntValue(i, minValue);
            } else if ("picker_max".equals(attrs.getAttributeName(i))) {
                maxValue = attrs.getAttributeIntValue(i, maxValue);
            }
        }
        progress = minValue;
        valueView.setText(String.valueOf(progress));
    }

    private Button stepButton(Context context, String text, int step) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onStartTrackingTouch(this);
            }
            setProgress(progress + step, true);
            if (listener != null) {
                listener.onStopTrackingTouch(this);
            }
        });
        return button;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int value) {
        setProgress(value, false);
    }

    private void setProgress(int value, boolean fromUser) {
        int clamped = Math.max(minValue, Math.min(maxValue, value));
        if (clamped != progress) {
            progress = clamped;
            valueView.setText(String.valueOf(progress));
            if (listener != null) {
                listener.onProgressChanged(this, progress, fromUser);
            }
        }
    }

    public void setNumberPickerChangeListener(OnNumberPickerChangeListener listener) {
        this.listener = listener;
    }
}
