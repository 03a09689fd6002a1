/*
 * Holds one tips snippet as a Gson-bound value, with each @SerializedName key filling the outer
 * class or its nested containers: a right-side title and button, selected and unselected styles,
 * and amount ranges with titles. Every class overrides equals, hashCode and toString by hand over
 * its constructor properties, so instances built from identical JSON compare equal and hash alike,
 * nested lists included. The outer class also implements the snippet, recycler-item and background
 * interfaces, so list and background code can treat it as one item.
 */
package com.zomato.ui.lib.organisms.snippets.tips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData

import java.io.Serializable

/**
 * Every property is nullable with a null default, so a missing JSON key leaves null instead of
 * failing; bgColor is the only var here, and changing it while the object sits in a hashed
 * collection changes its hash.
 */
class TipsSnippetDataType2(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("tip_buttons") @Expose val pillButtons: List<ZTipPillViewData>? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("right_container") @Expose val rightContainer: RightContainer? = null,
    @SerializedName("states") @Expose val states: List<StateContainer>? = null,
    @SerializedName("disable_deselect") @Expose val disableDeselect: Boolean? = null,
    @SerializedName("assistive_text_helper") @Expose private val assistiveTextHelperData: AssistiveTextHelperData? = null,
    @SerializedName("currency") @Expose val currency: String? = null
) : BaseSnippetData(), RecyclerItemData, BackgroundColorable, BackgroundStyled {

    /**
     * Compares all nine constructor properties, including private assistiveTextHelperData, which
     * Kotlin lets this method read on other because privacy is per class; lists compare element by
     * element in order, so the same pills in another order make two snippets unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TipsSnippetDataType2) return false

        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (pillButtons != other.pillButtons) return false
        if (bgColor != other.bgColor) return false
        if (rightContainer != other.rightContainer) return false
        if (states != other.states) return false
        if (disableDeselect != other.disableDeselect) return false
        if (assistiveTextHelperData != other.assistiveTextHelperData) return false
        if (currency != other.currency) return false

        return true
    }

    /**
     * Folds the same nine properties with the multiply-by-31 scheme so equal snippets hash alike;
     * a null property adds 0 through Kotlin's nullable hashCode, so a snippet with every property
     * null hashes to 0, as 31 times 0 plus 0 stays 0 at each step.
     */
    override fun hashCode(): Int {
        var result = titleData.hashCode()
        result = 31 * result + subtitleData.hashCode()
        result = 31 * result + pillButtons.hashCode()
        result = 31 * result + bgColor.hashCode()
        result = 31 * result + rightContainer.hashCode()
        result = 31 * result + states.hashCode()
        result = 31 * result + disableDeselect.hashCode()
        result = 31 * result + assistiveTextHelperData.hashCode()
        result = 31 * result + currency.hashCode()
        return result
    }

    override fun toString(): String {
        return "TipsSnippetDataType2(" +
                "titleData=$titleData, " +
                "subtitleData=$subtitleData, " +
                "pillButtons=$pillButtons, " +
                "bgColor=$bgColor, " +
                "rightContainer=$rightContainer, " +
                "states=$states, " +
                "disableDeselect=$disableDeselect, " +
                "assistiveTextHelperData=$assistiveTextHelperData, " +
                "currency=$currency" +
                ")"
    }

    /**
     * Holds the right-side title and button; buttonData is private, so outside code reaches only
     * titleData through TitleProvider, while equals and toString still include the button.
     */
    class RightContainer (
        @SerializedName("title") @Expose override val titleData: TextData? = null,
        @SerializedName("button") @Expose private val buttonData: ButtonData? = null
    ) : TitleProvider, Serializable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RightContainer) return false

            if (titleData != other.titleData) return false
            if (buttonData != other.buttonData) return false

            return true
        }

        /**
         * With both fields null this returns 0; with only a title whose hash is h, it returns 31
         * times h.
         */
        override fun hashCode(): Int {
            var result = titleData.hashCode()
            result = 31 * result + buttonData.hashCode()
            return result
        }

        override fun toString(): String {
            return "RightContainer(" +
                    "titleData=$titleData, " +
                    "buttonData=$buttonData" +
                    ")"
        }
    }

    /**
     * Pairs the selected and unselected styles; the outer states list compares these pairs through
     * this equals.
     */
    class StateContainer(
        @SerializedName("selected") @Expose val selected: State? = null,
        @SerializedName("unselected") @Expose val unselected: State? = null
    ) : Serializable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StateContainer) return false

            if (selected != other.selected) return false
            if (unselected != other.unselected) return false

            return true
        }

        override fun hashCode(): Int {
            var result = selected.hashCode()
            result = 31 * result + unselected.hashCode()
            return result
        }

        override fun toString(): String {
            return "StateContainer(" +
                    "selected=$selected, " +
                    "unselected=$unselected" +
                    ")"
        }

        /**
         * Gives one state's background and border colors plus a private deselect flag that only
         * this class reads, yet it still decides equality and hashing.
         */
        class State(
            @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
            @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
            @SerializedName("should_deselect_previous") @Expose private val shouldDeselectPrevious: Boolean? = null
        ) : Serializable {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is State) return false

                if (bgColor != other.bgColor) return false
                if (borderColor != other.borderColor) return false
                if (shouldDeselectPrevious != other.shouldDeselectPrevious) return false

                return true
            }

            /**
             * A null flag adds 0 while false adds 1237 on the JVM, so two states differing only by
             * null versus false are unequal and usually hash differently.
             */
            override fun hashCode(): Int {
                var result = bgColor.hashCode()
                result = 31 * result + borderColor.hashCode()
                result = 31 * result + shouldDeselectPrevious.hashCode()
                return result
            }

            override fun toString(): String {
                return "State(" +
                        "bgColor=$bgColor, " +
                        "borderColor=$borderColor, " +
                        "shouldDeselectPrevious=$shouldDeselectPrevious" +
                        ")"
            }

        }

    }

    /**
     * Bundles amount ranges with their titles and a fallback title; both fields are private, so
     * only this class's own methods read them.
     */
    class AssistiveTextHelperData (
        @SerializedName("ranges") @Expose private val assistiveTextHelperListData: List<AssistiveTextHelperDataItem>? = null,
        @SerializedName("default_title") @Expose private val defaultTitleData: TextData? = null
    ) : Serializable {

        /**
         * One range entry with optional max and min amounts as Float, so JSON values such as 49.5
         * keep their fraction, plus the title tied to that range.
         */
        class AssistiveTextHelperDataItem (
            @SerializedName("max_amount") @Expose private val maxAmount: Float? = null,
            @SerializedName("min_amount") @Expose private val minAmount: Float? = null,
            @SerializedName("title") @Expose private val titleData: TextData? = null
        ) : Serializable {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AssistiveTextHelperDataItem) return false

                if (maxAmount != other.maxAmount) return false
                if (minAmount != other.minAmount) return false
                if (titleData != other.titleData) return false

                return true
            }

            override fun hashCode(): Int {
                var result = maxAmount.hashCode()
                result = 31 * result + minAmount.hashCode()
                result = 31 * result + titleData.hashCode()
                return result
            }

            override fun toString(): String {
                return "AssistiveTextHelperDataItem(" +
                        "maxAmount=$maxAmount, " +
                        "minAmount=$minAmount, " +
                        "titleData=$titleData" +
                        ")"
            }

        }

        /**
         * Compares the range list in order, then the default title, so the same ranges listed in
         * another order make two helpers unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AssistiveTextHelperData) return false

            if (assistiveTextHelperListData != other.assistiveTextHelperListData) return false
            if (defaultTitleData != other.defaultTitleData) return false

            return true
        }

        /**
         * Spells out the null check with ?. and ?: 0, giving the same values as the plain nullable
         * hashCode calls in the other classes.
         */
        override fun hashCode(): Int {
            var result = assistiveTextHelperListData?.hashCode() ?: 0
            result = 31 * result + (defaultTitleData?.hashCode() ?: 0)
            return result
        }

        /**
         * Prints the private fields under their Kotlin names, which differ from the JSON keys
         * ranges and default_title.
         */
        override fun toString(): String {
            return "AssistiveTextHelperData(" +
                    "assistiveTextHelperListData=$assistiveTextHelperListData, " +
                    "defaultTitleData=$defaultTitleData" +
                    ")"
        }

    }
}
