/*
 * Untyped view references for the intro screen; callers cast each one before use.
 */
package unnamed;

/** The intro screen's view binding. */
public final class IntroBinding {
    public Object btnGetStarted, dotsIndicator, rootLayout, viewPager;
}
