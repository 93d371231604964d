/*
 * Collects stateless helpers for the data layer. They build stream URLs from server, user and item
 * fields, format timestamps, durations and byte sizes for display, and pad a program list with
 * placeholder entries. They also pick an SQL ORDER BY clause, resolve a theme attribute, write
 * values to the key-value store and show a toast. The functions share no state, and several are
 * thin aliases that forward to another function under a caller's own name.
 */
package app.data;

import android.content.Context;
import android.util.TypedValue;

import com.welbera.dataprovider.models.Catchup;
import com.welbera.dataprovider.models.Episode;
import com.welbera.dataprovider.models.MovieInfo;
import com.welbera.dataprovider.models.Program;
import com.welbera.dataprovider.models.Server;
import com.welbera.dataprovider.models.SortOrder2;
import com.welbera.dataprovider.models.SportsEvent;
import com.welbera.dataprovider.models.User;

import java.io.File;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;

import app.network.serialization.KeyValueStore;


public final class DataUtilsKt {
	/**
	 * Only checks both arguments for null and imposes no other condition.
	 */
	public static final void requireValid(@NotNull Object obj, @NotNull String message) {
		Intrinsics.checkNotNullParameter(obj, "<this>");
		Intrinsics.checkNotNullParameter(message, "message");
	}

	@NotNull
	public static final String toHex(@NotNull byte[] bytes) {
		char[] digits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
		char[] chars = new char[(bytes.length * 2)];
		int length = bytes.length;
		for (int i = 0; i < length; i++) {
			// Masking with 255 turns the signed byte into 0..255, so -1 becomes 255 and prints as
			// "ff" instead of indexing the table with a negative value.
			int value = bytes[i] & 255;
			int index = i * 2;
			// The high nibble comes first: 0x3c is 60, 60 >>> 4 = 3 gives '3', and 60 & 15 = 12
			// gives 'c', so the pair is "3c".
			chars[index] = digits[value >>> 4];
			chars[index + 1] = digits[value & 15];
		}
		return new String(chars);
	}

	public static final long folderSize(@NotNull File file) {
		Intrinsics.checkNotNullParameter(kotlin.io.FileWalkDirection.BOTTOM_UP, "direction");
		// Sums File.length() over every entry the walk yields, the root included. The bottom-up
		// order does not change the sum, and for a plain file the result is just that file's
		// length.
		kotlin.io.FileTreeWalk walk = new kotlin.io.FileTreeWalk(file, kotlin.io.FileWalkDirection.BOTTOM_UP);
		java.util.Iterator<File> iterator = walk.iterator();
		long size = 0L;
		while (iterator.hasNext()) {
			size += ((File) iterator.next()).length();
		}
		return size;
	}

	@Nullable
	public static final String buildTimeshiftUrl(@NotNull Catchup catchup, @NotNull User user, @NotNull Server server, int streamId) {
		Intrinsics.checkNotNullParameter(catchup, "<this>");
		// The path is base URL, "timeshift/", username, password, duration in minutes, start time,
		// then "<streamId>.ts". No slash is added after the base URL, so it must end with one.
		// Catch-up timestamps are seconds here, so start 1000 and stop 4600 give 3600 / 60 = 60
		// minutes, with integer division dropping partial minutes.
		StringBuilder builder = new StringBuilder().append(server.getBaseUrl()).append("timeshift/").append(user.getUsername()).append('/')
				.append(user.getPassword()).append('/').append((catchup.getStopTimestamp() - catchup.getStartTimestamp()) / 60).append('/');
		// The seconds are converted to milliseconds because Joda's print takes epoch millis.
		long startMillis = catchup.getStartTimestamp() * 1000;
		String timezone = server.getTimezone();
		Intrinsics.checkNotNullParameter(timezone, "timezone");
		// Prints the start in the server's time zone rather than the device's, so the stream start
		// lines up with the server clock. DateTimeZone.forID throws IllegalArgumentException for
		// an unknown zone ID.
		String start = DateTimeFormat.forPattern("yyyy-MM-dd:HH-mm").withZone(DateTimeZone.forID(timezone)).print(startMillis);
		Intrinsics.checkNotNullExpressionValue(start, "forPattern(pattern).with\u2026ID(timezone)).print(this)");
		return builder.append(start).append('/').append(streamId).append(".ts").toString();
	}

