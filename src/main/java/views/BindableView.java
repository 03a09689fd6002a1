package views;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BindableView extends androidx.databinding.BaseObservable {

    protected BindableView(SavedState savedState) {
    }

    public static class SavedState implements Parcelable {

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }
    }
}
