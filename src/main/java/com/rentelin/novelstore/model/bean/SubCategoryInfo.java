/*
 * Holds a major category with its minor categories' names and ids. It travels as a Parcelable
 * whose write and read run in the same fixed order: id, major, then the two lists, e.g.
 * mins.get(2) belongs with minIds.get(2).
 */
package com.rentelin.novelstore.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

// A major category with its minor names and ids, index-aligned; travels in an Intent.
public class SubCategoryInfo implements Parcelable {
    private String id, major;
    private List<String> mins, minIds;

    public SubCategoryInfo() {
    }

    /**
     * Must stay in the same order as writeToParcel, or the strings land in the wrong fields.
     */
    protected SubCategoryInfo(Parcel in) {
        id = in.readString();
        major = in.readString();
        mins = in.createStringArrayList();
        minIds = in.createStringArrayList();
    }

    public static final Creator<SubCategoryInfo> CREATOR = new Creator<SubCategoryInfo>() {
        @Override
        public SubCategoryInfo createFromParcel(Parcel in) { return new SubCategoryInfo(in); }

        @Override
        public SubCategoryInfo[] newArray(int size) { return new SubCategoryInfo[size]; }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(major);
        dest.writeStringList(mins);
        dest.writeStringList(minIds);
    }

    /**
     * Zero because no file descriptors are written.
     */
    @Override
    public int describeContents() { return 0; }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getMajor() { return major; }
    public void setMajor(String major) { this.major = major; }
    public List<String> getMins() { return mins; }
    public void setMins(List<String> mins) { this.mins = mins; }
    public List<String> getMinIds() { return minIds; }
    public void setMinIds(List<String> minIds) { this.minIds = minIds; }
}
