package com.norlatra.Adapters;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view that shows its image cut to a circle, on a circle of the colour given by setColor.
 */
public class CircleCustomImageView extends ImageView
{
	private final Path m_CirclePath = new Path();

	public CircleCustomImageView(Context context)
	{
		super(context);
	}

	public CircleCustomImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public CircleCustomImageView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Fills the circle behind the image with the colour.
	 */
	public void setColor(int color)
	{
		ShapeDrawable circle = new ShapeDrawable(new OvalShape());
		circle.getPaint().setColor(color);
		setBackground(circle);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		m_CirclePath.reset();
		m_CirclePath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(m_CirclePath);
		super.onDraw(canvas);
		canvas.restore();
	}
}
