/*
 * Holds a media window index and a playback position in microseconds as a mutable value that can
 * be put in a Parcel. Two instances are equal when both fields match, and the copy constructor
 * lets a caller take a snapshot before changing the original. writeToParcel writes the int and
 * then the long, and the Parcel constructor reads them back in that same order.
 */
package com.zomato.ui.atomiclib.utils.video.toro.media;

import android.os.Parcel;
import android.os.Parcelable;

/** Container for both current Player Position and current Window Info */
public class PlaybackInfo implements Parcelable {
    /** The media window index to play back. */
    private int windowIndex;

    /** The playback position in the playing window. */
    private long positionUs;

    public PlaybackInfo(int windowIndex, long positionUs) {
        this.windowIndex = windowIndex;
        this.positionUs = positionUs;
    }

    public PlaybackInfo() {
        // reset() puts back these same two defaults, so a reset instance equals a newly built one.
        this(-1, -9223372036854775807L);
    }

    /**
     * Copies through the getters, and a null argument throws NullPointerException.
     */
    public PlaybackInfo(PlaybackInfo state) {
        this(state.getWindowIndex(), state.getPositionUs());
    }

    public long getPositionUs() {
        return positionUs;
    }

    public int getWindowIndex() {
        return windowIndex;
    }

    public void reset() {
        windowIndex = -1;
        positionUs = -9223372036854775807L;
    }

    public void setPositionUs(long positionUs) {
        this.positionUs = positionUs;
    }

    public void setWindowIndex(int windowIndex) {
        this.windowIndex = windowIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlaybackInfo)) return false;

        PlaybackInfo state = (PlaybackInfo) o;

        return windowIndex == state.windowIndex && positionUs == state.positionUs;
    }

    @Override
    public int hashCode() {
        int result = windowIndex;
        // Folds the 64-bit position into 32 bits by XOR-ing its high and low halves, the same way
        // Long.hashCode does.
        result = 31 * result + (int) (positionUs ^ (positionUs >>> 32));
        return result;
    }

    @Override public String toString() {
        return "State{" +
            "window=" + windowIndex +
            ", position=" + positionUs +
            '}';
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.windowIndex);
        dest.writeLong(this.positionUs);
    }

    /**
     * Reads in the order writeToParcel writes; changing one order without the other would corrupt
     * both values.
     */
    protected PlaybackInfo(Parcel in) {
        this.windowIndex = in.readInt();
        this.positionUs = in.readLong();
    }

    /**
     * Both createFromParcel variants ignore the class loader and read the same two fields.
     */
    public static final Creator<PlaybackInfo> CREATOR = new ClassLoaderCreator<PlaybackInfo>() {
        @Override public PlaybackInfo createFromParcel(Parcel source, ClassLoader loader) {
            return new PlaybackInfo(source);
        }

        @Override public PlaybackInfo createFromParcel(Parcel source) {
            return new PlaybackInfo(source);
        }

        @Override public PlaybackInfo[] newArray(int size) {
            return new PlaybackInfo[size];
        }
    };
}
