/*
 * One class serves several unrelated interfaces, and the type field chooses how some of them
 * behave. Kind 13 reads state from StateEntry and the other kinds read it from StateRecord. Kinds
 * 15 and 16 read a byte or a byte range, and the other kinds copy to a stream. Kind 18 changes
 * executor thread names and its label. The orientation methods ignore the type and describe
 * vertical scrolling, using only y coordinates and reporting zero horizontal movement.
 */
package app.text;

import android.graphics.Point;
import android.view.View;

import com.yarolegovich.discretescrollview.DiscreteScrollLayoutManager;

import orientation.OrientationHelper;
import orientation.RecyclerViewProxy;
import orientation.ScrollDirection;

import state.StateAccessor;
import state.StateEntry;
import state.StateRecord;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import transport.DefaultPortProvider;
import transport.ReadOperation;
import transport.ReadableBuffer;
import transport.SharedResource;
import transport.StreamReadOperation;
import transport.ThreadFactories;

public final class ScrollDelegate implements OrientationHelper, StateAccessor, ReadOperation, StreamReadOperation, DefaultPortProvider, SharedResource {
	// Selects which of the implemented behaviours this instance provides
	public int type;

	public ScrollDelegate(int i) {
		this.type = i;
	}

	// Known kinds keep their value, every other kind falls back to 0
	public ScrollDelegate(int i, int i1) {
		// For example, 6 and 11 become 0 while 7 keeps its value; the second argument is ignored.
		this((i >= 1 && i <= 5) || (i >= 7 && i <= 10) || (i >= 21 && i <= 28) ? i : 0);
	}

	public ScrollDelegate(Object obj) {
		// The argument is ignored, and the kind is always 14.
		this(14);
	}

	public ScrollDelegate() {
		// Kind 13 makes isActive and getValue read StateEntry objects.
		this(13);
	}

	/**
	 * The base size comes from boldFont and the max size from defaultFont, each unboxed from a
	 * Number.
	 */
	public static int getBaseSize() {
		return ((Number) Fonts.boldFont.getValue()).intValue();
	}

	public static int getMaxSize() {
		return ((Number) Fonts.defaultFont.getValue()).intValue();
	}

	@Override
	public final int getViewEnd(int i, int i2) {
		return i2;
	}

	@Override
	public final Object create() {
		switch (type) {
			case 18:
				return createExecutor();
			default:
				return createExecutor();
		}
	}

	@Override
	public final void close(Object obj) {
		int i = type;
		switch (i) {
			case 18: {
				Executor executor = (Executor) obj;
				switch (i) {
					case 18:
						((ExecutorService) executor).shutdown();
						break;
					default:
						((ExecutorService) executor).shutdown();
						break;
				}
				return;
			}
			default: {
				Executor executor = (Executor) obj;
				switch (i) {
					case 18:
						((ExecutorService) executor).shutdown();
						break;
					default:
						((ExecutorService) executor).shutdown();
						break;
				}
				return;
			}
		}
	}

	@Override
	public final void shiftViewCenter(ScrollDirection direction, int i, Point point) {
		// Only y moves: a point (5, 100) whose direction applies 30 becomes (5, 130).
		point.set(point.x, direction.applyTo(i) + point.y);
	}

	@Override
	public final boolean isActive(Object obj) {
		// Kind 13 expects a StateEntry and every other kind a StateRecord; an object of the wrong
		// type throws ClassCastException.
		switch (type) {
			case 13:
				return ((StateEntry) obj).isActive();
			default:
				return ((StateRecord) obj).isActive();
		}
	}

	@Override
	public final int getValue(Object obj) {
		switch (type) {
			case 13:
				return ((StateEntry) obj).getValue();
			default:
				return ((StateRecord) obj).getValue();
		}
	}

