package app.binding


import android.widget.ImageView
import android.widget.TextView

/*
 * The screens name their view bindings after their layouts; these are the bindings of those
 * layouts, with the view names the screens use.
 */

/** fragment_guide: the programme guide with the details of the selected programme. */
typealias FragmentGuideBinding = EpgItemBinding

/** fragment_player: the video view with its play icon and info text. */
typealias FragmentPlayerBinding = PlayMediaBinding

/** The sports guide: the events list with the details of the selected event. */
typealias FragmentSportsBinding = SportsDetailsBinding

/**
 * These properties only rename fields of the bound layouts under the names the screens use. They
 * hold no views of their own.
 */
val PlayMediaBinding.txtInfo: TextView get() = infoText

val PlayMediaBinding.ivPlayMedia: ImageView get() = playIcon

val SportsDetailsBinding.imgTeamA: ImageView get() = teamAImage

val SportsDetailsBinding.imgTeamB: ImageView get() = teamBImage

val SportsDetailsBinding.txtTitle: TextView get() = titleText

val SportsDetailsBinding.txtDesc: TextView get() = descText

val SportsDetailsBinding.imgChannelLogo: ImageView get() = channelLogo

