/*
 * Holds the data for one interactive snippet. Gson fills the annotated constructor properties from
 * a response, and the unannotated ones carry view-side state that callers read and write through
 * getter and setter pairs. Every constructor parameter has a default, so Kotlin also generates a
 * no-argument constructor, and keys missing from the JSON keep those defaults. The hand-written
 * equals, hashCode and toString cover all 32 properties, including the mutable view state, so an
 * instance's equality and hash change whenever a setter runs.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

class InteractiveSnippetDataType1(

    @SerializedName("state") @Expose
    private var state: Int? = null,

    @SerializedName("title") @Expose
    private val title: TextData? = null,

    @SerializedName("subtitle1") @Expose
    private val subtitle1: TextData? = null,

    @SerializedName("subtitle2") @Expose
    private val subtitle2: TextData? = null,

    @SerializedName("button") @Expose
    private var button: ButtonData? = null,

    @SerializedName("button_animating") @Expose
    private val buttonAnimating: ButtonData? = null,

    @SerializedName("audio_url") @Expose
    private val audioUrl: String? = null,

    @SerializedName("radio_button_1") @Expose
    private val radioButton1: RadioButtonData? = null,

    @SerializedName("radio_button_2") @Expose
    private val radioButton2: RadioButtonData? = null,

    @SerializedName("image_default") @Expose
    private val imageDefault: ImageData? = null,

    @SerializedName("image_1") @Expose
    private val image1: ImageData? = null,

    @SerializedName("image_2") @Expose
    private val image2: ImageData? = null,

    @SerializedName("bg_image") @Expose
    private val bgImage: ImageData? = null,

    @SerializedName("corner_radius") @Expose
    private val cornerRadius: Int? = null,

    @SerializedName("gradient") @Expose
    private val gradientColor: GradientColorData? = null,

    @SerializedName("bg_animation") @Expose
    private val bgAnimation: AnimationData? = null,

    @SerializedName("success_actions") @Expose
    private var successActions: List<ActionItemData>? = null,

    @SerializedName("success_action") @Expose
    private var successAction: ActionItemData? = null,

    @SerializedName("image_translate") @Expose
    private var imageTranslate: ImageData? = null,

    @SerializedName("is_translation_enabled") @Expose
    private var isTranslationEnabled: Boolean= false,

    @SerializedName("progress_list") @Expose
    private var progressList:List<Int>? = null,

    @SerializedName("id") @Expose
    private val snippetId: String? = null,

    private var animationPlayed: Boolean = false,
    private var fallback: Boolean = true,
    private var shouldCallApi: Boolean = false,
    private var isMediaPrepared: Boolean =false,
    private var headUrl:String? = null,
    private var currentSelection:String? = null,
    private var buttonState:String="not_tossed",
    private var isPaused:Boolean = false,
    private var animatedValue: Float? = null,
    private var wasAnimating: Boolean? = null,
    ) : BaseSnippetData(),ActionDataProvider,RecyclerItemData,Identifiable,RvHelperMarker{

    companion object DEFAULT

    fun getGradientColorData() = gradientColor

    override val titleData: TextData?
        get() = title


    // Maps to the JSON key "subtitle1"; subtitle2Data below maps to "subtitle2".
    override val subtitleData: TextData?
        get() = subtitle1


    override val subtitle2Data: TextData?
        get() = subtitle2


    fun getSuccessAction() = successAction

    // Returns the "button" object; getAnimateButton returns the separate "button_animating"
    // object, and nothing here switches between them.
    fun getDefaultButton() = button

    fun getRadioButton1() = radioButton1

    fun getRadioButton2() = radioButton2

    // Taken from the JSON key "id" and null when that key is absent.
    override val id: String?
        get() = snippetId
    fun getAnimationPlayed()=animationPlayed

    // Changing this flag changes the result of equals and hashCode, because both include
    // animationPlayed.
    fun setAnimationPlayed(animationPlayed: Boolean){
        this.animationPlayed=animationPlayed
    }

    fun getAnimateButton() = buttonAnimating

    fun getAudioUrl() = audioUrl

    // Starts false and changes only through setShouldCallApi.
    fun getShouldCallApi()=shouldCallApi

    fun getHeadUrl()=headUrl

    // headUrl has no JSON mapping, so it stays null until this setter is called.
    fun setHeadUrl(headUrl:String?){
        this.headUrl=headUrl
    }

    fun isMediaPrepared()=isMediaPrepared

    fun setMediaPrepared(isMediaPrepared:Boolean){
        this.isMediaPrepared=isMediaPrepared
    }

    fun getCurrentSelection()=currentSelection

    fun setCurrentSelection(selection:String?){
        this.currentSelection=selection
    }

    // Every new instance starts with "not_tossed". Any other value comes only from setButtonState,
    // which accepts any non-null string.
    fun getButtonState() = buttonState

    fun setButtonState(buttonState: String){
        this.buttonState = buttonState
    }

    // Returns the deserialized "progress_list" as is, or null when the key is missing.
    fun getProgressList()=progressList

    fun getWasAnimating()=wasAnimating



    // wasAnimating has three states: null until first set, then true or false. Passing null puts
    // it back to the unset state.
    fun setWasAnimating(wasAnimating: Boolean?){
        this.wasAnimating = wasAnimating
    }

    // Unlike the other flags, fallback starts as true.
    fun getFallback()=fallback

    fun setFallback(fallback:Boolean){
        this.fallback= fallback
    }

    fun getImageTranslate() = imageTranslate

    fun isTranslationEnabled() = isTranslationEnabled

    fun getImage1() = image1

    fun getImage2() = image2

    fun getBgImage() = bgImage

    fun setShouldCallApi(shouldCallApi: Boolean){
        this.shouldCallApi = shouldCallApi
    }

    // Replaces only the single "success_action" value. The "success_actions" list is left as it
    // was.
    fun setSuccessAction(successAction: ActionItemData?){
        this.successAction=successAction
    }

    // Compares server data and view state alike. A copy whose animationPlayed, buttonState or
    // currentSelection was changed by a setter is therefore not equal to the original, even with
    // identical JSON content.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InteractiveSnippetDataType1) return false

        // Kotlin's != on nullable types checks for null first and then calls equals, so two null
        // values count as equal here and on every line below.
        if (state != other.state) return false
        if (title != other.title) return false
        if (subtitle1 != other.subtitle1) return false
        if (subtitle2 != other.subtitle2) return false
        if (button != other.button) return false
        if (buttonAnimating != other.buttonAnimating) return false
        if (audioUrl != other.audioUrl) return false
        if (radioButton1 != other.radioButton1) return false
        if (radioButton2 != other.radioButton2) return false
        if (imageDefault != other.imageDefault) return false
        if (image1 != other.image1) return false
        if (image2 != other.image2) return false
        if (bgImage != other.bgImage) return false
        if (cornerRadius != other.cornerRadius) return false
        if (gradientColor != other.gradientColor) return false
        if (bgAnimation != other.bgAnimation) return false
        if (successActions != other.successActions) return false
        if (successAction != other.successAction) return false
        if (imageTranslate != other.imageTranslate) return false
        if (isTranslationEnabled != other.isTranslationEnabled) return false
        if (progressList != other.progressList) return false
        if (snippetId != other.snippetId) return false
        if (animationPlayed != other.animationPlayed) return false
        if (fallback != other.fallback) return false
        if (shouldCallApi != other.shouldCallApi) return false
        if (isMediaPrepared != other.isMediaPrepared) return false
        if (headUrl != other.headUrl) return false
        if (currentSelection != other.currentSelection) return false
        if (buttonState != other.buttonState) return false
        if (isPaused != other.isPaused) return false
        if (animatedValue != other.animatedValue) return false
        if (wasAnimating != other.wasAnimating) return false

        return true
    }

    // Folds each property in the same order as equals: the running value is multiplied by 31 and
    // the property's hash is added, with null counting as 0. For example, if every property before
    // isTranslationEnabled is null, the result is 0 up to that point, and a false flag then gives
    // 31 * 0 + 1237 = 1237. Int overflow wraps around, which hashCode allows.
    override fun hashCode(): Int {
        // hashCode on a nullable Int resolves to Kotlin's Any?.hashCode(), which gives 0 for null,
        // so no elvis is needed for this first property.
        var result = state.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle1?.hashCode() ?: 0)
        result = 31 * result + (subtitle2?.hashCode() ?: 0)
        result = 31 * result + (button?.hashCode() ?: 0)
        result = 31 * result + (buttonAnimating?.hashCode() ?: 0)
        result = 31 * result + (audioUrl?.hashCode() ?: 0)
        result = 31 * result + (radioButton1?.hashCode() ?: 0)
        result = 31 * result + (radioButton2?.hashCode() ?: 0)
        result = 31 * result + (imageDefault?.hashCode() ?: 0)
        result = 31 * result + (image1?.hashCode() ?: 0)
        result = 31 * result + (image2?.hashCode() ?: 0)
        result = 31 * result + (bgImage?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (gradientColor?.hashCode() ?: 0)
        result = 31 * result + (bgAnimation?.hashCode() ?: 0)
        result = 31 * result + (successActions?.hashCode() ?: 0)
        result = 31 * result + (successAction?.hashCode() ?: 0)
        result = 31 * result + (imageTranslate?.hashCode() ?: 0)
        // Non-null Booleans hash directly: false gives 1237 and true gives 1231.
        result = 31 * result + isTranslationEnabled.hashCode()
        result = 31 * result + (progressList?.hashCode() ?: 0)
        result = 31 * result + (snippetId?.hashCode() ?: 0)
        result = 31 * result + animationPlayed.hashCode()
        result = 31 * result + fallback.hashCode()
        result = 31 * result + shouldCallApi.hashCode()
        result = 31 * result + isMediaPrepared.hashCode()
        result = 31 * result + (headUrl?.hashCode() ?: 0)
        result = 31 * result + (currentSelection?.hashCode() ?: 0)
        // buttonState is non-nullable, so it is hashed without a null fallback.
        result = 31 * result + buttonState.hashCode()
        result = 31 * result + isPaused.hashCode()
        result = 31 * result + (animatedValue?.hashCode() ?: 0)
        result = 31 * result + (wasAnimating?.hashCode() ?: 0)

        return result
    }

    // Some labels differ from the property names. For example, title prints as titleData, audioUrl
    // as audioData, successActions as successList and snippetId as id, so search logs by these
    // labels.
    override fun toString(): String {
        return """InteractiveSnippetDataType1(state=$state, titleData=$title, subtitleData=$subtitle1, subtitle2Data=$subtitle2, defaultButton=$button, animateButton=$buttonAnimating, audioData=$audioUrl, radioButton1=$radioButton1, radioButton2=$radioButton2, imageDefault=$imageDefault, image1=$image1, image2=$image2, bgImageData=$bgImage, cornerRadius=$cornerRadius, gradientColorData=$gradientColor, bgAnimation=$bgAnimation, successList=$successActions, successAction=$successAction, imageTranslate=$imageTranslate, isTranslationEnabled=$isTranslationEnabled, progressList=$progressList, id=$snippetId, animationPlayed=$animationPlayed, fallback=$fallback, shouldCallApi=$shouldCallApi, isMediaPrepared=$isMediaPrepared, headUrl=$headUrl, currentSelection=$currentSelection, buttonState=$buttonState, isPaused=$isPaused, animatedValue=$animatedValue, wasAnimating=$wasAnimating)"""
    }
}
