/*
 * Handles a choice in an episode context menu. Menu id 1 or 2 plays the episode list from index
 * through BaseDetailsFragment.playEpisodesFromMenu, with true or false as its last argument; any
 * other id is matched against the view model's player items and plays with the matching item. The
 * dialog is dismissed after every choice, matched or not.
 */
package app.details;

import app.dialog.ContextMenuDialog;
import app.series.episodes.EpisodesFragment;

import com.welbera.dataprovider.models.Episode;
import com.welbera.dataprovider.models.Menu;
import com.welbera.dataprovider.models.PlayerItem;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlaybackMenuAction extends Lambda implements Function1 {
    public PlaybackMenuAction(EpisodesFragment episodesFragment, List<Episode> list, int index, ContextMenuDialog contextMenuDialog) {
        super(1);
        owner = episodesFragment;
        episodes = list;
        this.index = index;
        onDone = contextMenuDialog;
    }

    @Override
    public final Object invoke(Object o) {
        Menu parentMenu = (Menu) o;
        Intrinsics.checkNotNullParameter(parentMenu, "menu");
        switch (parentMenu.getMenuId()) {
            case 1:
                BaseDetailsFragment.playEpisodesFromMenu(owner, episodes, index, true);
                break;
            case 2:
                BaseDetailsFragment.playEpisodesFromMenu(owner, episodes, index, false);
                break;
            default:
                // Other menu ids select a player item: id = player item id + 100
                Iterator<PlayerItem> iterator = owner.getDetailsViewModel().getPlayerItems().iterator();
                Object playerItem;
                do {
                    if (!iterator.hasNext()) {
                        playerItem = null;
                        break;
                    }
                    playerItem = iterator.next();
                } while (parentMenu.getMenuId() != ((PlayerItem)playerItem).getId() + 100);

                PlayerItem selectedItem = (PlayerItem)playerItem;
                // No match leaves playerItem null and nothing is played.
                if (selectedItem != null) {
                    owner.playEpisodes(episodes, index, true, selectedItem);
                }
                break;
        }
        // Runs for all branches, including an unmatched id.
        onDone.dismiss();
        return Unit.INSTANCE;
    }

    public final BaseDetailsFragment owner;
    public final List<Episode> episodes;
    public final int index;
    public final ContextMenuDialog onDone;

}
