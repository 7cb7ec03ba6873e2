// Stand-in for StringPicker of the hotchemi string-picker library (not served by any registry): a
// picker of strings, built on Android's NumberPicker, showing the values given to setValues.
package hotchemi.stringpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StringPicker extends NumberPicker {

    private String[] values = new String[0];

    public StringPicker(@NonNull Context context) {
        this(context, null);
    }

    public StringPicker(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /** Shows the values, the first one picked. */
    public void setValues(@NonNull String[] values) {
        this.values = values.clone();
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(this.values.length - 1, 0));
        setDisplayedValues(this.values.length > 0 ? this.values : null);
        setValue(0);
    }

    /** The picked value, or null when there are no values. */
    @Nullable
    public String getCurrentValue() {
        return values.length > 0 ? values[getValue()] : null;
    }
}
