/*
 * Six animation kinds: alpha, slide-in from four sides, and scale.
 */
package app.adapter;

public enum AnimationType {

   ALPHA, SLIDE_IN_LEFT, SLIDE_IN_RIGHT, SLIDE_IN_BOTTOM, SLIDE_IN_TOP, SCALE
}