	/** The timeshift URL under the name the catch-up player uses; streamId is the channel. */
	@Nullable
	public static final String getCatchupUrl(@NotNull Catchup catchup, @NotNull User user, @NotNull Server server, int streamId) {
		return buildTimeshiftUrl(catchup, user, server, streamId);
	}

	@NotNull
	public static final String buildSeriesUrl(@NotNull Episode episode, @NotNull User user, @NotNull Server server) {
		Intrinsics.checkNotNullParameter(episode, "<this>");
		// Forms base URL + "series/" + username/password/id.extension; as with timeshift URLs, the
		// base URL must already end with a slash.
		return server.getBaseUrl() + "series/" + user.getUsername() + "/" + user.getPassword() + "/" + episode.getId() + "." + episode.getContainerExtension();
	}

	@NotNull
	public static final String formatDate(long timestamp, @NotNull String pattern) {
		Intrinsics.checkNotNullParameter(pattern, "pattern");
		// The timestamp is epoch milliseconds, printed in Joda's default time zone because no zone
		// is set on the formatter.
		String print = DateTimeFormat.forPattern(pattern).print(timestamp);
		Intrinsics.checkNotNullExpressionValue(print, "forPattern(pattern).print(this)");
		return print;
	}

	// Fills gaps of more than five minutes between programs with placeholder entries.
	@NotNull
	public static final ArrayList<Program> fillProgramGaps(@NotNull List<Program> list, long start, long end) {
		Intrinsics.checkNotNullParameter(list, "<this>");
		ArrayList<Program> arrayList = new ArrayList<>();
		int size = list.size();
		// The cursor marks where the last kept program ended. All timestamps here must be
		// milliseconds, since gaps are compared with TimeUnit.MINUTES.toMillis(5).
		long cursor = start;
		for (int i = 0; i < size; i++) {
			Program program = list.get(i);
			// Skips any later program that starts before the previous kept one ended. The first
			// program is always kept, even if it starts before start, and then no leading filler
			// is added because its gap is negative.
			if (program.getStartTimestamp() < cursor && i > 0) {
				continue;
			} else {
				// Worked example: with start 0 and a program from 10 to 40 minutes, the 10-minute
				// gap exceeds 5, so a filler covering 0 to 10 minutes goes in, then the program,
				// and the cursor moves to 40. A next program at 43 minutes leaves a gap of 3 and
				// gets no filler; a gap of exactly 5 minutes also gets none.
				if (program.getStartTimestamp() - cursor > TimeUnit.MINUTES.toMillis(5)) {
					arrayList.add(new Program(1, "No Information", "No Program Information", cursor, program.getStartTimestamp(), 8));
				}
				arrayList.add(program);
				cursor = program.getStopTimestamp();
			}
		}

		// The last entry is always a real program, because a filler is only ever added just before
		// one. A trailing gap longer than five minutes is filled from that program's stop time up
		// to end.
		Program lastProgram = (Program) CollectionsKt.lastOrNull(arrayList);
		if (lastProgram != null && (end - lastProgram.getStopTimestamp()) > TimeUnit.MINUTES.toMillis(5)) {
			arrayList.add(arrayList.size(), new Program(1, "No Information", "No Program Information", lastProgram.getStopTimestamp(), end, 8));
		}
		// With an empty input list, a single placeholder spans start to end, so the result is
		// never empty.
		if (arrayList.isEmpty()) {
			arrayList.add(new Program(1, "No Information", "No Program Information", start, end, 8));
		}
		return arrayList;
	}

	@NotNull
	public static final String formatDuration(long millis) {
		String str = "";
		// Truncates to whole seconds, so anything under one second, and any negative value,
		// returns "". Hours appear only when nonzero, minutes always appear, and seconds are
		// dropped: 3,725,000 ms gives 3725 s and "1h2m", while 30,000 ms gives "0m".
		long seconds = millis / 1000;
		if (seconds <= 0) {
			return str;
		}

		long hours = seconds / 3600;
		long minutes = (seconds % 3600) / 60;
		if (hours > 0) {
			str = hours + "h";
		}
		return str + minutes + "m";
	}

