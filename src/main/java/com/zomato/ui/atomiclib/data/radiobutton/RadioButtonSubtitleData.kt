/*
 * Reuses the input text model unchanged as a radio button subtitle.
 */
package com.zomato.ui.atomiclib.data.radiobutton

import com.zomato.ui.atomiclib.data.inputtext.InputText2Data

class RadioButtonSubtitleData : InputText2Data() {
}
