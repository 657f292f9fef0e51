/*
 * Holds only the Kind enum; the class itself can't be instantiated.
 */
package app.effect;

/**
 * Effects the app shows stories for.
 */
public final class Effect {

    private Effect() {
    }

    // StoryData indexes its name and profile lists by ordinal: keep this order.
    public enum Kind {
        FILTER, DRIP, STICKER, SKY, MIRROR, SPLASH
    }
}
