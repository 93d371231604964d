/*
 * Paints the guide directly on the canvas instead of using child views. Each onDraw draws the
 * background, a time bar, the channel rows from firstRow down, and a red line at the current time.
 * Time maps linearly onto x: the area right of the channel column spans windowMillis starting at
 * windowStart, and xOf and timeAt convert between the two. Keys, taps, drags and the public move
 * methods all change the same state (selectedChannel, selectedProgram, firstRow, windowStart) and
 * then invalidate. Clicks read that state to pick the listener method.
 */
package com.welbera.epg

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.welbera.dataprovider.models.ChannelResult
import com.welbera.dataprovider.models.Program
import kotlinx.coroutines.Dispatchers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * The programme guide of the guide screen: a grid of channels (rows) by programmes over time
 * (columns). The channels come as paged data ([submitData]); each channel carries its programmes.
 * One programme is selected at a time ([selectedChannel], [selectedProgram]); the D-pad moves the
 * selection, centre/enter clicks it, a tap clicks and a long press long-clicks, and the
 * [EPGClickListener] hears about it. The visible time window follows the selected programme.
 */
class EPGViewer @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : View(context, attributeSet, 0) {

    /** What the guide screen hears from the grid. */
    interface EPGClickListener {
        /**
         * Channel callbacks run when no programme is selected: index -1, or an index with no
         * programme behind it. The channel is null if the row has no loaded item.
         */
        fun onChannelClick(channel: ChannelResult?)

        fun onChannelLongClick(channel: ChannelResult?)

        fun onProgramClick(channel: ChannelResult?, program: Program?)

        fun onProgramLongClick(channel: ChannelResult?, program: Program?)
    }

    /** The row of the selected channel. */
    @JvmField
    var selectedChannel = 0

    /** The index of the selected programme in its channel's list; -1 selects the channel itself. */
    @JvmField
    var selectedProgram = 0

    /**
     * While null, clicks are ignored.
     */
    private var clickListener: EPGClickListener? = null

    private val density = resources.displayMetrics.density
    /**
     * Sizes are given in dp and converted to pixels; at density 2 rows are 112 px, the channel
     * column 300 px and the time bar 56 px.
     */
    private val rowHeight = (56 * density).toInt()
    private val channelWidth = (150 * density).toInt()
    private val timeBarHeight = (28 * density).toInt()
    /**
     * One dp left empty between cells.
     */
    private val gap = density

    /** Milliseconds shown across the programme area. */
    private val windowMillis = 2 * 60 * 60 * 1000L

    /** The time at the left edge of the programme area. */
    private var windowStart = halfHourFloor(System.currentTimeMillis())

    /** The first channel row shown. */
    private var firstRow = 0

    private var mainBackground: Drawable? = null
    private var eventBackground = Color.DKGRAY
    private var eventBackgroundSelected = Color.rgb(0x1e, 0x88, 0xe5)