	// The hours-and-minutes form under the name the episode rows call it by.
	@NotNull
	public static final String formatDurationHm(long millis) {
		return formatDuration(millis);
	}

	@NotNull
	public static final String formatDurationHms(long millis) {
		String str = "";
		// Uses the absolute value, so -3,725,000 and 3,725,000 both give "1h2m5s". Minutes and
		// seconds always appear, as 61,000 giving "1m1s" shows.
		long abs = Math.abs(millis) / 1000;
		if (abs <= 0) {
			return str;
		}

		long hours = abs / 3600;
		long rest = abs % 3600;
		long minutes = rest / 60;
		long seconds = rest % 60;
		if (hours > 0) {
			str = hours + "h";
		}

		return (str + minutes + "m") + seconds + "s";
	}

	@NotNull
	public static final String formatProgramDuration(@NotNull Program program) {
		// Splits the span into whole hours and whole minutes; each part appears only when positive
		// and is followed by a space. A 90-minute program gives "1h 30m " with a trailing space,
		// while one under a minute, or with stop before start, gives "".
		long duration = program.getStopTimestamp() - program.getStartTimestamp();
		TimeUnit timeUnit = TimeUnit.HOURS;
		long millis = duration / timeUnit.toMillis(1);

		long remainder = (program.getStopTimestamp() - program.getStartTimestamp()) % timeUnit.toMillis(1);
		TimeUnit timeUnit2 = TimeUnit.MINUTES;
		long millis2 = remainder / timeUnit2.toMillis(1);
		long millis3 = remainder % timeUnit2.toMillis(1);

		String sb = "";
		if (millis > 0) {
			sb = millis + "h ";
		}

		if (millis2 > 0) {
			sb = sb + millis2 + "m ";
		}
		return sb;
	}

	@NotNull
	public static final String formatSize(long bytes) {
		// Uses decimal units of 1000, not 1024, and floors to at most two decimals: 1,536,000
		// bytes is 1.536 MB and prints "1.53 MB". Anything under 1 MB, including 0 and negative
		// sizes, is shown in KB, so 500 prints "0.5 KB".
		DecimalFormat decimalFormat = new DecimalFormat("#.##");
		decimalFormat.setRoundingMode(RoundingMode.FLOOR);
		double size = (double) bytes;
		if (size / 1.0E9d >= 1.0d) {
			return decimalFormat.format(size / 1.0E9d) + " GB";
		} else if (size / 1000000.0d >= 1.0d) {
			return decimalFormat.format(size / 1000000.0d) + " MB";
		} else {
			return decimalFormat.format(size / 1000.0d) + " KB";
		}
	}

	@NotNull
	public static final String formatEpisodeDuration(@NotNull Episode episode) {
		Intrinsics.checkNotNullParameter(episode, "<this>");
		Episode.Info info = episode.getInfo();
		// Missing info counts as zero seconds and yields "". Hours and minutes are each omitted
		// when zero, with no spaces: 3600 gives "1h", 5400 gives "1h30m", and 45 gives "".
		int durationSecs = info != null ? info.getDurationSecs() : 0;
		String str = "";
		if (durationSecs > 0) {
			int hours = durationSecs / 3600;
			int minutes = durationSecs % 3600 / 60;
			if (hours > 0) {
				str = hours + "h";
			}
			if (minutes > 0) {
				str = str + minutes + "m";
			}
		}
		return str;
	}

	@NotNull
	public static final String formatMovieDuration(@NotNull MovieInfo movieInfo) {
		Intrinsics.checkNotNullParameter(movieInfo, "<this>");
		Integer durationSecs = movieInfo.getDurationSecs();
		// A null duration counts as zero and yields "", following the same hour and minute rules
		// as episode durations.
		int intValue = durationSecs != null ? durationSecs : 0;
		String str = "";
		if (intValue > 0) {
			int hours = intValue / 3600;
			int minutes = intValue % 3600 / 60;
			if (hours > 0) {
				str = hours + "h";
			}
			if (minutes > 0) {
				str = str + minutes + "m";
			}
		}
		return str;
	}

