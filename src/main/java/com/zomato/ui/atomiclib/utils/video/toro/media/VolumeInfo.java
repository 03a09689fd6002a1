/*
 * Pairs a mute flag with a float volume as a value that can be put in a Parcel. It has no setters,
 * so both fields are fixed once it is constructed.
 */
package com.zomato.ui.atomiclib.utils.video.toro.media;

import android.os.Parcel;
import android.os.Parcelable;

public final class VolumeInfo implements Parcelable
{
	private boolean muted;
	private float volume;
	
	public VolumeInfo(boolean muted, float volume) {
		this.muted = muted;
		this.volume = volume;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o) return true;
		if(null == o || VolumeInfo.class != o.getClass())
		{
			return false;
		}
		VolumeInfo info = (VolumeInfo) o;
		// Float.compare treats NaN as equal to itself and treats 0.0f and -0.0f as different
		// values.
		return muted == info.muted && Float.compare(info.volume, volume) == 0;
	}
	
	@Override
	public int hashCode()
	{
		// Being muted adds 31, and a nonzero volume adds its raw float bits; 0.0f and -0.0f both
		// compare equal to 0.0f here, so either zero adds nothing.
		int result = muted ? 31 : 0;
		result = volume != 0.0f ? result + Float.floatToIntBits(volume) : result;
		return result;
	}
	
	@Override
	public String toString()
	{
		return "Vol{mute=" + muted + ", volume=" + volume + "}";
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The flag is written as a single byte of 1 or 0, and the reader treats any nonzero byte
		// as muted.
		dest.writeByte(this.muted ? (byte)1 : (byte)0);
		dest.writeFloat(this.volume);
	}
	
	protected VolumeInfo(Parcel in)
	{
		this.muted = in.readByte() != 0;
		this.volume = in.readFloat();
	}
	
	public static final Creator<VolumeInfo> CREATOR = new ClassLoaderCreator<VolumeInfo>()
	{
		@Override
		public VolumeInfo createFromParcel(Parcel source, ClassLoader loader)
		{
			return new VolumeInfo(source);
		}

		@Override
		public VolumeInfo createFromParcel(Parcel source)
		{
			return new VolumeInfo(source);
		}

		@Override
		public VolumeInfo[] newArray(int size)
		{
			return new VolumeInfo[size];
		}
	};
}
