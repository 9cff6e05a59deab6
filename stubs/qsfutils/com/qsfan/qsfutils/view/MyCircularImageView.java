// Stand-in for com.qsfan.qsfutils.view.MyCircularImageView of the qsfutils utility library (served
// by no registry): an ImageView that draws its image clipped to a circle.
package com.qsfan.qsfutils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MyCircularImageView extends ImageView {

    private final Path circle = new Path();

    public MyCircularImageView(Context context) {
        super(context);
    }

    public MyCircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        circle.reset();
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restore();
    }
}