	@NotNull
	public static final String formatEventDuration(@NotNull SportsEvent sportsEvent) {
		Intrinsics.checkNotNullParameter(sportsEvent, "<this>");
		// Has the same shape as formatProgramDuration but reads Date millis. An end before the
		// start makes both parts negative, so neither is shown and the result is "".
		long time = sportsEvent.getEndTimestamp().getTime() - sportsEvent.getStartTimestamp().getTime();
		TimeUnit timeUnit = TimeUnit.HOURS;
		long millis = time / timeUnit.toMillis(1);
		long time2 = (sportsEvent.getEndTimestamp().getTime() - sportsEvent.getStartTimestamp().getTime()) % timeUnit.toMillis(1);
		TimeUnit timeUnit2 = TimeUnit.MINUTES;
		long millis2 = time2 / timeUnit2.toMillis(1);
		long millis3 = time2 % timeUnit2.toMillis(1);

		String sb = "";
		if (millis > 0) {
			sb = millis + "h ";
		}

		if (millis2 > 0) {
			sb = sb + millis2 + "m ";
		}
		return sb;
	}

	@NotNull
	public static final String buildOrderClause(@NotNull SortOrder2 sortOrder, boolean byAdded) {
		Intrinsics.checkNotNullParameter(sortOrder, "<this>");
		// A_TO_Z and Z_TO_A sort by name. DATE_ADDED and every other value sort newest first, by
		// the added column when byAdded is true and by lastModified otherwise.
		switch (sortOrder) {
			case A_TO_Z:
				return "ORDER BY name ASC";
			case Z_TO_A:
				return "ORDER By name DESC";
			case DATE_ADDED:
				return new StringBuilder("ORDER BY ").append(!byAdded ? "lastModified" : "added").append(" DESC").toString();
			default:
				return new StringBuilder("ORDER BY ").append(!byAdded ? "lastModified" : "added").append(" DESC").toString();
		}
	}

	public static final int resolveThemeAttribute(@NotNull Context context, int attr) {
		TypedValue typedValue = new TypedValue();
		// Passing true follows references to the final value. If the attribute is not in the
		// theme, typedValue stays untouched and its default data of 0 is returned.
		context.getTheme().resolveAttribute(attr, typedValue, true);
		return typedValue.data;
	}

	/**
	 * Same as storeValue: null clears the stored value.
	 */
	public static final <T> void putValue(@NotNull KeyValueStore.StoredValue storedValue, @Nullable T value) {
		storeValue(storedValue, value);
	}

	/**
	 * [storeValue] under the name the settings screen uses.
	 */
	public static final <T> void setValue(@NotNull KeyValueStore.StoredValue storedValue, @Nullable T value) {
		storeValue(storedValue, value);
	}

	// Clears the stored value for null, otherwise writes it serialized with the current time in seconds.
	public static final <T> void storeValue(@NotNull KeyValueStore.StoredValue storedValue, @Nullable T value) {
		if (value == null) {
			storedValue.remove();
			return;
		}
		// The value is serialized to JSON by the store's own serializer before writing.
		String serialized = storedValue.shelf.serializer.toJson(value);
		Intrinsics.checkNotNullParameter(serialized, "string");
		KeyValueStore keyValueStore = storedValue.shelf;
		KeyValueStore.Storage writer = keyValueStore.storage;
		String key = storedValue.key;
		Objects.requireNonNull(keyValueStore.clock);
		// The timestamp is system time in whole seconds, so 1,700,000,123,456 ms becomes
		// 1,700,000,123. The store's clock is only checked for null and is not read.
		long time = new Date().getTime() / 1000;
		Unit unit = Unit.INSTANCE;

		// The storage takes its arguments in the order time, key, serialized value.
		writer.put(time, key, serialized);
	}

    /** Shows message as a short toast in the view's context. */
    public static final void showMessage(@NotNull android.view.View view, @NotNull String message) {
        android.widget.Toast.makeText(view.getContext(), message, android.widget.Toast.LENGTH_SHORT).show();
    }
}
