/*
 * Stand-in for the pl WheelView library (not served by any registry), with only the members the
 * app calls.
 */
package com.pl.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;

/**
 * A vertical wheel: the selected item sits on the middle row, drawn highlighted, with its
 * neighbours above and below. A tap on a row selects that item; a drag moves the items and the
 * one left on the middle row when the finger lifts is selected. Either way endSelect reports it.
 */
public class WheelView extends View {

    public interface OnSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }

    private static final int VISIBLE_ROWS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private final float itemHeight;
    private ArrayList<String> items = new ArrayList<>();
    private int selected;
    private OnSelectListener listener;
    private float downY;
    private float dragOffset;
    private boolean dragging;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.GRAY);
        selectedPaint.set(textPaint);
        selectedPaint.setColor(Color.BLACK);
        selectedPaint.setFakeBoldText(true);
        itemHeight = textSize * 2;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /** Replaces the items; the first one becomes selected, without a report. */
    public void setData(ArrayList<String> data) {
        items = data;
        selected = 0;
        invalidate();
    }

    /** Selects item i without reporting it. */
    public void setDefault(int i) {
        selected = i;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * VISIBLE_ROWS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int middle = middleIndex();
        float textOffset = -(textPaint.descent() + textPaint.ascent()) / 2f;
        for (int i = 0; i < items.size(); i++) {
            float y = getHeight() / 2f + (i - selected) * itemHeight + dragOffset;
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            canvas.drawText(items.get(i), getWidth() / 2f, y + textOffset, i == middle ? selectedPaint : textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                downY = event.getY();
                dragOffset = 0;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    int before = middleIndex();
                    dragOffset = event.getY() - downY;
                    int now = middleIndex();
                    if (now != before && listener != null && !items.isEmpty()) {
                        listener.selecting(now, items.get(now));
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                int index = dragging ? middleIndex()
                        : clamp(selected + Math.round((event.getY() - getHeight() / 2f) / itemHeight));
                dragOffset = 0;
                dragging = false;
                if (items.isEmpty()) {
                    invalidate();
                    return true;
                }
                selected = index;
                invalidate();
                if (listener != null) {
                    listener.endSelect(selected, items.get(selected));
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                dragging = false;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** The item on the middle row, counting the drag in progress. */
    private int middleIndex() {
        return clamp(selected - Math.round(dragOffset / itemHeight));
    }

    private int clamp(int index) {
        return Math.max(0, Math.min(items.size() - 1, index));
    }
}
