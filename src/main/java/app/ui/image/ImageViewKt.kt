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

/**
 * Makes the view as wide as maxWidth less widthOffset, and as high as that width over the ratio
 * (width / height). A ratio of 0 or less leaves the view as it is.
 */
fun setImageViewAspectRatio(imageView: ImageView, aspectRatio: Float, maxWidth: Int, widthOffset: Int = 0) {
    if (aspectRatio <= 0f) return
    val params = imageView.layoutParams ?: return
    params.width = maxWidth - widthOffset
    params.height = (params.width / aspectRatio).toInt()
    imageView.layoutParams = params
}
