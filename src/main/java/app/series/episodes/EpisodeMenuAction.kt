package app.series.episodes

import app.details.PlaybackMenuAction
import app.dialog.ContextMenuDialog
import com.welbera.dataprovider.models.Episode
import com.welbera.dataprovider.models.Menu

/** The menu callback of an episode's context menu, with named arguments; see [PlaybackMenuAction]. */
fun PlaybackMenuAction(
    fragment: EpisodesFragment,
    items: List<Episode>,
    current: Int,
    dialog: ContextMenuDialog
): (Menu) -> Unit = { menu -> PlaybackMenuAction(fragment, items, current, dialog).invoke(menu) }
