/*
 * Material date picker validator that accepts only dates within an inclusive min–max range, stored
 * as Long values, and survives being parcelled.
 */
package com.PelviBex.RssLite.util

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints

/** Accepts dates between [min] and [max], inclusive. */
class RangeValidator(private val min: Long, private val max: Long) :
    CalendarConstraints.DateValidator {

    /**
     * Reads min then max, the same order writeToParcel writes them; swapping either side would
     * exchange the bounds.
     */
    constructor(parcel: Parcel) : this(parcel.readLong(), parcel.readLong())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(min)
        dest.writeLong(max)
    }

    override fun describeContents(): Int = 0

    override fun isValid(date: Long): Boolean {
        return min <= date && max >= date
    }

    /**
     * Android finds a Parcelable's creator through the static CREATOR field, so the companion
     * object must keep that name.
     */
    companion object CREATOR : Parcelable.Creator<RangeValidator> {
        override fun createFromParcel(parcel: Parcel): RangeValidator {
            return RangeValidator(parcel)
        }

        override fun newArray(size: Int): Array<RangeValidator?> {
            return arrayOfNulls(size)
        }
    }
}
