/*
 * Turns drags on a view into yaw and pitch and writes them as rotation matrices into a sphere
 * renderer. onTouch passes events to a GestureDetector, whose onDown records the start point and
 * whose onScroll rotates each move by the heading, accumulates angles and updates the renderer
 * under its lock. setHeading changes the heading for later scrolls, and a single tap becomes a
 * click.
 */
package app.gesture;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

//Handles screen touches and converts them to rotation of the view

public final class TouchRotationListener
        extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener, OrientationSensor.Listener
{
	public final GestureDetector gestureDetector;
	public final Host host;
	public final PointF lastTouch = new PointF();
	public final PointF angles = new PointF();
	/**
	 * Pixels of drag per degree: with 25, a 50-pixel drag adds 2 to the accumulated angle, which
	 * setRotateM reads as degrees.
	 */
	public final float sensitivity;
	public volatile float heading;

	public TouchRotationListener(Context context, SphericalSurfaceView.Renderer host)
	{
		this.host = host;
		this.sensitivity = 25.0f;
		this.gestureDetector = new GestureDetector(context, this);
		this.heading = (float) Math.PI;
	}

	@Override
	public boolean onDown(MotionEvent e)
	{
		this.lastTouch.set(e.getX(), e.getY());
		return true;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event)
	{
		return this.gestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
	{
		float dx = (e2.getX() - this.lastTouch.x) / this.sensitivity;
		float dy = (e2.getY() - this.lastTouch.y) / this.sensitivity;

		this.lastTouch.set(e2.getX(), e2.getY());

		float h = this.heading;
		float cos = (float) Math.cos(h);
		float sin = (float) Math.sin(h);

		// With the starting heading of PI, cos is -1 and sin is about 0. So dx 2 raises angles.x
		// by 2, dy 1 lowers angles.y by 1, and pitch is then clamped to plus or minus 45.
		this.angles.x -= dx * cos - dy * sin;
		this.angles.y += dy * cos + dx * sin;
		this.angles.y = Math.max(-45.0f, Math.min(45.0f, this.angles.y));

		SphericalSurfaceView.Renderer renderer = (SphericalSurfaceView.Renderer) host;
		synchronized (renderer)
		{
			float pitch = renderer.pitch = angles.y;
			Matrix.setRotateM(renderer.pitchMatrix, 0, -pitch, (float) Math.cos(renderer.roll), (float) Math.sin(renderer.roll), 0.0f);
			Matrix.setRotateM(renderer.yawMatrix, 0, -angles.x, 0.0f, 1.0f, 0.0f);
		}

		return true;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e)
	{
		return ((SphericalSurfaceView.Renderer) host).this$0.performClick();
	}

	@Override
	public void setHeading(float heading, float[] vector)
	{
		this.heading = -heading;
	}

	// Marker for the object that receives the touch rotation.
	public interface Host
	{
	}
}
