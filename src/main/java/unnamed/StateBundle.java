/*
 * Carries a named state record with a timestamp, an error status, an extras bundle and four text
 * fields. It flattens them into a Parcel as numbered fields, 1 to 8, inside one object header.
 * CREATOR supplies the way back from a Parcel, so its reading order must match these field
 * numbers.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class StateBundle extends BaseParcelable {
  public static final Parcelable.Creator<StateBundle> CREATOR;
  public final String name;
  /**
   * Unlike the other fields, timestamp and status are not final and can be changed after
   * construction.
   */
  public long timestamp;
  public AdError status;
  public final Bundle extras;
  public final String title;
  public final String description;
  public final String source;
  public final String target;

  public StateBundle(String name, long timestamp, AdError status, Bundle extras, String title, String description, String source, String target) {
    this.name = name;
    this.timestamp = timestamp;
    this.status = status;
    this.extras = extras;
    this.title = title;
    this.description = description;
    this.source = source;
    this.target = target;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The returned value is handed to endObjectHeader after the last field, so every field write
    // must stay between these two calls.
    int objectHeader = ParcelHelper.beginObjectHeader(parcel, 20293);
    ParcelHelper.writeString(parcel, 1, name);
    long timestamp = this.timestamp;
    // The long is written by hand as a header for field 2 that declares 8 bytes, which is the size
    // of a long, followed by the value.
    ParcelHelper.writeFieldHeader(parcel, 2, 8);
    parcel.writeLong(timestamp);
    ParcelHelper.writeParcelable(parcel, 3, status, flags);
    ParcelHelper.writeBundle(parcel, 4, extras);
    ParcelHelper.writeString(parcel, 5, title);
    ParcelHelper.writeString(parcel, 6, description);
    ParcelHelper.writeString(parcel, 7, source);
    ParcelHelper.writeString(parcel, 8, target);
    ParcelHelper.endObjectHeader(parcel, objectHeader);
  }

  static {
    // Android looks up this static CREATOR field to rebuild instances from a Parcel.
    CREATOR = new ParcelCreator(23);
  }
}
