package com.welbera.androidiptv.databinding

/** fragment_multiscreen: the two video views of the two-screen view. */
typealias FragmentMultiscreenBinding = app.binding.MultiscreenBinding

/** fragment_recordings: the recordings list with the details of the selected recording. */
typealias FragmentRecordingsBinding = app.binding.ChannelDetailsBinding

val app.binding.ChannelDetailsBinding.imgChannelLogo: android.widget.ImageView get() = channelLogo
