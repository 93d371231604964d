/*
 * Parcels a map from String keys to Bundles on top of the superclass's saved state. The
 * constructor reads the superclass part, then a count, a key array and a Bundle array, and pairs
 * them by index into states. writeToParcel writes the count, keys and bundles in the same order,
 * so the two methods must change together.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import q.i_2;

public final class ExtendableSavedState extends r0.a_2
{
	public static final Creator<ExtendableSavedState> CREATOR = new ClassLoaderCreator<ExtendableSavedState>()
	{
		public ExtendableSavedState createFromParcel(Parcel inParcel, ClassLoader classLoader) { return new ExtendableSavedState(inParcel, classLoader); }
		public ExtendableSavedState createFromParcel(Parcel inParcel) { return new ExtendableSavedState(inParcel, null); }
		public ExtendableSavedState[] newArray(int size) { return new ExtendableSavedState[size]; }
	};

	public final i_2<String, Bundle> states;

	public ExtendableSavedState(Parcel in, ClassLoader loader)
	{
		super(in, loader);

		int size = in.readInt();
		// The arrays are sized from the count just read, because readStringArray and
		// readTypedArray fill an array that the caller supplies and whose length must match what
		// was written.
		String[] keys = new String[size];

		in.readStringArray(keys);

		Bundle[] states = new Bundle[size];

		in.readTypedArray(states, Bundle.CREATOR);

		this.states = new i_2<>(size);

		for (int i=0; i < size; i++) {
			this.states.put(keys[i], states[i]);
		}
	}

	// Not usable; always throws.
	public ExtendableSavedState()
	{
		throw null;
	}

	public String toString()
	{
		return "ExtendableSavedState{" +
				Integer.toHexString(System.identityHashCode(this)) +
				" states=" + this.states +
				"}";
	}

	public void writeToParcel(Parcel out, int flags)
	{
		out.writeParcelable(i, flags);

		// Write state length and entries
		int size = this.states.k;
		out.writeInt(size);

		String[] keys = new String[size];
		Bundle[] states = new Bundle[size];

		for(int i=0; i < size; i++) {
			keys[i] = this.states.i(i);
			states[i] = this.states.k(i);
		}

		out.writeStringArray(keys);
		out.writeTypedArray(states, 0);
	}
}