	@Override
	public final boolean isViewVisible(Point point, int i, int i2, int i3, int i4) {
		// The view counts as visible when its span of i2 either side of the centre overlaps the
		// range from -i4 to i3 + i4. For example, y 50, i2 20, i3 100 and i4 10 give 30 < 110 and
		// 70 > -10, so true.
		return point.y - i2 < (i3 + i4) && point.y + i2 > (-i4);
	}

	@Override
	public final int getPendingDy(int i) {
		return i;
	}

	@Override
	public final int getFlingVelocity(int i, int i2) {
		return i2;
	}

	@Override
	public final float getDistanceFromCenter(Point point, float f, float f2) {
		// The first float is ignored, and only the vertical offset from the centre is measured.
		return f2 - point.y;
	}

	@Override
	public final int getDistanceToChangeCurrent(int i, int i2) {
		return i2;
	}

	@Override
	public final int getPendingDx(int i) {
		// Horizontal movement is always zero for this vertical layout.
		return 0;
	}

	@Override
	public final int getDefaultPort() {
		// 443 is the standard HTTPS port.
		return 443;
	}

	@Override
	public final boolean canScrollVertically() {
		return true;
	}

	@Override
	public final boolean hasNewBecomeVisible(DiscreteScrollLayoutManager discreteScrollLayoutManager) {
		// Gives true when a gap opens at the top (the first child's top lies below minus the extra
		// layout space and it is not item 0) or at the bottom (the last child ends above the
		// height plus the extra space and it is not the last item). It expects at least one
		// attached child.
		View firstView = discreteScrollLayoutManager.recyclerViewProxy.layoutManager.getChildAt(0);
		RecyclerViewProxy proxy = discreteScrollLayoutManager.recyclerViewProxy;
		View lastView = proxy.layoutManager.getChildAt(proxy.getChildCount() - 1);
		if ((discreteScrollLayoutManager.getDecoratedTop(firstView) > (-discreteScrollLayoutManager.extraLayoutSpace) && discreteScrollLayoutManager.getPosition(firstView) > 0) || (discreteScrollLayoutManager.getDecoratedBottom(lastView) < discreteScrollLayoutManager.getHeight() + discreteScrollLayoutManager.extraLayoutSpace && discreteScrollLayoutManager.getPosition(lastView) < discreteScrollLayoutManager.getItemCount() - 1)) {
			return true;
		}
		return false;
	}

	@Override
	public final int read(ReadableBuffer buffer, int i, Object obj, int i2) throws IOException {
		// Kind 15 returns one unsigned byte (0 to 255). Kind 16 copies i bytes into the array at
		// offset i2 and returns the offset after them: offset 4 with 10 bytes gives 14. Other
		// kinds write i bytes to the stream and return 0.
		switch (type) {
			case 15:
				return buffer.readUnsignedByte();
			case 16:
				buffer.readBytes((byte[]) obj, i2, i);
				return i2 + i;
			default:
				buffer.readToStream((OutputStream) obj, i);
				return 0;
		}
	}

	@Override
	public final void offsetChildren(int i, RecyclerViewProxy proxy) {
		proxy.layoutManager.offsetChildrenVertical(i);
	}

	@Override
	public final void setCurrentViewCenter(Point point, int i, Point point2) {
		// The new centre keeps the x of point and moves its y up by i.
		point2.set(point.x, point.y - i);
	}

	@Override
	public final boolean canScrollHorizontally() {
		return false;
	}

	/**
	 * Cached pools create threads as needed and reuse idle ones; the %d in each pattern receives a
	 * thread counter.
	 */
	public final ExecutorService createExecutor() {
		switch (type) {
			case 18:
				return Executors.newCachedThreadPool(ThreadFactories.create("grpc-default-executor-%d"));
			default:
				return Executors.newCachedThreadPool(ThreadFactories.create("grpc-okhttp-%d"));
		}
	}

	@Override
	public final String toString() {
		// Only kinds 12 and 18 have fixed labels; every other kind falls back to Object's default
		// text.
		switch (type) {
			case 12:
				return "service config is unused";
			case 18:
				return "grpc-default-executor";
			default:
				return super.toString();
		}
	}
}
