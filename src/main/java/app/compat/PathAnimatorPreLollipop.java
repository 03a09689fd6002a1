/*
 * Builds a path-following ObjectAnimator without the Lollipop path API. createPathAnimator
 * allocates two arrays, samplePath fills them with evenly spaced points measured along the Path,
 * and the x and y lists become two PropertyValuesHolders animated together.
 */
package app.compat;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PathMeasure;

/**
 * Helper for creating ObjectAnimators that follow a path by sampling it into x and y values.
 */
class PathAnimatorPreLollipop {
    /**
     * Sets how many points are taken, including both ends.
     */
    private static final int NUM_SAMPLES = 500;

    private static void samplePath(Path path, float[] outX, float[] outY) {
        float[] position = new float[2];
        PathMeasure pathMeasure = new PathMeasure(path, false);
        // getLength measures only the current contour, which is the first contour here, so later
        // contours are not sampled.
        float pathLength = pathMeasure.getLength();
        for (int i = 0; i < NUM_SAMPLES; i++) {
            // The distance is i/(NUM_SAMPLES-1) of the length, so i = 0 is the start and i = 499
            // is the end. For a 998-pixel path, the points are 2 pixels apart.
            pathMeasure.getPosTan(pathLength * i / (NUM_SAMPLES - 1), position, null);
            outX[i] = position[0];
            outY[i] = position[1];
        }
    }

    public static ObjectAnimator createPathAnimator(Object target, String xPropertyName, String yPropertyName, Path path) {
        float[] xCoordinates = new float[NUM_SAMPLES];
        float[] yCoordinates = new float[NUM_SAMPLES];
        samplePath(path, xCoordinates, yCoordinates);
        return ObjectAnimator.ofPropertyValuesHolder(target, PropertyValuesHolder.ofFloat(xPropertyName, xCoordinates), PropertyValuesHolder.ofFloat(yPropertyName, yCoordinates));
    }
}
