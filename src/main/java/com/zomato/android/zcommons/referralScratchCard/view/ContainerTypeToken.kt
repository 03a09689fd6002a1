/*
 * A Gson type token that keeps the full DetailedScratchCardData.Container type available at
 * runtime.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData

class ContainerTypeToken: TypeToken<DetailedScratchCardData.Container>() { }
