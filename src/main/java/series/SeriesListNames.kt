package series

import app.series.SeriesAdapter
import com.welbera.dataprovider.models.SeriesResult

/** The loaded series at the position, or null while it is not loaded; loads nothing. */
fun SeriesAdapter.getItem(position: Int): SeriesResult? = peek(position) as SeriesResult?
