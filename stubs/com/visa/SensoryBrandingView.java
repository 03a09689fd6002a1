/*
 * Stand-in for the Visa sensory branding SDK's view (the brand animation with sound and haptics
 * shown after a card payment), which no registry serves. It shows its backdrop colour and has
 * no animation: animate() reports completion at once.
 */
package com.visa;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SensoryBrandingView extends View {

    /** Told when the branding animation has finished; error is null when it played. */
    public interface CompletionHandler {
        void onComplete(Throwable error);
    }

    private boolean soundEnabled;
    private boolean constrainedFlags;
    private boolean checkMarkShown;

    public SensoryBrandingView(Context context) {
        super(context);
    }

    public SensoryBrandingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackdropColor(int color) {
        setBackgroundColor(color);
    }

    public void setConstrainedFlags(boolean constrainedFlags) {
        this.constrainedFlags = constrainedFlags;
    }

    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }

    public void setCheckMarkShown(boolean checkMarkShown) {
        this.checkMarkShown = checkMarkShown;
    }

    public void animate(CompletionHandler completionHandler) {
        if (completionHandler != null) {
            completionHandler.onComplete(null);
        }
    }
}
