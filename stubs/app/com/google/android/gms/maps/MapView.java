// Stand-in for Google Play services maps' MapView (play-services-maps needs the Google Play
// services app this host lacks): a plain view that is ready at once, draws the markers of its
// GoogleMap around the camera, turns a tap into a map click at the tapped point, and shows a
// my-location button when the map enables it.
package com.google.android.gms.maps;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.Marker;

public class MapView extends FrameLayout {

    private final GoogleMap map;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Button myLocationButton;
    private float tapX = -1;
    private float tapY = -1;

    public MapView(@NonNull Context context) {
        this(context, null);
    }

    public MapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, new GoogleMap());
    }

    MapView(@NonNull Context context, @Nullable AttributeSet attrs, @NonNull GoogleMap map) {
        super(context, attrs);
        this.map = map;
        setWillNotDraw(false);
        setClickable(true);
        myLocationButton = new Button(context);
        myLocationButton.setText("Mi ubicación");
        myLocationButton.setOnClickListener(v -> map.onMyLocationButton(getContext()));
        addView(myLocationButton, new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        showMyLocationButton(map.isMyLocationEnabled());
        map.attach(this);
    }

    /** Calls back with the map on the main thread, as soon as the caller returns. */
    public void getMapAsync(@NonNull OnMapReadyCallback callback) {
        handler.post(() -> callback.onMapReady(map));
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    void showMyLocationButton(boolean show) {
        myLocationButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            tapX = event.getX();
            tapY = event.getY();
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** A click without a touch (as from a test or accessibility) taps the centre of the map. */
    @Override
    public boolean performClick() {
        super.performClick();
        float x = tapX >= 0 ? tapX : getWidth() / 2f;
        float y = tapY >= 0 ? tapY : getHeight() / 2f;
        tapX = -1;
        tapY = -1;
        map.onTap(map.fromScreen(x, y, getWidth(), getHeight()));
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(0xE6, 0xEE, 0xE0));
        float density = getResources().getDisplayMetrics().density;
        int size = Math.round(32 * density);
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        for (Marker marker : map.markers) {
            PointF point = map.toScreen(marker.getPosition(), getWidth(), getHeight());
            Drawable icon = null;
            if (marker.getIconResource() != 0) {
                try {
                    icon = getContext().getDrawable(marker.getIconResource());
                } catch (Resources.NotFoundException ignored) {
                    // drawn as the plain marker
                }
            }
            if (icon != null) {
                int left = Math.round(point.x - size / 2f);
                int top = Math.round(point.y - size);
                icon.setBounds(left, top, left + size, top + size);
                icon.draw(canvas);
            } else {
                paint.setColor(Color.rgb(0xD3, 0x2F, 0x2F));
                canvas.drawCircle(point.x, point.y - size / 2f, size / 3f, paint);
            }
            if (marker.getTitle() != null) {
                paint.setColor(Color.BLACK);
                canvas.drawText(marker.getTitle(), point.x, point.y + paint.getTextSize(), paint);
            }
        }
    }
}
