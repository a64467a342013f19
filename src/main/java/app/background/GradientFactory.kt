/*
 * Provides a no-argument function object whose result depends on the integer given at
 * construction. Depending on that integer, it returns Unit, true, one of three referenced objects,
 * a new drawable, a screen dimension, a main-looper Handler or the Class of Any. The companion
 * holds one prebuilt instance for each kind, so callers choose a behaviour by field name rather
 * than by number. The drawable, SearchViewModelFactory and Handler kinds build a new object on
 * every call.
 */
package app.background

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import app.purchase.PurchaseDependencies
import app.routing.Routing
import app.search.SearchViewModelFactory
import app.support.SupportProvider

// Shared no-argument lambda; kind selects what invoke returns
class GradientFactory(private val kind: Int) : () -> Any {

	override fun invoke(): Any {

		when (kind) {
			0, 1 -> return Unit
			2 -> return true
			3 -> return PurchaseDependencies
			// Kinds 4 and 5 build the same drawable, because createBackground never reads kind.
			4, 5 -> return createBackground()
			6 -> return Routing
			7 -> return SupportProvider
			8 -> return SearchViewModelFactory()
			9, 10 -> return getDisplayDimension()
			11, 12, 13 -> return Unit
			14 -> return Handler(Looper.getMainLooper())
		}
		// Kinds outside 0..14, such as 15 (ANY_CLASS) or a negative value, fall through to here.
		return Any::class.java
	}

	private fun createBackground(): GradientDrawable {
		val drawable = GradientDrawable()
		drawable.shape = 1
		// The eight zeros give each of the four corners a zero x and y radius.
		drawable.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
		drawable.setColor(Color.parseColor("#C8C9D6"))
		// The fill and the 1-pixel stroke use the same color, so the border does not stand out
		// from the fill.
		drawable.setStroke(1, Color.parseColor("#C8C9D6"))
		return drawable
	}

	private fun getDisplayDimension(): Int {
		return when (kind) {
			// Kind 9 yields the height; kind 10 yields the width. Both come from system-level
			// metrics rather than any activity's context.
			9 -> Resources.getSystem().displayMetrics.heightPixels
			else -> Resources.getSystem().displayMetrics.widthPixels
		}
	}

	/**
	 * NOOP, NO_ACTION, EMPTY_ACTION and DO_NOTHING all return Unit.
	 */
	companion object {
		@JvmField val NOOP = GradientFactory(0)
		@JvmField val DEFAULT = GradientFactory(2)
		@JvmField val DEPENDENCIES = GradientFactory(3)
		@JvmField val SHAPE_BACKGROUND = GradientFactory(4)
		@JvmField val GRADIENT_BACKGROUND = GradientFactory(5)
		@JvmField val ROUTING = GradientFactory(6)
		@JvmField val SUPPORT_PROVIDER = GradientFactory(7)
		@JvmField val SEARCH_VIEW_MODEL_FACTORY = GradientFactory(8)
		@JvmField val SCREEN_HEIGHT = GradientFactory(9)
		@JvmField val SCREEN_WIDTH = GradientFactory(10)
		@JvmField val NO_ACTION = GradientFactory(11)
		@JvmField val EMPTY_ACTION = GradientFactory(12)
		@JvmField val DO_NOTHING = GradientFactory(13)
		@JvmField val MAIN_HANDLER = GradientFactory(14)
		@JvmField val ANY_CLASS = GradientFactory(15)
	}
}
