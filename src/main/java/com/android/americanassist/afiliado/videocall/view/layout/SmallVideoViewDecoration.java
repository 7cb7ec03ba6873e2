/*
 * Converts a fixed dp gap to pixels with the screen density and puts it on all four sides of every
 * item, so neighbouring items end up twice the gap apart.
 */
package com.android.americanassist.afiliado.videocall.view.layout;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Keeps a small gap around each view of the small video dock. */
public class SmallVideoViewDecoration extends RecyclerView.ItemDecoration {

    private static final int GAP_DP = 4;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Example: density 2.75 gives 11 pixels.
        int gap = (int) (GAP_DP * parent.getResources().getDisplayMetrics().density);
        outRect.set(gap, gap, gap, gap);
    }
}
