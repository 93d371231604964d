/*
 * Uses MainFragment's behaviour unchanged, with no swipe handling added.
 */
package com.welbera.androidiptv.main;

import app.main.MainFragment;

public final class MainFragmentTV extends MainFragment { }
