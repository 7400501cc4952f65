/*
 * Pairs a name with a value, read from JSON through NameValuePairDeserializer and passed between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel must keep the same
 * order, name then value, or the two fields swap on the way back.
 */
package ru.lorvimex.tds.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import ru.lorvimex.tds.sdk.json.NameValuePairDeserializer;

@JsonDeserialize(using = NameValuePairDeserializer.class)
@SuppressWarnings("WeakerAccess")
public class NameValuePair implements Parcelable {
  public static final Parcelable.Creator<NameValuePair> CREATOR = new Parcelable.Creator<NameValuePair>() {
    @Override
    public NameValuePair createFromParcel(Parcel in) {
      return new NameValuePair(in);
    }

    @Override
    public NameValuePair[] newArray(int size) {
      return new NameValuePair[size];
    }
  };
  public String value;

  public String name;

  public NameValuePair(Parcel in) {
    this.name = in.readString();
    this.value = in.readString();
  }

  public NameValuePair(String name, String value) {
    this.name = name;
    this.value = value;
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so the contents flag stays zero.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name);
    dest.writeString(value);
  }
}
