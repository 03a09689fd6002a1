package app.ui.image

import android.widget.ImageView

/**
 * Does nothing when ratio is null, or when both width and height are null.
 */
fun ImageView.setImageViewAspectRatio(ratio:Float?,width: Int?=null, height: Int?=null, offset:Int?=null) {
    if(ratio==null){
        return
    }
    if(height!=null || width!=null) {
        val params=this.layoutParams
        // Width applies only without a height. Width 300, ratio 0.5 and offset 20 give 130.
        if(height==null){
            params.width=(width!!*ratio-(offset?:0)).toInt()
        }else{
            params.height=(height/ratio).toInt()
        }
        this.layoutParams=params
    }
}