    /**
     * Shared by all fills; its colour is set again before each rectangle.
     */
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        // scaledDensity makes the text follow the user's font scale.
        textSize = 14 * resources.displayMetrics.scaledDensity
    }
    private val timePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.LTGRAY
        textSize = 12 * resources.displayMetrics.scaledDensity
    }
    /**
     * Reused for every cell drawn.
     */
    private val rect = RectF()
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    /**
     * Rows are the same channel by stream id. Any list change just redraws the whole grid, since
     * nothing is kept per row. Diffing runs on Default and presenting on Main.
     */
    private val differ = AsyncPagingDataDiffer(
        object : DiffUtil.ItemCallback<ChannelResult>() {
            override fun areItemsTheSame(oldItem: ChannelResult, newItem: ChannelResult) =
                oldItem.getStreamId() == newItem.getStreamId()

            override fun areContentsTheSame(oldItem: ChannelResult, newItem: ChannelResult) =
                oldItem == newItem && oldItem.getName() == newItem.getName()
        },
        object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = invalidate()

            override fun onRemoved(position: Int, count: Int) = invalidate()

            override fun onMoved(fromPosition: Int, toPosition: Int) = invalidate()

            override fun onChanged(position: Int, count: Int, payload: Any?) = invalidate()
        },
        Dispatchers.Main,
        Dispatchers.Default
    )

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Vertical scroll collected but not yet amounting to a whole row.
        private var pendingY = 0f

        override fun onDown(e: MotionEvent): Boolean {
            // Each new touch starts a fresh vertical count.
            pendingY = 0f
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // Returning false when the tap hits no row lets onTouchEvent fall through to super.
            if (!selectAt(e.x, e.y)) return false
            performClick()
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            if (selectAt(e.x, e.y)) performLongClick()
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            val area = width - channelWidth
            if (area > 0) {
                // Drag pixels are scaled to time across the programme area. With a 1000 px area,
                // dragging 100 px left (distanceX 100) moves the window 720,000 ms, that is 12
                // minutes, later.
                windowStart += (distanceX / area * windowMillis).toLong()
            }
            pendingY += distanceY
            // toInt truncates toward zero. With rowHeight 112, a pendingY of 250 scrolls 2 rows
            // and keeps 26 for later; negative values scroll up the same way.
            val rows = (pendingY / rowHeight).toInt()
            if (rows != 0) {
                pendingY -= rows * rowHeight
                // Clamped to the last channel index, or 0 with no channels.
                firstRow = (firstRow + rows).coerceIn(0, max(0, channelCount() - 1))
            }
            invalidate()
            return true
        }
    })

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        isClickable = true
        isLongClickable = true
        // Both touch and D-pad clicks arrive here through performClick and performLongClick, so
        // dispatchClick is the one place that chooses the callback.
        setOnClickListener { dispatchClick(false) }
        setOnLongClickListener {
            dispatchClick(true)
            true
        }
        differ.addOnPagesUpdatedListener {
            // After each page update the selected row is clamped to the new count; selectedProgram
            // is left as it was.
            selectedChannel = selectedChannel.coerceIn(0, max(0, channelCount() - 1))
            invalidate()
        }
    }

    fun setEPGClickListener(listener: EPGClickListener?) {
        clickListener = listener
    }

    fun setMainBackground(resId: Int) {
        mainBackground = ContextCompat.getDrawable(context, resId)
        invalidate()
    }

    /** The programme text size in pixels. */
    fun setEventLayoutTextSize(size: Int) {
        // The size is taken as pixels, not sp.
        textPaint.textSize = size.toFloat()
        invalidate()
    }

    fun setEventLayoutTextColor(color: Int) {
        textPaint.color = color
        invalidate()
    }

    fun setEventLayoutBackground(color: Int) {
        eventBackground = color
        invalidate()
    }

    fun setEventLayoutBackgroundSelected(color: Int) {
        eventBackgroundSelected = color
        invalidate()
    }

    /** Shows new channels; suspends while the data is being presented, like a paging adapter. */
    suspend fun submitData(data: PagingData<ChannelResult>) {
        differ.submitData(data)
    }

    fun channelCount(): Int = differ.itemCount

    /**
     * Out-of-range positions give null instead of throwing; a paging differ's getItem also lets it
     * load pages near that position.
     */
    fun getChannel(position: Int): ChannelResult? =
        if (position in 0 until differ.itemCount) differ.getItem(position) else null

    fun getSelectedChannel(): ChannelResult? = getChannel(selectedChannel)

    /**
     * Null when selectedProgram is -1 or past the end of the channel's list.
     */
    fun getSelectedProgram(): Program? = getSelectedChannel()?.getPrograms()?.getOrNull(selectedProgram)

    /** Makes the row the first one shown (as far as the rows below allow). */
    fun scrollToChannel(position: Int) {
        // With 50 channels and 8 visible rows, position 48 gives firstRow 42. With fewer channels
        // than rows, it gives 0.
        firstRow = max(0, min(position, channelCount() - visibleRows()))
        invalidate()
    }

    /**
     * Reselects in the selected channel: the given programme index, or with -1 the programme on
     * air now. The row and the programme are then scrolled into view.
     */
    fun updateSelection(program: Int) {
        val programs = getSelectedChannel()?.getPrograms().orEmpty()
        selectedProgram = if (program >= 0) {
            // An index past the end takes the last programme: 10 in a list of 6 gives 5. An empty
            // list gives -1, which selects the channel.
            min(program, programs.size - 1)
        } else {
            val now = System.currentTimeMillis()
            // -1 when nothing is on air, so the channel itself is selected.
            programs.indexOfFirst { now >= it.getStartTimestamp() && now < it.getStopTimestamp() }
        }
        bringSelectionIntoView()
    }

    /** Moves the selection one channel up at the same time; [scroll] also scrolls it into view. */
    fun moveUp(scroll: Boolean) = moveBy(-1, scroll)

    /** Moves the selection one channel down at the same time; [scroll] also scrolls it into view. */
    fun moveDown(scroll: Boolean) = moveBy(1, scroll)

    fun requestGuideFocus() {
        requestFocus()
        bringSelectionIntoView()
    }

    private fun moveBy(rows: Int, scroll: Boolean) {
        val count = channelCount()
        if (count == 0) return
        // Carries the time across rows: the selected programme's start, but never earlier than the
        // window's left edge. Moving from a long programme that began off-screen therefore picks
        // what the new row shows at the edge.
        val time = getSelectedProgram()?.let { max(it.getStartTimestamp(), windowStart) } ?: windowStart
        selectedChannel = (selectedChannel + rows).coerceIn(0, count - 1)
        // Can be -1 when the new row has no programme at or after that time.
        selectedProgram = programAt(getSelectedChannel(), time)
        // Without scroll, firstRow stays as it is, so the new selection may be off-screen.
        if (scroll) bringSelectionIntoView() else invalidate()
    }

    private fun moveProgram(step: Int): Boolean {
        val programs = getSelectedChannel()?.getPrograms().orEmpty()
        val next = selectedProgram + step
        // At either end nothing changes and false lets the key handler decide what follows.
        if (next < 0 || next >= programs.size) return false
        selectedProgram = next
        bringSelectionIntoView()
        return true
    }

    private fun programAt(channel: ChannelResult?, time: Long): Int {
        val programs = channel?.getPrograms().orEmpty()
        val index = programs.indexOfFirst { time >= it.getStartTimestamp() && time < it.getStopTimestamp() }
        // Returns the first programme in list order that covers the time, or else the first that
        // starts after it, or -1. With 10:00-11:00 and 11:30-12:00 and a time of 11:10, it returns
        // index 1.
        return if (index >= 0) index else programs.indexOfFirst { it.getStartTimestamp() >= time }
    }

    private fun bringSelectionIntoView() {
        val rows = visibleRows()
        // Rows scroll only as far as needed to show the selected one, at the top or the bottom.
        if (selectedChannel < firstRow) firstRow = selectedChannel
        if (selectedChannel >= firstRow + rows) firstRow = selectedChannel - rows + 1
        getSelectedProgram()?.let {
            // A programme that is even partly inside the window leaves it alone; one wholly
            // outside moves the window to the half hour at or before its start.
            if (it.getStartTimestamp() >= windowStart + windowMillis || it.getStopTimestamp() <= windowStart) {
                windowStart = halfHourFloor(it.getStartTimestamp())
            }
        }
        invalidate()
    }

    /**
     * Never below 1, even before layout when height is 0. With a height of 500, a 56 px bar and
     * 112 px rows: 444 / 112 = 3.
     */
    private fun visibleRows() = max(1, (height - timeBarHeight) / rowHeight)

    private fun dispatchClick(long: Boolean) {
        val listener = clickListener ?: return
        val channel = getSelectedChannel()
        val program = getSelectedProgram()
        when {
            // No programme means a channel click, long or short.
            program == null -> if (long) listener.onChannelLongClick(channel) else listener.onChannelClick(channel)
            long -> listener.onProgramLongClick(channel, program)
            else -> listener.onProgramClick(channel, program)
        }
    }

    /** Selects what lies under a touch; false when nothing does. */
    private fun selectAt(x: Float, y: Float): Boolean {
        if (y < timeBarHeight) return false
        // A y of 300 with a 56 px bar and 112 px rows gives firstRow + 2.
        val row = firstRow + ((y - timeBarHeight) / rowHeight).toInt()
        if (row >= channelCount()) return false
        selectedChannel = row
        // A touch in the channel column selects the channel itself (-1).
        selectedProgram = if (x < channelWidth) -1 else programAt(getChannel(row), timeAt(x))
        invalidate()
        return true
    }

    private fun timeAt(x: Float): Long =
        windowStart + ((x - channelWidth) / max(1, width - channelWidth) * windowMillis).toLong()

    private fun xOf(time: Long): Float =
        channelWidth + (time - windowStart).toFloat() / windowMillis * (width - channelWidth)

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            // At the first row the key goes to super, so focus can leave the grid; the same holds
            // for Down at the last row.
            KeyEvent.KEYCODE_DPAD_UP -> if (selectedChannel > 0) {
                moveUp(true)
                return true
            }
            KeyEvent.KEYCODE_DPAD_DOWN -> if (selectedChannel < channelCount() - 1) {
                moveDown(true)
                return true
            }
            // From the channel itself (-1) Left goes to super.
            KeyEvent.KEYCODE_DPAD_LEFT -> if (selectedProgram >= 0) {
                // Left of the first programme selects the channel itself.
                if (!moveProgram(-1)) {
                    selectedProgram = -1
                    invalidate()
                }
                return true
            }
            // At the last programme Right falls through to super.
            KeyEvent.KEYCODE_DPAD_RIGHT -> if (moveProgram(1)) return true
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                // Tracking is what makes onKeyLongPress get called and lets onKeyUp tell a tracked
                // press apart.
                event.startTracking()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyLongPress(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            performLongClick()
            return true
        }
        return super.onKeyLongPress(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Only a short, tracked, uncancelled press clicks; a long press has already long-clicked
        // in onKeyLongPress.
        if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) &&
            event.isTracking && !event.isCanceled && !event.isLongPress
        ) {
            performClick()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Taps and drags go to the gesture detector first; super only sees touches the detector leaves
     * unhandled.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean = gestures.onTouchEvent(event) || super.onTouchEvent(event)

    override fun performClick(): Boolean = super.performClick()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mainBackground?.let {
            it.setBounds(0, 0, width, height)
            it.draw(canvas)
        }
        drawTimeBar(canvas)
        val count = channelCount()
        // One extra row is drawn to fill the partly visible bottom row, capped at the channel
        // count.
        for (row in firstRow until min(count, firstRow + visibleRows() + 1)) {
            drawChannel(canvas, row, getChannel(row), timeBarHeight + (row - firstRow) * rowHeight.toFloat())
        }
        val now = System.currentTimeMillis()
        // The red line is drawn only while now lies inside the window.
        if (now in windowStart..(windowStart + windowMillis)) {
            fillPaint.color = Color.RED
            val x = xOf(now)
            canvas.drawRect(x - density, 0f, x + density, height.toFloat(), fillPaint)
        }
    }

    private fun drawTimeBar(canvas: Canvas) {
        // Labels step by 30 minutes from windowStart itself, so after a horizontal drag they show
        // times off the half hour.
        val step = 30 * 60 * 1000L
        var time = windowStart
        while (time < windowStart + windowMillis) {
            canvas.drawText(timeFormat.format(Date(time)), xOf(time) + 4 * density, timeBarHeight * 0.7f, timePaint)
            time += step
        }
    }

    private fun drawChannel(canvas: Canvas, row: Int, channel: ChannelResult?, top: Float) {
        val bottom = top + rowHeight - gap
        // The channel cell is highlighted only when its row is selected with no programme.
        val channelSelected = row == selectedChannel && selectedProgram < 0
        fillPaint.color = if (channelSelected) eventBackgroundSelected else eventBackground
        rect.set(0f, top, channelWidth - gap, bottom)
        canvas.drawRect(rect, fillPaint)
        drawLabel(canvas, channel?.getName().orEmpty(), rect)
        channel?.getPrograms().orEmpty().forEachIndexed { index, program ->
            val left = max(channelWidth.toFloat(), xOf(program.getStartTimestamp()))
            val right = min(width.toFloat(), xOf(program.getStopTimestamp())) - gap
            if (right <= left) return@forEachIndexed
            val selected = row == selectedChannel && index == selectedProgram
            fillPaint.color = if (selected) eventBackgroundSelected else eventBackground
            rect.set(left, top, right, bottom)
            canvas.drawRect(rect, fillPaint)
            drawLabel(canvas, program.getTitle().orEmpty(), rect)
        }
    }

    private fun drawLabel(canvas: Canvas, text: String, area: RectF) {
        val padding = 6 * density
        val room = area.width() - 2 * padding
        if (room <= 0 || text.isEmpty()) return
        // breakText gives how many characters fit; the label is cut there with no ellipsis.
        val count = textPaint.breakText(text, true, room, null)
        // Puts the middle of the text's ascent-to-descent box on the cell's centre line.
        val baseline = area.centerY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, 0, count, area.left + padding, baseline, textPaint)
    }

    private companion object {
        /**
         * Rounds down to a multiple of 30 minutes since the epoch; 10:47:12 becomes 10:30:00 in
         * any zone whose offset is whole or half hours.
         */
        fun halfHourFloor(time: Long): Long = time - time % (30 * 60 * 1000L)
    }
}
