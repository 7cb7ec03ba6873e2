// Stand-in for PercentRelativeLayout of androidx.percentlayout (not served by any registry): a
// RelativeLayout that layouts can name. The percent sizes of the original are not offered; the
// children are laid out by their plain RelativeLayout parameters.
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(@NonNull Context context) {
        super(context);
    }

    public PercentRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
