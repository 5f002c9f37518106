/*
 * Carries a record of seven fields through a Parcel: writeToParcel writes them, and the Creator
 * exposed as CREATOR rebuilds a DataSwitch by reading them back in the same order.
 */
package net.raltatia.accessibility_shortcut.model

import android.os.Parcel
import android.os.Parcelable

data class DataSwitch(
    var recno: Int = 0,
    var packageName: String = "",
    var activityName: String = "",
    var targetSwitch: String = "",
    var shortcutName: String = "",
    var integrationId: String = "",
    var lockScreen: Int = 0
) : Parcelable {
    /**
     * Field order here is the wire format, so adding or reordering fields needs the same change in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(recno)
        parcel.writeString(packageName)
        parcel.writeString(activityName)
        parcel.writeString(targetSwitch)
        parcel.writeString(shortcutName)
        parcel.writeString(integrationId)
        parcel.writeInt(lockScreen)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DataSwitch> {
        override fun createFromParcel(parcel: Parcel): DataSwitch {
            // Reads follow writeToParcel's order of Int, five strings, Int; a null string in the
            // parcel makes the !! throw.
            return DataSwitch(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<DataSwitch?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataSwitch> = Creator()
    }
}
