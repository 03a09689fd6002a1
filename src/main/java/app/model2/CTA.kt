/*
 * Describes a tappable button or label for the UI kit, read by Gson from server JSON and rebuilt
 * after it crosses a Parcel. Server-styled strings sit beside Int fields set in code, and six more
 * settings are body properties with private setters. writeToParcel and CREATOR.createFromParcel
 * are a matched pair: the reader takes values strictly in the writer's order, so adding, removing
 * or reordering a field on one side shifts every later read. The nested action, clickForwardKey
 * and iconFont go through their own parcel code inside this same stream.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.hpuikit.models.CTAAction
import com.google.gson.annotations.SerializedName

/**
 * imageUrl accepts either JSON key, "IconImage" or "ImagePath". The Int fields (colours and
 * drawable ids set in code) have no SerializedName, so Gson maps them by field name, and they are
 * still parceled.
 */
data class CTA(
    @SerializedName("Text")
    val text: String? = null,

    @SerializedName("TextColor")
    val textColor: String? = null,

    @SerializedName("IconText")
    val imageText: String? = null,

    @SerializedName(value="IconImage", alternate= ["ImagePath"])
    val imageUrl: String? = null,

    @SerializedName("BgColor")
    val bgColor: String? = null,

    @SerializedName("BorderColor")
    val borderColor: String? = null,

    @SerializedName("Gradient")
    val gradient: List<String>? = null,

    @SerializedName("Action")
    val action: Action2? = null,

    @SerializedName("TrackingParams")
    val trackingParams: TrackingParams? = null,


    val textColorInt: Int? = null,

    val bgColorInt: Int? = null,

    val imageIcon: Int? = null,

    val imageColor: Int? = null,

    @SerializedName("Title")
    val title: String? = null,

    @SerializedName("TitleColor")
    val titleColor: String? = null,

    @SerializedName("Image")
    val image: String? = null,

    @SerializedName("Color")
    val color: String? = null,

    @SerializedName("BackgroundColor")
    val backgroundColor: String? = null,

    @SerializedName("BackgroundStartColor")
    val backgroundStartColor: String? = null,

    @SerializedName("BackgroundEndColor")
    val backgroundEndColor: String? = null,

    @SerializedName("ClickForwardKey")
    val clickForwardKey: CTAAction? = null,

    val rightIcon: Int? = null,

    val leadingIcon: Int? = null,

    val rightIconTint: Int? = null,

    @SerializedName("SubTitle")
    val subtitle: String? = null,

    @SerializedName("Label")
    val label: String? = null,

    @SerializedName("TextSize")
    val textSize: Int? = null,

    @SerializedName("IconFont")
    val iconFont: com.elsavo.app.hpuikit.models.HPIconFont? = null
):Parcelable{
    /** The icon font code (IconText) under the text-image widget's name. */
    val iconCode: String? get() = imageText

    /** The padding in dp, on every side, that a tag asks for. */
    @SerializedName("Padding")
    var padding: Float? = null
        // Gson can fill this through reflection despite the private setter. Inside the class, only
        // the apply block in CREATOR assigns it.
        private set

    /** A button shown greyed out that takes no tap until the sheet enables it (the widget sheet's primary CTA). */
    @SerializedName("IsDisabled")
    var isDisabled: Boolean? = null
        private set

    /** The button's state that the server sets ("DISABLED" shows it greyed out), as the new-ticket screen's CTA reads it. */
    @SerializedName("ButtonState")
    var buttonState: String? = null
        private set

    /** The opacity (0 to 1) of bgColor, and the corner radius in dp, of the full-page pop-up's button. */
    @SerializedName("BgColorAlpha")
    var bgColorAlpha: Float? = null
        private set

    @SerializedName("CornerRadius")
    var cornerRadius: Float? = null
        private set

    @SerializedName("SubtextColor")
    var subtextColor: String? = null
        private set

    /**
     * This order is the parcel format: six strings, the gradient list, the flagged action,
     * trackingParams, four flagged ints, then the kit's seven strings, the flagged
     * clickForwardKey, three more flagged ints, then subtitle, label, textSize and iconFont, then padding, isDisabled,
     * buttonState, bgColorAlpha, cornerRadius and subtextColor. createFromParcel must read them in exactly
     * this sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString encodes null itself, so these strings need no presence flag.
        dest?.writeString(text)
        dest?.writeString(textColor)
        dest?.writeString(imageText)
        dest?.writeString(imageUrl)
        dest?.writeString(bgColor)
        dest?.writeString(borderColor)
        // writeStringList keeps a null list distinct from an empty one, and createStringArrayList
        // gives back a new ArrayList.
        dest?.writeStringList(gradient)
        // action is written by its own writeToParcel with no class name, so this one-int flag
        // tells the reader whether Action2.createFromParcel must run.
        if (action!=null){
            dest?.writeInt(1)
            action?.writeToParcel(dest,0)
        }else{
            dest?.writeInt(0)
        }
        // writeValue stores a type tag before the value, so null needs no separate flag, and
        // readValue with the TrackingParams class loader restores it.
        dest?.writeValue(trackingParams)

        // An example of the flag pattern: textColorInt 7 writes 1 then 7. Null writes only 0; the
        // reader sees 0, skips the value read and passes null.
        if (textColorInt!=null){
            dest?.writeInt(1)
            dest?.writeInt(textColorInt!!)
        }else{
            dest?.writeInt(0)
        }
        if (bgColorInt!=null){
            dest?.writeInt(1)
            dest?.writeInt(bgColorInt!!)
        }else{
            dest?.writeInt(0)
        }
        if (imageIcon!=null){
            dest?.writeInt(1)
            dest?.writeInt(imageIcon!!)
        }else{
            dest?.writeInt(0)
        }
        if (imageColor!=null){
            dest?.writeInt(1)
            dest?.writeInt(imageColor!!)
        }else{
            dest?.writeInt(0)
        }
        dest.writeString(title)
        dest.writeString(titleColor)
        dest.writeString(image)
        dest.writeString(color)
        dest.writeString(backgroundColor)
        dest.writeString(backgroundStartColor)
        dest.writeString(backgroundEndColor)
        // This is the same flag-then-own-writeToParcel pattern as action. The reader calls
        // CTAAction.createFromParcel only when the flag is nonzero.
        if (clickForwardKey != null) {
            dest.writeInt(1)
            clickForwardKey.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // The list order rightIcon, leadingIcon, rightIconTint must match the three flagged reads
        // in createFromParcel, because each flag-and-value pair is read by position.
        for (value in listOf(rightIcon, leadingIcon, rightIconTint)) {
            if (value != null) {
                dest.writeInt(1)
                dest.writeInt(value)
            } else {
                dest.writeInt(0)
            }
        }
        dest.writeString(subtitle)
        dest.writeString(label)
        // textSize, padding, isDisabled, bgColorAlpha and cornerRadius all use writeValue. Its
        // type tag lets readValue return null for an absent value, and the casts in
        // createFromParcel expect that tag to match Int, Float or Boolean.
        dest.writeValue(textSize)
        // writeParcelable records iconFont's class name, or a null marker, so readParcelable can
        // rebuild it with the HPIconFont class loader.
        dest.writeParcelable(iconFont, 0)
        dest.writeValue(padding)
        dest.writeValue(isDisabled)
        dest.writeString(buttonState)
        dest.writeValue(bgColorAlpha)
        dest.writeValue(cornerRadius)
        dest.writeString(subtextColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    // This prints fields only up to rightIconTint. subtitle, label, textSize, iconFont and the
    // body properties do not appear in its output.
    override fun toString(): String {
        return "CTA(text=$text, textColor=$textColor, imageText=$imageText, imageURL=$imageUrl, bgColor=$bgColor, borderColor=$borderColor, gradient=$gradient, action=$action, trackingParams=$trackingParams, textColorInt=$textColorInt, bgColorInt=$bgColorInt, imageIcon=$imageIcon, imageColor=$imageColor, title=$title, titleColor=$titleColor, image=$image, color=$color, backgroundColor=$backgroundColor, backgroundStartColor=$backgroundStartColor, backgroundEndColor=$backgroundEndColor, clickForwardKey=$clickForwardKey, rightIcon=$rightIcon, leadingIcon=$leadingIcon, rightIconTint=$rightIconTint)"
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CTA?> = object : Parcelable.Creator<CTA?> {
            override fun newArray(size: Int): Array<CTA?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(`in`: Parcel): CTA? {
                return CTA(
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.createStringArrayList(),
                    if (`in`.readInt()!=0) Action2.createFromParcel(`in`) else null,
                    `in`.readValue(TrackingParams::class.java.classLoader) as TrackingParams?,
                    if (`in`.readInt()!=0) `in`.readInt() else null,
                    if (`in`.readInt()!=0) `in`.readInt() else null,
                    if (`in`.readInt()!=0) `in`.readInt() else null,
                    if (`in`.readInt()!=0) `in`.readInt() else null,
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    if (`in`.readInt()!=0) CTAAction.createFromParcel(`in`) else null,
                    if (`in`.readInt()!=0) `in`.readInt() else null,
                    if (`in`.readInt()!=0) `in`.readInt() else null,
                    if (`in`.readInt()!=0) `in`.readInt() else null,
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readValue(Int::class.java.classLoader) as Int?,
                    `in`.readParcelable(com.elsavo.app.hpuikit.models.HPIconFont::class.java.classLoader)
                ).apply {
                    // These body properties have private setters, so they cannot pass through the
                    // constructor. The companion object can still assign them. They are read last
                    // because writeToParcel writes them after iconFont.
                    padding = `in`.readValue(Float::class.java.classLoader) as Float?
                    isDisabled = `in`.readValue(Boolean::class.java.classLoader) as Boolean?
                    buttonState = `in`.readString()
                    bgColorAlpha = `in`.readValue(Float::class.java.classLoader) as Float?
                    cornerRadius = `in`.readValue(Float::class.java.classLoader) as Float?
                    subtextColor = `in`.readString()
                }
            }
        }
    }

}
