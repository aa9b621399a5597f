/*
 * Holds one contact's name, number and image resource id, and makes it Parcelable by hand.
 * writeToParcel writes the fields in declaration order, and CREATOR must read them back in exactly
 * that order.
 */
package com.main.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ContactModel(
    val name: String,
    val number: String,
    val callImage: Int
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(number)
        dest.writeInt(callImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactModel> {
        /**
         * readString()!! throws if a null string was written in either string slot.
         */
        override fun createFromParcel(parcel: Parcel): ContactModel {
            return ContactModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        /**
         * Needed by the Parcelable contract for reading arrays; the slots start as null.
         */
        override fun newArray(size: Int): Array<ContactModel?> {
            return arrayOfNulls(size)
        }
    }
}
